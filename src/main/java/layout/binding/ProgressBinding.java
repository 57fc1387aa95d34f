/*
 * Binds a layout whose root is a ConstraintLayout holding one required ProgressBar with ID
 * progress, and exposes that root both as rootView and as container.
 */
package layout.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.valrelor.clubonce.R;

/**
 * Componente View Binding para un indicador de progreso dentro de un ConstraintLayout.
 */
public final class ProgressBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    private ProgressBinding(ConstraintLayout rootView, ConstraintLayout container, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
    }

    public static ProgressBinding bind(View root) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException even when the progress bar exists.
        ConstraintLayout container = (ConstraintLayout) root;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress);
        if (progressBar != null) {
            return new ProgressBinding(container, container, progressBar);
        }

        // Only one view is required, so the reported ID is always progress.
        String missingId = root.getResources().getResourceName(R.id.progress);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
