/*
 * Gives subclasses a ListenerCallbacks implementation that hands most calls on to the host
 * activity when it is a BaseActivity, and drops them under any other host. Error, connection and
 * generic error dialogs are shown as fragment dialogs whose accept action, when shouldFinish is
 * set, presses back on the host instead of finishing it. The loading dialog comes from the
 * fragment's own injection, not through the host.
 */
package es.valrelor.club.presentation.common

import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import adapter.base.ListenerCallbacks
import loading.LoadingDialog
import es.valrelor.club.presentation.widget.customdialog.showFragmentConnectionErrorDialog
import es.valrelor.club.presentation.widget.customdialog.showFragmentDefaultError
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialog
import app.navigation.Navigator
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment(), ListenerCallbacks {

    private val loadingDialog by inject<LoadingDialog>()
    val sessionManager by inject<Navigator>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The safe cast means a host that is not a BaseActivity silently ignores the call.
     */
    override fun showToast(message: String) {
        (activity as? BaseActivity)?.showToast(message)
    }

    override fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    /**
     * Resolves the string here, then relies on the host to set the error and queue the view; the
     * host's showLoading must follow to scroll to and focus it.
     */
    fun showErrorById(errorId: Int, view: View, scrollView: ScrollView) {
        val error = getString(errorId)
        showErrorOnView(error, view, scrollView)
    }

    fun showErrorOnView(error: String, view: View, scrollView: ScrollView) {
        (activity as? BaseActivity)?.showErrorOnView(error, view, scrollView)
    }

    override fun showError(errorDescription: String, shouldFinish: Boolean) {
        showFragmentErrorDialog(errorDescription, onAccept = {
            if (shouldFinish) activity?.onBackPressed()
        })
    }

    override fun showTitledMessage(message: String, url: String) {
        (activity as? BaseActivity)?.showTitledMessage(message, url)
    }

    override fun setRefreshing(shouldFinish: Boolean) {
        showFragmentConnectionErrorDialog(onAccept = {
            if (shouldFinish) activity?.onBackPressed()
        })
    }

    override fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    override fun dismissDialog() {
        loadingDialog.dismiss()
    }

    override fun showProgress() {
        // Skipped while the fragment is detached, since no context is available then.
        context?.let { context ->
            loadingDialog.show(context)
        }
    }

    override fun showGenericError(shouldFinish: Boolean) {
        showFragmentDefaultError {
            if (shouldFinish) activity?.onBackPressed()
        }
    }

    override fun onRetry() {
        (activity)?.finish()
    }

}
