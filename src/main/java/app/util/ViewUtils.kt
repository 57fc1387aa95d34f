/*
 * Stateless helpers that the screens call with the view to change: visibility, enabled state,
 * keyboard, input errors, styled link text, accessibility labels, list dividers and text-change
 * callbacks. Each call acts at once on the views passed in and keeps nothing between calls.
 */
package app.util

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * Small view helpers shared by the screens.
 */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE also removes the view from layout, so it takes no space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    fun disable(view: View) {
        view.isEnabled = false
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Works through the view's window token, so the view must be attached to the window that
        // shows the keyboard.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setError(layout: TextInputLayout, error: String) {
        layout.error = error
    }

    fun showError(layout: TextInputLayout, error: String) {
        setError(layout, error)
    }

    /**
     * Shows the text underlined in the given colour; a tap on the view runs the action.
     */
    fun underline(textView: TextView, text: String, @ColorRes color: Int, action: () -> Unit) {
        val spannable = SpannableString(text)
        // Both spans cover the whole text, and as EXCLUSIVE_EXCLUSIVE spans they don't grow over
        // text later inserted at either end.
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, color)),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
        // The listener is set on the whole view and replaces any earlier click listener on it.
        textView.setOnClickListener { action() }
    }

    fun setLinkText(textView: TextView, text: String, @ColorRes color: Int, action: () -> Unit) {
        underline(textView, text, color, action)
    }

    fun setDescriptionText(textView: TextView, text: String) {
        textView.text = text
    }

    @JvmStatic
    fun setClickActionLabel(view: View, label: String) {
        // Replaces only the label that accessibility services announce for the click action; the
        // null command passes no handler of its own.
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null)
    }

    fun setContentDescription(view: View, description: String) {
        view.contentDescription = description
    }

    fun addDivider(recyclerView: RecyclerView, @DrawableRes divider: Int, orientation: Int) {
        val decoration = DividerItemDecoration(recyclerView.context, orientation)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(recyclerView.context, divider)?.let { decoration.setDrawable(it) }
        recyclerView.addItemDecoration(decoration)
    }

    fun onTextChanged(editText: EditText, onChanged: (String) -> Unit) {
        // Each call adds another watcher and none is ever removed, so two calls on one field run
        // both callbacks on every change.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable reaches the callback as "".
                onChanged(s?.toString() ?: "")
            }
        })
    }
}
