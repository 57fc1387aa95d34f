/*
 * RecyclerView holder that renders one ServiceRow and wires its click. bind checks the row's
 * subtype: a HeaderRow fills availableTitle and listens on clAvailableService, while a
 * ServiceEntryRow fills selectedTitle and listens on clSelectedService. Both click paths hand the
 * same row object back to the caller's onClick.
 */
package service.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

import service.model.ServiceRow;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public ServiceViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * Views are looked up by id on every bind and either may be missing. A missing title skips the
     * text, and a missing container skips the listener.
     */
    private final void bindAvailable(final ServiceRow.HeaderRow item, final Function1<? super ServiceRow, Unit> onClick) {
        final TextView availableTitle = itemView.findViewById(R.id.availableTitle);
        final ConstraintLayout clAvailableService = itemView.findViewById(R.id.clAvailableService);
        if (availableTitle != null) {
            availableTitle.setText(item.getTitle());
        }
        if (clAvailableService != null) {
            // The lambda captures item, so a tap reports the row bound at that moment. Rebinding
            // replaces the listener.
            clAvailableService.setOnClickListener(view -> onAvailableClicked(onClick, item, view));
        }
    }

    private static final void onAvailableClicked(final Function1 $onClick,
                                                 final ServiceRow.HeaderRow $item, final View view) {
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        Intrinsics.checkNotNullParameter($item, "$item");
        $onClick.invoke($item);
    }

    private final void bindSelected(final ServiceRow.ServiceEntryRow item, final Function1<? super ServiceRow, Unit> onClick) {
        final TextView selectedTitle = itemView.findViewById(R.id.selectedTitle);
        final ConstraintLayout clSelectedService = itemView.findViewById(R.id.clSelectedService);
        if (selectedTitle != null) {
            selectedTitle.setText(item.getTitle());
        }
        if (clSelectedService != null) {
            // Same capture rule as the header path: the listener reports the entry row given to
            // this bind.
            clSelectedService.setOnClickListener(view -> onSelectedClicked(onClick, item, view));
        }
    }

    private static final void onSelectedClicked(final Function1 $onClick,
                                                final ServiceRow.ServiceEntryRow $item, final View view) {
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        Intrinsics.checkNotNullParameter($item, "$item");
        $onClick.invoke($item);
    }

    public final void bind(final ServiceRow dataModel,
                           final Function1<? super ServiceRow, Unit> onClick) {
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Only these two subtypes are handled. Any other row sets no text or listener here, so the
        // views keep whatever an earlier bind of this recycled holder left.
        if (dataModel instanceof ServiceRow.HeaderRow) {
            bindAvailable((ServiceRow.HeaderRow) dataModel, onClick);
        } else if (dataModel instanceof ServiceRow.ServiceEntryRow) {
            bindSelected((ServiceRow.ServiceEntryRow) dataModel, onClick);
        }
    }
}
