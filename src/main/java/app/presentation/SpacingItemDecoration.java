/*
 * Adds fixed pixel offsets around RecyclerView items: a top gap for the first items of a vertical
 * list, optional left spacing, and right and bottom spacing that fall back to the top value.
 */
package app.presentation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A null left, right or bottom means no explicit value was given; topSpacing then serves as
     * the fallback for right and bottom.
     */
    private final int topSpacing;
    private final Integer leftSpacing;
    private final Integer rightSpacing;
    private final Integer bottomSpacing;
    private final int firstRowCount;
    private final int orientation;

    public SpacingItemDecoration(int topSpacing, Integer leftSpacing, Integer rightSpacing, Integer bottomSpacing, int firstRowCount, int orientation) {
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
        this.firstRowCount = firstRowCount;
        this.orientation = orientation;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public SpacingItemDecoration(int topSpacing, Integer leftSpacing, Integer rightSpacing, Integer bottomSpacing, int firstRowCount, int orientation, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        // Bits 2, 4 and 8 null out left, right and bottom, and bits 16 and 32 set firstRowCount
        // and orientation to 1; topSpacing has no default. For example, mask 6 nulls left and
        // right, so right later takes topSpacing.
        this(topSpacing, leftSpacing = (mask & 2) != 0 ? (Integer) null : leftSpacing, rightSpacing = (mask & 4) != 0 ? (Integer) null : rightSpacing, bottomSpacing = (mask & 8) != 0 ? (Integer) null : bottomSpacing, firstRowCount = (mask & 16) != 0 ? 1 : firstRowCount, orientation = (mask & 32) != 0 ? 1 : orientation);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Orientation 1 equals RecyclerView.VERTICAL. With firstRowCount 2, only adapter positions
        // 0 and 1 get the top gap, and so does a view whose position is -1.
        if (this.orientation == 1 && recyclerView.getChildAdapterPosition(view) < this.firstRowCount) {
            outRect.top = this.topSpacing;
        }
        Integer leftSpacing = this.leftSpacing;
        // When left is null, outRect.left is left untouched.
        if (leftSpacing != null) {
            outRect.left = leftSpacing.intValue();
        }
        Integer rightSpacing = this.rightSpacing;
        outRect.right = rightSpacing != null ? rightSpacing.intValue() : this.topSpacing;
        Integer bottomSpacing = this.bottomSpacing;
        outRect.bottom = bottomSpacing != null ? bottomSpacing.intValue() : this.topSpacing;
    }
}
