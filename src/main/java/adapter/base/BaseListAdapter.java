/*
 * Feeds a list into a RecyclerView, where the view type a subclass picks from the position and
 * item also serves as the layout resource that onCreateViewHolder inflates. The subclass's
 * createViewHolder wraps that view. Binding casts each holder to ItemBindable and hands it the
 * item at its position, so every holder a subclass creates must implement ItemBindable.
 */
package adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items;

    public BaseListAdapter(@NonNull final List<T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position, items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ItemBindable) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType goes straight to inflate as a layout id, so getViewType must return a layout
        // resource; attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…(viewType, parent, false)");
        return createViewHolder(view, viewType);
    }

    abstract public RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    abstract public int getViewType(int position, T item);
    public final List<T> getItems() {
        return this.items;
    }

    /**
     * Only swaps the list reference; nothing here notifies the adapter, so callers must trigger a
     * refresh themselves.
     */
    public final void setItems(List<T> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }
}
