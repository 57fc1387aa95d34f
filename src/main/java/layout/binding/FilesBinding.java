/*
 * Binds the files screen layout by looking up nine required children under one root and storing
 * them in public final fields. Two of them, the divider and the file row, are passed to their own
 * bind methods to build nested bindings. Instances come only from bind, which returns a complete
 * binding or throws NullPointerException naming the first ID it could not find. The root is cast
 * to ConstraintLayout and kept in rootView.
 */
package layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.valrelor.club.presentation.widget.TextDotComponent;
import es.valrelor.clubonce.R;

/**
 * Componente View Binding para la visualización de archivos.
 */
public final class FilesBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton requestButton;
    /**
     * Nested binding built from the view with ID dividerFilesSize.
     */
    public final DividerBinding dividerFilesSizeBinding;
    /**
     * Nested binding built by FileItemBinding.bind from the view with ID fileLayout, so that
     * view's four children must also be present.
     */
    public final FileItemBinding fileLayoutBinding;
    public final TextView filesSizeText;
    public final RecyclerView filesRecyclerView;
    /**
     * Custom widgets looked up under the IDs textDotItem1 and textDotItem2.
     */
    public final TextDotComponent dotItem1;
    public final TextDotComponent dotItem2;
    /**
     * Found under the ID tvLinkInfo.
     */
    public final AppCompatTextView linkInfoText;
    public final TextView voucherDescriptionText;

    private FilesBinding(
            ConstraintLayout rootView,
            MaterialButton requestButton,
            DividerBinding dividerFilesSizeBinding,
            FileItemBinding fileLayoutBinding,
            TextView filesSizeText,
            RecyclerView filesRecyclerView,
            TextDotComponent dotItem1,
            TextDotComponent dotItem2,
            AppCompatTextView linkInfoText,
            TextView voucherDescriptionText
    ) {
        this.rootView = rootView;
        this.requestButton = requestButton;
        this.dividerFilesSizeBinding = dividerFilesSizeBinding;
        this.fileLayoutBinding = fileLayoutBinding;
        this.filesSizeText = filesSizeText;
        this.filesRecyclerView = filesRecyclerView;
        this.dotItem1 = dotItem1;
        this.dotItem2 = dotItem2;
        this.linkInfoText = linkInfoText;
        this.voucherDescriptionText = voucherDescriptionText;
    }

    /**
     * Each lookup first records its ID in id, so when the nested chain stops at a null, the shared
     * throw at the end names exactly that view. For example, a missing recyclerViewFiles leaves id
     * at R.id.recyclerViewFiles, and the later IDs are never tried.
     */
    public static FilesBinding bind(View root) {
        // ID of the view being looked up; reported if it is missing
        int id = R.id.btnRequest;
        MaterialButton btnRequest = ViewBindings.findChildViewById(root, R.id.btnRequest);
        if (btnRequest != null) {
            id = R.id.dividerFilesSize;
            View dividerFilesSize = ViewBindings.findChildViewById(root, R.id.dividerFilesSize);
            if (dividerFilesSize != null) {
                // The divider binding is built as soon as its view is found, before the remaining
                // lookups run. If DividerBinding.bind throws, that exception therefore surfaces
                // ahead of any checks for later views.
                DividerBinding dividerBinding = DividerBinding.bind(dividerFilesSize);
                id = R.id.fileLayout;
                View fileLayout = ViewBindings.findChildViewById(root, R.id.fileLayout);
                if (fileLayout != null) {
                    // If the file row lacks one of its own children, FileItemBinding.bind throws
                    // its own NullPointerException naming that child, and the throw at the end of
                    // this method is never reached.
                    FileItemBinding fileItemBinding = FileItemBinding.bind(fileLayout);
                    id = R.id.filesSize;
                    TextView filesSize = ViewBindings.findChildViewById(root, R.id.filesSize);
                    if (filesSize != null) {
                        id = R.id.recyclerViewFiles;
                        RecyclerView recyclerViewFiles = ViewBindings.findChildViewById(root, R.id.recyclerViewFiles);
                        if (recyclerViewFiles != null) {
                            id = R.id.textDotItem1;
                            TextDotComponent textDotItem1 = ViewBindings.findChildViewById(root, R.id.textDotItem1);
                            if (textDotItem1 != null) {
                                id = R.id.textDotItem2;
                                TextDotComponent textDotItem2 = ViewBindings.findChildViewById(root, R.id.textDotItem2);
                                if (textDotItem2 != null) {
                                    id = R.id.tvLinkInfo;
                                    AppCompatTextView tvLinkInfo = ViewBindings.findChildViewById(root, R.id.tvLinkInfo);
                                    if (tvLinkInfo != null) {
                                        id = R.id.voucherDescription;
                                        TextView voucherDescription = ViewBindings.findChildViewById(root, R.id.voucherDescription);
                                        if (voucherDescription != null) {
                                            return new FilesBinding(
                                                    (ConstraintLayout) root,
                                                    btnRequest,
                                                    dividerBinding,
                                                    fileItemBinding,
                                                    filesSize,
                                                    recyclerViewFiles,
                                                    textDotItem1,
                                                    textDotItem2,
                                                    tvLinkInfo,
                                                    voucherDescription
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

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
