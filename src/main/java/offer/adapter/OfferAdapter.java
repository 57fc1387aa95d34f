/*
 * Provides the list adapter for plain offer rows. The public FACTORY builds an OfferListAdapter
 * over a list of OfferItem, which assigns the same layout to every position. Its holders come from
 * ViewHolderFactory.DEFAULT as OfferViewHolder instances. List storage and binding otherwise come
 * from BaseListAdapter.
 */
package offer.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.base.BaseListAdapter;

import app.employment.OfferItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import es.valrelor.clubonce.R;

/**
 * Offer Adapter
 */
public abstract class OfferAdapter<T> extends BaseListAdapter<T> {

    /**
     * Built with a null marker, which only routes to the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    public OfferAdapter(List<T> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Adds only a null check before delegating binding to BaseListAdapter.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }

    /**
     * Offer List Adapter
     */
    private static final class OfferListAdapter extends OfferAdapter<OfferItem> {
        OfferListAdapter(List<OfferItem> list) {
            super(list);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            Intrinsics.checkNotNullParameter(view, "view");
            return ViewHolderFactory.DEFAULT.createViewHolder(view);
        }

        @Override
        public int getViewType(int position, OfferItem obj) {
            // Every item maps to one layout resource, so all rows share a single view type and
            // holder kind.
            Intrinsics.checkNotNullParameter(obj, "obj");
            return R.layout.item_employment_ex_job_alert;
        }
    }

    /**
     * View Holder Factory
     */
    public static final class ViewHolderFactory {
        public static final ViewHolderFactory DEFAULT = new ViewHolderFactory();

        private ViewHolderFactory() {}

        /**
         * Always produces an OfferViewHolder, not the selectable JobOfferViewHolder, so rows from
         * this adapter have no checkbox or click callbacks.
         */
        public final RecyclerView.ViewHolder createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new OfferViewHolder(view);
        }
    }

    /**
     * Creates offer adapters
     */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OfferAdapter<OfferItem> createAdapter(List<OfferItem> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            return new OfferListAdapter(list);
        }
    }
}
