/*
 * Binds a file-row layout by looking up four required child views under a given root and keeping
 * them in public final fields; the root itself is cast to ConstraintLayout and returned by
 * getRoot. The constructor is private, so the static bind method is the only way to build an
 * instance. It either returns a fully populated binding or throws NullPointerException naming the
 * first view it could not find.
 */
package layout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.valrelor.clubonce.R;

/**
 * Componente View Binding para un elemento de archivo con título, subtítulo y botón de añadir.
 */
public final class FileItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the image view found under the ID addDataButton, not under an ID matching this field's
     * name.
     */
    public final AppCompatImageView addDataImage;
    public final TextView dataSubtitleText;
    public final TextView dataTitleText;
    /**
     * Holds the LinearLayout found under the ID linearLayout3.
     */
    public final LinearLayout dataLayout;

    private FileItemBinding(
            ConstraintLayout rootView,
            AppCompatImageView addDataImage,
            TextView dataSubtitleText,
            TextView dataTitleText,
            LinearLayout dataLayout
    ) {
        this.rootView = rootView;
        this.addDataImage = addDataImage;
        this.dataSubtitleText = dataSubtitleText;
        this.dataTitleText = dataTitleText;
        this.dataLayout = dataLayout;
    }

    /**
     * Lookups run in a fixed order (addDataButton, dataSubTitle, dataTitle, linearLayout3) and
     * stop at the first null. For example, if dataTitle is absent, id ends as R.id.dataTitle and
     * the exception names that resource, even if linearLayout3 is also missing.
     */
    public static FileItemBinding bind(View root) {
        // ID of the view being looked up; reported if it is missing
        int id = R.id.addDataButton;
        AppCompatImageView addDataButton = ViewBindings.findChildViewById(root, R.id.addDataButton);
        if (addDataButton != null) {
            id = R.id.dataSubTitle;
            TextView dataSubTitle = ViewBindings.findChildViewById(root, R.id.dataSubTitle);
            if (dataSubTitle != null) {
                id = R.id.dataTitle;
                TextView dataTitle = ViewBindings.findChildViewById(root, R.id.dataTitle);
                if (dataTitle != null) {
                    id = R.id.linearLayout3;
                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(root, R.id.linearLayout3);
                    if (linearLayout3 != null) {
                        // The cast runs only after every lookup has succeeded, so a root that is
                        // not a ConstraintLayout fails with ClassCastException rather than with
                        // the missing-view exception.
                        return new FileItemBinding(
                                (ConstraintLayout) root,
                                addDataButton,
                                dataSubTitle,
                                dataTitle,
                                linearLayout3
                        );
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
