/*
 * Binds an OfferItem to a selectable job-offer card in a RecyclerView row and reports selection
 * changes and taps back through Kotlin function callbacks. bind stores the item in the offer field
 * and fills each text view found in the row. It mirrors the item's selected flag in the checkbox,
 * the card stroke colour and the accessibility descriptions. The listeners from setOnCheckedChange
 * and setOnClick read that same field, so bind must run before either fires, or Intrinsics throws.
 * Because bind clears the checkbox listener, setOnCheckedChange has to be called after each bind
 * for checkbox changes to be reported.
 */
package offer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;

import es.valrelor.clubonce.R;

import kotlin.Unit;

import adapter.base.ItemBindable;

import app.employment.OfferItem;

import app.util.ViewUtils;

import ui.text.PhoneValidator;

/**
 * Job Offer View Holder
 */
public final class JobOfferViewHolder extends RecyclerView.ViewHolder implements ItemBindable<OfferItem> {
    /**
     * Looked up once in the constructor; bind looks up the same id again as cvOfferCheck. If the
     * layout lacks it, setOnCheckedChange attaches nothing and returns null.
     */
    private final AppCompatCheckBox checkBox;
    /**
     * Item from the latest bind call; null before the first bind, a state the handlers turn into
     * an exception.
     */
    private OfferItem offer;

    public JobOfferViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        checkBox = (AppCompatCheckBox)itemView.findViewById(R.id.checkBoxOfferJob);
    }

    @Override
    public void bind(OfferItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        offer = data;
        TextView tvPosition = (TextView)itemView.findViewById(R.id.positionTextView);
        TextView tvCompanyType = (TextView)itemView.findViewById(R.id.typeCompanyTextView);
        TextView tvStartDate = (TextView)itemView.findViewById(R.id.dateStartTextView);
        TextView tvEndDate = (TextView)itemView.findViewById(R.id.dateEndTextView);
        TextView tvVisualImpairment = (TextView)itemView.findViewById(R.id.visualRestTextView);
        TextView tvProvince = (TextView)itemView.findViewById(R.id.provinceTextView);
        TextView tvNumber = (TextView)itemView.findViewById(R.id.numberTextView);
        TextView tvCode = (TextView)itemView.findViewById(R.id.codeTextView);
        AppCompatCheckBox cvOfferCheck = (AppCompatCheckBox)itemView.findViewById(R.id.checkBoxOfferJob);
        MaterialCardView cvJobOffer = (MaterialCardView)itemView.findViewById(R.id.cvOfferJob);
        LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.llCardView);
        if (cvOfferCheck != null) {
            // Detach any listener before setChecked below, so restoring a recycled row's state
            // does not report a change through a listener attached during an earlier bind.
            cvOfferCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        }

        // Each view is optional: a missing id in the layout just skips that field. Every text
        // passes through PhoneValidator.getDataToShow with the row's context before display.
        if (tvPosition != null) {
            String text = data.getPosition();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvPosition.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvCompanyType != null) {
            String text = data.getTypeCompany();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvCompanyType.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvStartDate != null) {
            String text = data.getFormattedStartDate();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvStartDate.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvEndDate != null) {
            String text = data.getFormattedEndDate();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvEndDate.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvVisualImpairment != null) {
            String text = data.getVisualRest();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvVisualImpairment.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvProvince != null) {
            String text = data.getProvince();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvProvince.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvNumber != null) {
            String text = data.getNumberPosts();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvNumber.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (tvCode != null) {
            String text = data.getCodeOffer();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            tvCode.setText(PhoneValidator.getDataToShow(text, context));
        }

        if (cvOfferCheck != null) {
            cvOfferCheck.setChecked(data.isSelectedOffer());
        }

        // Selected offers get a green card outline, others a transparent one. Context.getColor
        // exists from API 23; older versions fall back to the Resources lookup.
        int strokeColor;
        if (cvJobOffer != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                strokeColor = data.isSelectedOffer() ? itemView.getContext().getColor(R.color.northTexasGreen) : itemView.getContext().getColor(R.color.transparent);
            } else {
                strokeColor = data.isSelectedOffer() ? itemView.getResources().getColor(R.color.northTexasGreen) : itemView.getResources().getColor(R.color.transparent);
            }

            cvJobOffer.setStrokeColor(strokeColor);
        }

        String text;
        // Must follow the setText above because it reads the displayed code back: the
        // accessibility text becomes that code, a space and a selected or not-selected label, so
        // screen readers announce the selection state with the code.
        if (tvCode != null) {
            StringBuilder content = (new StringBuilder()).append(tvCode.getText()).append(' ');
            text = data.isSelectedOffer() ? "Seleccionado" : "No seleccionado";
            tvCode.setContentDescription(content.append(text).toString());
        }

        // The checkbox is announced by the offer's position text.
        if (cvOfferCheck != null) {
            cvOfferCheck.setContentDescription(String.valueOf(data.getPosition()));
        }

        // Gives the card a custom accessibility click-action label taken from the
        // label_go_to_detail string.
        if (cvJobOffer != null) {
            String text2 = itemView.getContext().getString(R.string.label_go_to_detail);
            Intrinsics.checkNotNullExpressionValue(text2, "itemView.context.getStri\u2026tring.label_go_to_detail)");
            ViewUtils.setClickActionLabel(cvJobOffer, text2);
        }
    }

    public final AppCompatCheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Stores the new check state, detaches the listener and passes the offer on.
     */
    private static final void handleCheckChanged(JobOfferViewHolder this$0, Function1 function, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(function, "$function");
        OfferItem offer = this$0.offer;
        // throwUninitializedPropertyAccessException always throws, so the assignment after it is
        // never reached.
        if (offer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offer");
            offer = null;
        }

        // The item itself is updated, so the new state survives rebinding the row from the same
        // OfferItem.
        offer.setSelectedOffer(isChecked);
        // With the listener gone, later toggles go unreported until setOnCheckedChange attaches a
        // new one.
        this$0.getCheckBox().setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        OfferItem offer2 = this$0.offer;
        if (offer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offer");
            offer2 = null;
        }

        function.invoke(offer2);
    }

    /**
     * Passes the bound offer to the click callback.
     */
    private static final void handleClick(Function1 $function, JobOfferViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter($function, "$function");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OfferItem offer = this$0.offer;
        if (offer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offer");
            offer = null;
        }

        $function.invoke(offer);
    }

    /**
     * Returns Unit.INSTANCE when a listener was attached and null when the row has no checkbox.
     */
    public final Unit setOnCheckedChange(Function1<? super OfferItem, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        AppCompatCheckBox cvJobOffer = this.checkBox;
        Unit result;
        if (cvJobOffer == null) {
            result = null;
        } else {
            cvJobOffer.setOnCheckedChangeListener((compoundButton,bln) -> handleCheckChanged(this, function, compoundButton, bln));
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final void setOnClick(Function1<? super OfferItem, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        // The whole row is clickable; each tap passes the currently bound offer, so a recycled
        // holder reports the item from its latest bind.
        itemView.setOnClickListener(v->handleClick(function,this,v));

    }
}
