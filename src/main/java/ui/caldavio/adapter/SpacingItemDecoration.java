/*
 * Adds fixed padding around RecyclerView items through getItemOffsets. Left, right and bottom
 * offsets apply to every item whose value is non-null; the top offset applies only when
 * topSpacingMode is 1 and the item's adapter position is below topSpacingItemCount, so with the
 * defaults only the first item gets top spacing. A null spacing leaves that side of outRect as
 * RecyclerView passed it.
 */
package ui.caldavio.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Integer bottomSpacing;
    private final Integer leftSpacing;
    private final Integer rightSpacing;
    private final int topSpacingItemCount;
    private final int topSpacingMode;
    private final Integer topSpacing;

    public SpacingItemDecoration(Integer topSpacing, Integer leftSpacing, Integer rightSpacing, Integer bottomSpacing, int topSpacingItemCount, int topSpacingMode) {
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
        this.topSpacingItemCount = topSpacingItemCount;
        this.topSpacingMode = topSpacingMode;
    }

    // Each bit of defaultsMask selects the default value for the matching argument
    public SpacingItemDecoration(Integer topSpacing, Integer leftSpacing, Integer rightSpacing, Integer bottomSpacing, int topSpacingItemCount,
                                 int topSpacingMode, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 17 (bits 1 and 16) turns topSpacing into null and topSpacingItemCount into
        // 1, keeping the other four arguments as given.
        this(
                (defaultsMask & 1) != 0 ? null : topSpacing,
                (defaultsMask & 2) != 0 ? null : leftSpacing,
                (defaultsMask & 4) != 0 ? null : rightSpacing,
                (defaultsMask & 8) != 0 ? null : bottomSpacing,
                (defaultsMask & 16) != 0 ? 1 : topSpacingItemCount,
                (defaultsMask & 32) != 0 ? 1 : topSpacingMode
        );
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer bound to the
        // adapter, which is below any positive count, so such a view can still get top spacing;
        // any mode other than 1 turns top spacing off.
        if (this.topSpacingMode == 1 && parent.getChildAdapterPosition(view) < this.topSpacingItemCount) {
            Integer num = this.topSpacing;
            if (num != null) {
                outRect.top = num.intValue();
            }
        }
        Integer num2 = this.leftSpacing;
        if (num2 != null) {
            outRect.left = num2.intValue();
        }
        Integer num3 = this.rightSpacing;
        if (num3 != null) {
            outRect.right = num3.intValue();
        }
        Integer num4 = this.bottomSpacing;
        if (num4 != null) {
            outRect.bottom = num4.intValue();
        }
    }
}
