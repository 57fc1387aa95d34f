/*
 * Shows one DataItem as a labelled text field and builds a spoken description for accessibility.
 * bind sets the field's hint from the item's hint resource and fills the text field with the value
 * or a no-data label. It then joins the hint and the field text as the row's content description.
 * That text goes through splitDigits when phone formatting is on and the item's hint is the
 * phone-number label.
 */
package adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DigitSpacerKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import org.jetbrains.annotations.NotNull;

public final class TextDataViewHolder extends RecyclerView.ViewHolder implements ItemBindable<DataItem> {
    /**
     * Fixed per holder by the adapter; decides whether phone-number rows get their digits passed
     * through splitDigits.
     */
    private boolean enablePhoneFormat;

    public TextDataViewHolder(@NotNull View itemView, boolean enablePhoneFormat) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.enablePhoneFormat = enablePhoneFormat;
    }

    @Override
    public void bind(@NotNull DataItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ((TextInputLayout)this.itemView.findViewById(R.id.tilTitle)).setHint((CharSequence) this.itemView.getContext().getString(data.getHint()));
        ((TextInputEditText)this.itemView.findViewById(R.id.etData)).setText(data.getValue() != null && data.getValue().length() != 0 ? data.getValue() : this.itemView.getContext().getString(R.string.label_no_data));
        String text;
        // A present phone number has its digits split up in the content description
        if (this.enablePhoneFormat && data.getHint() == R.string.label_number_phone) {
            // Reads back the text just set rather than data.getValue(); when the value is empty
            // the field holds the no-data label, which is used unsplit.
            text = data.getValue() != null && data.getValue().length() != 0 ? DigitSpacerKt.splitDigits((String) String.valueOf(((TextInputEditText)itemView.findViewById(R.id.etData)).getText())) : String.valueOf(((TextInputEditText)itemView.findViewById(R.id.etData)).getText());
        } else {
            text = String.valueOf(((TextInputEditText)itemView.findViewById(R.id.etData)).getText());
        }

        adapter.base.TextDataViewHolder holder = TextDataViewHolder.this;
        // The description is the hint, a space, then the chosen text, so a screen reader announces
        // the label before the value.
        holder.itemView.setContentDescription((CharSequence)(((TextInputLayout)holder.itemView.findViewById(R.id.tilTitle)).getHint() + " " + text));
    }

}
