package loading

import android.content.Context

/**
 * The blocking "loading" indicator shown over a screen while a call runs.
 */
interface LoadingDialog {
    fun show(context: Context)
    fun dismiss()
    /**
     * True only while a shown dialog has not been dismissed.
     */
    fun isShowing(): Boolean
}
