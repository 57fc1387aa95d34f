/*
 * RecyclerView holder for a selected service item. bind stores the Category and shows its name in
 * selectedTitle. setOnClick makes a tap anywhere on the item pass the stored Category to the given
 * function.
 */
package service.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import adapter.base.ItemBindable;

import es.valrelor.clubonce.R;

import app.models.Category;

public final class SelectedServiceViewHolder extends RecyclerView.ViewHolder implements ItemBindable<Category> {
    /**
     * Set only by bind. Reading it before the first bind throws through Kotlin's
     * uninitialized-property check, including on a click.
     */
    private Category service;

    public SelectedServiceViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    private static final void onServiceClicked(final Function1 onClick,
                                               final SelectedServiceViewHolder holder, final View view) {
        Intrinsics.checkNotNullParameter(onClick, "$function");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Category category = holder.service;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("service");
            category = null;
        }
        onClick.invoke(category);
    }

    @Override
    public void bind(final Category data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.service = data;
        final TextView selectedTitle = itemView.findViewById(R.id.selectedTitle);
        // The title view may be absent from the layout, in which case only the stored service is
        // updated.
        if (selectedTitle != null) {
            Category category = this.service;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("service");
                category = null;
            }
            selectedTitle.setText(category.getName());
        }
    }

    public final void setOnClick(final Function1<? super Category, Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "function");
        final SelectedServiceViewHolder holder = this;
        // The listener reads holder.service at click time, so after a recycled holder is rebound
        // the click reports the newest Category without calling setOnClick again.
        itemView.setOnClickListener(view -> onServiceClicked(onClick, holder, view));
    }
}
