/*
 * Builds adapters that show DataItem entries as text rows in a RecyclerView. The shared Factory's
 * createAdapter wraps a list in a TextDataAdapter. That adapter reports the item_text_data layout
 * for every position and asks the ViewHolderFactory singleton for a TextDataViewHolder. It passes
 * on the enablePhoneFormat flag so each holder knows whether to apply phone formatting to its
 * content description.
 */
package adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ListFactory<T> extends BaseListAdapter<T> {
    /**
     * Shared Factory, reached through the public marker constructor because the no-argument one is
     * private.
     */
    @NotNull public static final ListFactory.Factory factory = new ListFactory.Factory((DefaultConstructorMarker)null);

    public ListFactory(@NotNull List<T> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public static final class Factory {
        public static final class TextDataAdapter extends ListFactory<DataItem> {
            final boolean enablePhoneFormat;
            final List<DataItem> list;

            TextDataAdapter(boolean enablePhoneFormat, List<DataItem> list) {
                super(list);
                this.enablePhoneFormat = enablePhoneFormat;
                this.list = list;
            }

            @NotNull
            @Override
            public RecyclerView.ViewHolder createViewHolder(@NotNull View view, int viewType) {
                Intrinsics.checkNotNullParameter(view, "view");
                return ViewHolderFactory.instance.createViewHolder(view, enablePhoneFormat);
            }

            @Override
            public int getViewType(int position, DataItem obj) {
                Intrinsics.checkNotNullParameter(obj, "obj");
                return R.layout.item_text_data;
            }
        }
        private Factory() {
        }

        // Supplies the default for an omitted enablePhoneFormat argument
        @NotNull
        public static ListFactory createAdapter$default(ListFactory.Factory factory, List list, boolean enablePhoneFormat, int mask, Object marker) {
            // Bit 2 of mask marks enablePhoneFormat as omitted: mask 2 yields false whatever was
            // passed, while mask 0 keeps the passed value.
            return factory.createAdapter(list, (mask & 2) != 0 ? false : enablePhoneFormat);
        }


        public Factory(DefaultConstructorMarker marker) {
            this();
        }


        public final ListFactory<DataItem> createAdapter(List<DataItem> list, boolean enablePhoneFormat) {
            Intrinsics.checkNotNullParameter(list, "list");
            return new ListFactory.Factory.TextDataAdapter(enablePhoneFormat, list);
        }

    };

    public static final class ViewHolderFactory {
        /**
         * Set once in the static initializer when the class loads; the private constructor blocks
         * other instances.
         */
        @NotNull
        public static final adapter.base.ListFactory.ViewHolderFactory instance;

        private ViewHolderFactory() {
        }

        @NotNull
        public final RecyclerView.ViewHolder createViewHolder(@NotNull View view, boolean enablePhoneFormat) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new TextDataViewHolder(view, enablePhoneFormat);
        }

        static {
            adapter.base.ListFactory.ViewHolderFactory factory = new adapter.base.ListFactory.ViewHolderFactory();
            instance = factory;
        }
    };
}
