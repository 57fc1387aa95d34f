package util

import android.widget.EditText
import app.util.ViewUtils

/*
 * The text-change helper in the extension form the phone form calls.
 */

fun EditText.onTextChanged(onChanged: (String) -> Unit) = ViewUtils.onTextChanged(this, onChanged)
