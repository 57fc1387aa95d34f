/*
 * Binds the personal-care request form by fetching eleven required children under one root and
 * exposing them through public final fields. These are the request button, a content container,
 * two text inputs, their two TextInputLayout counterparts and five text views. With the
 * constructor private, bind is the only entry point: it yields a binding only when every view is
 * present and otherwise throws NullPointerException with the name of the first absent ID. The
 * root, cast to ConstraintLayout, is kept in rootView.
 */
package layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.clubonce.R;

/**
 * Componente View Binding para el formulario de atención personal.
 */
public final class PersonalCareFormBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton requestButton;
    /**
     * Inner ConstraintLayout found under the ID clContent; it is separate from the root held in
     * rootView.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Edit fields from the IDs inputObservations and inputPersonalCareCenter. Their
     * TextInputLayout counterparts come from viewObservations and viewPersonalCareCenter.
     */
    public final TextInputEditText observationsInput;
    public final TextInputEditText personalCareCenterInput;
    /**
     * Text views from textDescription, textDescriptionObservations, textFirstOption,
     * textObservations and textTitle, each stored under a field name with the word order reversed,
     * such as textTitle in titleText.
     */
    public final TextView descriptionText;
    public final TextView descriptionObservationsText;
    public final TextView firstOptionText;
    public final TextView observationsText;
    public final TextView titleText;
    /**
     * Found under viewObservations and viewPersonalCareCenter; the input fields above come from
     * separate lookups, not from these layouts.
     */
    public final TextInputLayout observationsLayout;
    public final TextInputLayout personalCareCenterLayout;

    private PersonalCareFormBinding(
            ConstraintLayout rootView,
            MaterialButton requestButton,
            ConstraintLayout contentLayout,
            TextInputEditText observationsInput,
            TextInputEditText personalCareCenterInput,
            TextView descriptionText,
            TextView descriptionObservationsText,
            TextView firstOptionText,
            TextView observationsText,
            TextView titleText,
            TextInputLayout observationsLayout,
            TextInputLayout personalCareCenterLayout
    ) {
        this.rootView = rootView;
        this.requestButton = requestButton;
        this.contentLayout = contentLayout;
        this.observationsInput = observationsInput;
        this.personalCareCenterInput = personalCareCenterInput;
        this.descriptionText = descriptionText;
        this.descriptionObservationsText = descriptionObservationsText;
        this.firstOptionText = firstOptionText;
        this.observationsText = observationsText;
        this.titleText = titleText;
        this.observationsLayout = observationsLayout;
        this.personalCareCenterLayout = personalCareCenterLayout;
    }

    /**
     * The eleven lookups follow the order of the constructor arguments, and each is nested inside
     * the previous success, so nothing after a missing view is looked up. With inputObservations
     * absent, for instance, id holds R.id.inputObservations when control falls through to the
     * throw.
     */
    public static PersonalCareFormBinding bind(View root) {
        // ID of the view being looked up; reported if it is missing
        int id = R.id.btnRequest;
        // This view ends up in requestButton. SectionsRequestBinding looks up the same btnRequest
        // and inputObservations IDs, so both layouts must define them.
        MaterialButton btnRequest = ViewBindings.findChildViewById(root, R.id.btnRequest);
        if (btnRequest != null) {
            id = R.id.clContent;
            // clContent is requested as a ConstraintLayout, so a view of another type under that
            // ID fails with ClassCastException at this assignment instead of producing the
            // missing-view message.
            ConstraintLayout clContent = ViewBindings.findChildViewById(root, R.id.clContent);
            if (clContent != null) {
                id = R.id.inputObservations;
                TextInputEditText inputObservations = ViewBindings.findChildViewById(root, R.id.inputObservations);
                if (inputObservations != null) {
                    id = R.id.inputPersonalCareCenter;
                    TextInputEditText inputPersonalCareCenter = ViewBindings.findChildViewById(root, R.id.inputPersonalCareCenter);
                    if (inputPersonalCareCenter != null) {
                        id = R.id.textDescription;
                        TextView textDescription = ViewBindings.findChildViewById(root, R.id.textDescription);
                        if (textDescription != null) {
                            id = R.id.textDescriptionObservations;
                            TextView textDescriptionObservations = ViewBindings.findChildViewById(root, R.id.textDescriptionObservations);
                            if (textDescriptionObservations != null) {
                                id = R.id.textFirstOption;
                                TextView textFirstOption = ViewBindings.findChildViewById(root, R.id.textFirstOption);
                                if (textFirstOption != null) {
                                    id = R.id.textObservations;
                                    TextView textObservations = ViewBindings.findChildViewById(root, R.id.textObservations);
                                    if (textObservations != null) {
                                        id = R.id.textTitle;
                                        TextView textTitle = ViewBindings.findChildViewById(root, R.id.textTitle);
                                        if (textTitle != null) {
                                            id = R.id.viewObservations;
                                            TextInputLayout viewObservations = ViewBindings.findChildViewById(root, R.id.viewObservations);
                                            if (viewObservations != null) {
                                                id = R.id.viewPersonalCareCenter;
                                                TextInputLayout viewPersonalCareCenter = ViewBindings.findChildViewById(root, R.id.viewPersonalCareCenter);
                                                if (viewPersonalCareCenter != null) {
                                                    // Only this path returns. The root cast here throws
                                                    // ClassCastException if the layout's top view is not
                                                    // a ConstraintLayout.
                                                    return new PersonalCareFormBinding(
                                                            (ConstraintLayout) root,
                                                            btnRequest,
                                                            clContent,
                                                            inputObservations,
                                                            inputPersonalCareCenter,
                                                            textDescription,
                                                            textDescriptionObservations,
                                                            textFirstOption,
                                                            textObservations,
                                                            textTitle,
                                                            viewObservations,
                                                            viewPersonalCareCenter
                                                    );

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup ends here, and the message appends the resource name that
        // getResourceName resolves for the ID recorded last.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
