package layout.binding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Componente View Binding para el separador incluido en otras vistas.
 */
public final class DividerBinding {
    private final View rootView;

    private DividerBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * The only way to build one, since the constructor is private. A null root fails at once,
     * naming the parameter.
     */
    public static DividerBinding bind(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        return new DividerBinding(root);
    }

    public View getRoot() {
        return rootView;
    }
}
