package extensions

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText

/*
 * View and text helpers of the personal data forms.
 */

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Runs the action with the new text after each change.
 */
fun EditText.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as the empty string, so the action never gets null.
            action(s?.toString() ?: "")
        }
    })
}

fun EditText.onChanged(action: (String) -> Unit) = onTextChanged(action)

/**
 * Null gives false; the pattern must match the whole string, so surrounding spaces fail.
 */
fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
