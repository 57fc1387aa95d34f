/*
 * Thin wrappers over ViewUtils and the framework, so screens can use either the extension form or
 * the top-level-function form. They cover showing and hiding views, setting text, text-change
 * listening, dividers and field errors, plus a link dialog, the status bar colour and fragment
 * swaps. Several are aliases: makeVisible and show do the same thing, as do the two EditText
 * listeners. The add, swap and commit fragment helpers all replace the container's content; only
 * attachFragment also records a back-stack entry.
 */
package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.ColorInt
import android.widget.TextView
import android.widget.EditText
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.clubonce.R

/*
 * View, dialog and fragment helpers shared by the screens, in the two forms the callers use.
 */

fun View.hide() = ViewUtils.hide(this)

fun View.makeVisible() = ViewUtils.show(this)

fun View.show() = ViewUtils.show(this)

fun TextView.setTextValue(value: String) {
    text = value
}

/**
 * JvmName avoids a JVM signature clash with the extension above, which also compiles to a static
 * setTextValue(TextView, String).
 */
@JvmName("setTextValueOf")
fun setTextValue(view: TextView, value: String) = view.setTextValue(value)

fun setTextWithColor(view: TextView, value: String, @ColorInt color: Int) {
    view.text = value
    view.setTextColor(color)
}

fun EditText.setOnTextChanged(onChanged: (String) -> Unit) = ViewUtils.onTextChanged(this, onChanged)

fun EditText.setOnValueChangeListener(onChanged: (String) -> Unit) = ViewUtils.onTextChanged(this, onChanged)

/** Whether the screen is tablet-sized (smallest width 600dp or more). */
val Activity.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600

/** Shows the back arrow the toolbar holds (R.id.arrowBack). */
fun Toolbar.showBackArrow() {
    // Does nothing when the toolbar holds no view with that id.
    findViewById<View>(R.id.arrowBack)?.visibility = View.VISIBLE
}

fun RecyclerView.addDivider(@DrawableRes divider: Int, orientation: Int) =
    ViewUtils.addDivider(this, divider, orientation)

fun setError(layout: TextInputLayout, error: String) = ViewUtils.setError(layout, error)

/**
 * A message with a link: accepting opens the link outside the app.
 */
fun showMessageWithLink(activity: Activity, message: String, url: String) {
    // The dialog is not cancellable, so back or an outside tap will not close it; accept is its
    // only button.
    AlertDialog.Builder(activity)
        .setTitle(R.string.warning_title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.button_accept) { _, _ ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        .show()
}

fun openTitledUrl(activity: Activity, message: String, url: String) = showMessageWithLink(activity, message, url)

/**
 * The app's status bar colour.
 */
fun applyWindowStyle(window: Window): Window {
    // Returns the same window so a caller can chain further setup.
    window.statusBarColor = ContextCompat.getColor(window.context, R.color.northTexasGreen)
    return window
}

fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    // replace removes any fragments already in the container. commit runs asynchronously and
    // throws if the activity's state has already been saved.
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

fun swapFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

fun commitFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

fun attachFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    // With a back-stack entry, pressing back reverses this replace and restores the earlier
    // fragment.
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
}
