/*
 * Binds the sections request layout by looking up eight views under one root and storing them in
 * public final fields. These are a request button, an observations input with its TextInputLayout,
 * a RecyclerView for sections and four text views. Only bind creates instances: it returns when
 * all eight views are found and otherwise throws NullPointerException naming the first one
 * missing. The root is cast to ConstraintLayout and kept in rootView.
 */
package layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.clubonce.R;

/**
 * Componente View Binding para la solicitud con listado de secciones.
 */
public final class SectionsRequestBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton requestButton;
    public final TextInputEditText observationsInput;
    /**
     * RecyclerView found under the ID rvSectionsBR.
     */
    public final RecyclerView sectionsRecyclerView;
    public final TextView descriptionText;
    public final TextView descriptionObservationsText;
    public final TextView observationsText;
    public final TextView titleText;
    /**
     * TextInputLayout found under the ID viewObservations; observationsInput comes from its own
     * lookup of inputObservations.
     */
    public final TextInputLayout observationsLayout;

    private SectionsRequestBinding(
            ConstraintLayout rootView,
            MaterialButton requestButton,
            TextInputEditText observationsInput,
            RecyclerView sectionsRecyclerView,
            TextView descriptionText,
            TextView descriptionObservationsText,
            TextView observationsText,
            TextView titleText,
            TextInputLayout observationsLayout
    ) {
        this.rootView = rootView;
        this.requestButton = requestButton;
        this.observationsInput = observationsInput;
        this.sectionsRecyclerView = sectionsRecyclerView;
        this.descriptionText = descriptionText;
        this.descriptionObservationsText = descriptionObservationsText;
        this.observationsText = observationsText;
        this.titleText = titleText;
        this.observationsLayout = observationsLayout;
    }

    /**
     * Unlike PersonalCareFormBinding, this layout has no clContent, inputPersonalCareCenter or
     * textFirstOption but needs rvSectionsBR. The shared IDs are looked up in the same relative
     * order, and a missing one is reported with the same message.
     */
    public static SectionsRequestBinding bind(View root) {
        // ID of the view being looked up; reported if it is missing
        int id = R.id.btnRequest;
        // The button is checked first, so a layout that lacks it and other views as well reports
        // btnRequest.
        MaterialButton btnRequest = ViewBindings.findChildViewById(root, R.id.btnRequest);
        if (btnRequest != null) {
            id = R.id.inputObservations;
            TextInputEditText inputObservations = ViewBindings.findChildViewById(root, R.id.inputObservations);
            if (inputObservations != null) {
                id = R.id.rvSectionsBR;
                // For example, with the button and observations input present but rvSectionsBR
                // absent, id is R.id.rvSectionsBR here and every later lookup is skipped.
                RecyclerView rvSectionsBR = ViewBindings.findChildViewById(root, R.id.rvSectionsBR);
                if (rvSectionsBR != null) {
                    id = R.id.textDescription;
                    TextView textDescription = ViewBindings.findChildViewById(root, R.id.textDescription);
                    if (textDescription != null) {
                        id = R.id.textDescriptionObservations;
                        TextView textDescriptionObservations = ViewBindings.findChildViewById(root, R.id.textDescriptionObservations);
                        if (textDescriptionObservations != null) {
                            id = R.id.textObservations;
                            TextView textObservations = ViewBindings.findChildViewById(root, R.id.textObservations);
                            if (textObservations != null) {
                                id = R.id.textTitle;
                                TextView textTitle = ViewBindings.findChildViewById(root, R.id.textTitle);
                                if (textTitle != null) {
                                    id = R.id.viewObservations;
                                    TextInputLayout viewObservations = ViewBindings.findChildViewById(root, R.id.viewObservations);
                                    if (viewObservations != null) {
                                        // The root cast is deferred to this point, so a
                                        // ClassCastException for a wrong root type arises only
                                        // after all eight lookups succeed.
                                        return new SectionsRequestBinding(
                                                (ConstraintLayout) root,
                                                btnRequest,
                                                inputObservations,
                                                rvSectionsBR,
                                                textDescription,
                                                textDescriptionObservations,
                                                textObservations,
                                                textTitle,
                                                viewObservations
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any failed check falls through to here; getResourceName converts the recorded ID into a
        // readable resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
