/*
 * Builds a clickable selector field from the view_text_selector layout, with a title label, a
 * value text and a message line. It starts unselected: the title is hidden and the value text is
 * grey while it shows the configured title as a placeholder. setText stores a chosen value and
 * reveals the title, turning the text green. A click calls the subclass's onSelect unless
 * setListener replaces the handler. getValue reports text only once the title is visible, and
 * showMessage and clearMessage toggle the message line.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public abstract class TextSelectorView extends RelativeLayout {
    private String titleDialog;

    public TextSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectorView(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set before applyAttributes, so a missing dialog-title attribute leaves an empty string
        // rather than null.
        this.titleDialog = "";
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true puts the children straight into this layout, which every findViewById
        // call here relies on.
        inflater.inflate(R.layout.view_text_selector, this, true);
        applyAttributes(attrs);
        // Runs after the attributes are applied, so even a title set from XML starts hidden, with
        // the text in grey.
        resetState();

        // The default click goes to onSelect; a later setListener replaces it because a view holds
        // only one click listener.
        setOnClickListener(view -> {
            onSelect();
        });
    }

    // Fills in defaults for omitted arguments
    public TextSelectorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 omits attrs, which becomes null, and bit 4 omits defStyleAttr, which becomes 0;
        // e.g. mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextSelector, 0, 0);

            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…eable.TextSelector, 0, 0)");

            // Index 0 is the title, index 1 the dialog title, in R.styleable.TextSelector order.
            if (typedArray.hasValue(0)) {
                setTitle(typedArray.getString(0));
            }

            if (typedArray.hasValue(1)) {
                setTitleDialog(String.valueOf(typedArray.getString(1)));
            }

            // Returns the TypedArray for reuse, so it must not be read after this.
            typedArray.recycle();
        }
    }

    private final void resetState() {
        ((AppCompatTextView) this.findViewById(R.id.tvTitle)).setVisibility(INVISIBLE);
        ((AppCompatTextView) this.findViewById(R.id.tvText)).setTextColor(ContextCompat.getColor(getContext(), R.color.lightSlateGray));
    }


    /**
     * The title fills both labels, so the value text shows it as a placeholder until setText
     * replaces it.
     */
    public final void setTitle(String title) {
        ((AppCompatTextView) this.findViewById(R.id.tvTitle)).setText((CharSequence) title);
        ((AppCompatTextView) this.findViewById(R.id.tvText)).setText((CharSequence) title);
    }

    public final boolean isTitleVisible() {
        return ((AppCompatTextView) this.findViewById(R.id.tvTitle)).getVisibility() == VISIBLE;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTitleDialog() {
        return this.titleDialog;
    }

    public final void setTitleDialog(@org.jetbrains.annotations.NotNull String titleDialog) {
        Intrinsics.checkNotNullParameter(titleDialog, "<set-?>");
        this.titleDialog = titleDialog;
    }

    @org.jetbrains.annotations.NotNull
    public final String getValue() {
        // A hidden title means nothing has been chosen yet, so the placeholder in tvText yields an
        // empty string.
        return this.isTitleVisible() ? ((AppCompatTextView) this.findViewById(R.id.tvText)).getText().toString() : "";
    }

    /**
     * resetState runs only in the constructor, so once shown the title stays visible.
     */
    protected final void showTitle() {
        ((AppCompatTextView) this.findViewById(R.id.tvTitle)).setVisibility(VISIBLE);
        ((AppCompatTextView) this.findViewById(R.id.tvText)).setTextColor(ContextCompat.getColor(getContext(), R.color.msuGreen));
    }

    /**
     * GONE removes the message line from the layout so it takes no space.
     */
    public final void clearMessage() {
        ((AppCompatTextView) this.findViewById(R.id.tvMessage)).setText((CharSequence) "");
        ((AppCompatTextView) this.findViewById(R.id.tvMessage)).setVisibility(GONE);
    }

    public abstract void onSelect();

    public final void showMessage(@org.jetbrains.annotations.NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((AppCompatTextView) this.findViewById(R.id.tvMessage)).setText((CharSequence) message);
        ((AppCompatTextView) this.findViewById(R.id.tvMessage)).setVisibility(VISIBLE);
    }

    public final void setListener(@org.jetbrains.annotations.NotNull Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        setOnClickListener((view) -> {
            listener.invoke();
        });
    }

    public final void setText(@org.jetbrains.annotations.NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((AppCompatTextView) this.findViewById(R.id.tvText)).setText((CharSequence) text);
        // Reveals the title so getValue starts returning this text.
        this.showTitle();
    }
}
