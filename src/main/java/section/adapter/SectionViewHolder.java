/*
 * Shows one SectionModel in a RecyclerView row. bind stores the item, optionally sets an icon
 * based on its subtype and fills the versionText label, while setOnItemClickListener routes row
 * clicks to a callback. The stored item is shared state that is read at click time, so a click
 * reports whichever item was bound most recently, and clicking before any bind throws
 * UninitializedPropertyAccessException. Icons are set only when the holder was created with
 * showIcons true.
 */
package section.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.base.ItemBindable;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.domain.model.SectionHomeModel;
import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.domain.model.SectionMenuModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.clubonce.R;

public final class SectionViewHolder
        extends RecyclerView.ViewHolder
        implements ItemBindable<SectionModel> {
    /**
     * Set only by bind; each helper re-reads it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    private SectionModel itemSection;
    private final boolean showIcons;

    public SectionViewHolder(View itemView, boolean showIcons) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.showIcons = showIcons;
    }

    /**
     * Reads itemSection when the click happens rather than when the listener was set, so a
     * recycled holder passes its current item to the callback.
     */
    private static final void onItemClicked(
            Function1 function,
            SectionViewHolder holder,
            View view) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        SectionModel section = holder.itemSection;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            section = null;
        }

        function.invoke(section);
    }

    private final void bindHomeIcon() {
        SectionModel section = this.itemSection;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            section = null;
        }
        // The cast holds because bind calls this only after an instanceof SectionHomeModel check.
        // A null icon resource leaves the image view as it was.
        Integer iconRes = ((SectionHomeModel) section).getIconRes();
        if (iconRes != null) {
            int res = iconRes;
            ((AppCompatImageView) this.itemView.findViewById(R.id.sectionIcon)).setImageResource(res);
        }

    }

    private final void bindManagementIcon() {
        SectionModel section = this.itemSection;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            section = null;
        }
        // Same pattern as the home icon, relying on the SectionManagementModel check in bind.
        Integer iconRes = ((SectionManagementModel) section).getIconRes();
        if (iconRes != null) {
            int res = iconRes;
            ((AppCompatImageView) this.itemView.findViewById(R.id.sectionIcon)).setImageResource(res);
        }

    }

    private final void bindMenuIcon() {
        SectionModel section = this.itemSection;
        SectionModel current = null;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            section = null;
        }
        Integer iconRes = ((SectionMenuModel) section).getIconRes();
        if (iconRes != null) {
            int res = iconRes;
            ((AppCompatImageView) this.itemView.findViewById(R.id.sectionIcon)).setImageResource(res);
        }

        SectionModel latest = this.itemSection;
        if (latest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
        } else {
            current = latest;
        }
        // Items whose code equals 10 also get the version label restyled. This applies only to
        // SectionMenuModel items and only when showIcons is true, since this is the only path that
        // reaches the restyling.
        if (current.getCode() == 10) {
            styleVersionLabel();
        }

    }

    private final void styleVersionLabel() {
        int id = R.id.versionText;
        // Gravity.END | Gravity.CENTER_VERTICAL
        ((AppCompatTextView) this.itemView.findViewById(id)).setGravity(8388629);
        TextViewCompat.setTextAppearance((AppCompatTextView) this.itemView.findViewById(id), R.style.Text_TextView);
    }

    @Override
    public void bind(final SectionModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.itemSection = data;
        // Models that are none of the three subtypes, and any model when showIcons is false, get
        // no icon update.
        if (this.showIcons) {
            if (data instanceof SectionHomeModel) {
                this.bindHomeIcon();
            } else if (data instanceof SectionManagementModel) {
                this.bindManagementIcon();
            } else if (data instanceof SectionMenuModel) {
                this.bindMenuIcon();
            }
        }

        SectionModel section = this.itemSection;
        SectionModel current = null;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            section = null;
        }

        TextView textView;
        String text;
        // The title is compared with the unformatted section_menu_version string. On a match, the
        // label shows that same resource formatted with the argument 3.6.0; otherwise it shows the
        // title unchanged.
        if (Intrinsics.areEqual(section.getTitle(), this.itemView.getContext().getString(R.string.section_menu_version))) {
            textView = (AppCompatTextView) this.itemView.findViewById(R.id.versionText);
            text = this.itemView.getContext().getString(R.string.section_menu_version, "3.6.0");
        } else {
            textView = (AppCompatTextView) this.itemView.findViewById(R.id.versionText);
            SectionModel latest = this.itemSection;
            if (latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            } else {
                current = latest;
            }
            text = current.getTitle();
        }
        textView.setText(text);

    }

    /**
     * Replaces any listener set earlier on the row view, since a View keeps only one click
     * listener.
     */
    public final void setOnItemClickListener(final Function1<? super SectionModel, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        SectionViewHolder holder = this;
        this.itemView.setOnClickListener((v) -> onItemClicked(function, holder, v));
    }
}
