/*
 * Shows one attached file in a RecyclerView row: bind stores the FileItemModel, writes its name
 * and its size with three decimals followed by " MB", sets a minus icon and gives the row a click
 * action label of "eliminar". setOnItemClickListener installs a row click handler that passes the
 * bound item to the supplied function, so bind must run before a click is handled. The holder
 * keeps one item field across rebinds, so a click reports whatever was bound last.
 */
package ui.caldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.base.ItemBindable;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel;
import es.valrelor.clubonce.R;

import java.util.Arrays;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

public final class FileItemViewHolder extends RecyclerView.ViewHolder implements ItemBindable<es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel> {
    private final Context context;
    /**
     * Set only by bind and null until the first bind, which the click path turns into an
     * uninitialized-property exception.
     */
    private FileItemModel item;

    public FileItemViewHolder(View itemView, Context context) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Runs on each row click; reading item at click time rather than at listener setup means a
     * recycled holder reports its newest data.
     */
    private static final void dispatchClick(Function1<? super es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel, Unit> function, FileItemViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        FileItemModel clicked = holder.item;
        if (clicked == null) {
            // throwUninitializedPropertyAccessException always throws, so the assignment after it
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            clicked = null;
        }
        function.invoke(clicked);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;

        TextView textView1 = (TextView) itemView.findViewById(R.id.fileNameText);
        FileItemModel format = this.item;
        FileItemModel format2 = format;
        if (format == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            format2 = null;
        }
        textView1.setText(format2.getItemName());
        TextView textView2 = (TextView) itemView.findViewById(R.id.fileSizeText);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        FileItemModel file = this.item;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSection");
            file = null;
        }
        // The format uses the default locale: a size of 1.5 reads "1.500", while a locale with a
        // decimal comma gives "1,500".
        String out = String.format("%.3f", Arrays.copyOf(new Object[]{file.getItemSize() }, 1));
        Intrinsics.checkNotNullExpressionValue(out, "java.lang.String.format(format, *args)");
        String text = out;
        textView2.setText(text + " MB");
        ((AppCompatImageView) itemView.findViewById(R.id.actionIcon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus_green));
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewUtils.INSTANCE.setClickActionLabel(itemView, "eliminar");
    }

    public final void setOnItemClickListener(Function1<? super es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        // Replaces any earlier listener on the row view, so only the latest function receives
        // clicks.
        itemView.setOnClickListener(em -> dispatchClick(function, this, em));
    }
}
