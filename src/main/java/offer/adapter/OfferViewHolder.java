/*
 * Shows an offer's position, number of posts and offer code in three text views of a RecyclerView
 * row.
 */
package offer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import adapter.base.ItemBindable;

import app.employment.OfferItem;

import es.valrelor.clubonce.R;

/**
 * Offer View Holder
 */
public final class OfferViewHolder extends RecyclerView.ViewHolder implements ItemBindable<OfferItem> {
    private OfferItem offer;

    public OfferViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * Bind the offer data to the views
     */
    @Override
    public void bind(OfferItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        offer = data;

        // Unlike JobOfferViewHolder there are no null checks, so the layout must contain all three
        // ids or bind throws NullPointerException. Despite the variable names, the second view
        // shows the number of posts and the third the offer code.
        TextView tvPosition = (TextView) itemView.findViewById(R.id.positionText);
        TextView tvTypeCompany = (TextView) itemView.findViewById(R.id.numberText);
        TextView tvDate = (TextView) itemView.findViewById(R.id.codeText);

        tvPosition.setText(data.getPosition());
        tvTypeCompany.setText(data.getNumberPosts());
        tvDate.setText(data.getCodeOffer());
    }
}
