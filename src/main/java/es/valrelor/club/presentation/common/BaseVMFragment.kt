/*
 * Connects a BaseViewModel's state LiveData to the screen. When the view is created, the fragment
 * builds the view model, observes its state for as long as the view lives, and passes the fragment
 * arguments to it. Each state first hides a progress overlay. It then shows an error dialog, hands
 * the value to the subclass's onLoaded, shows the overlay again, navigates, or opens login and
 * finishes the activity. The overlay is inflated into the activity's content view on first use,
 * detached in onDestroyView and re-attached when a later view is created. Toast, loading and
 * titled-message calls are passed to the host activity only when it is a BaseActivity, and are
 * otherwise dropped.
 */
package es.valrelor.club.presentation.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import adapter.base.ListenerCallbacks
import layout.binding.ProgressBinding
import es.valrelor.club.presentation.widget.customdialog.showFragmentConnectionErrorDialog
import es.valrelor.club.presentation.widget.customdialog.showFragmentDefaultError
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialog
import es.valrelor.clubonce.R
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import app.util.ViewUtils

abstract class BaseVMFragment<S>(
    @LayoutRes layoutId: Int
) : Fragment(layoutId), ListenerCallbacks {

    /**
     * Used only by logoutAndFinish to open the login screen.
     */
    val sessionManager: Navigator by inject()

    // Progress overlay inflated on top of the activity content on first use
    private val progressLazy = lazy {
        val container = this.requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        val inflatedView = this.layoutInflater.inflate(R.layout.layout_progressbar, container, false)
        // Placed at child index 1 of the content view. Any first read of layoutProgressbarBinding
        // runs this inflation, including the dismissDialog call made for every handled state.
        container.addView(inflatedView, 1)
        ProgressBinding.bind(inflatedView)
    }
    private val layoutProgressbarBinding: ProgressBinding by progressLazy

    private fun handleState(viewModelState: ViewModelState<S>) {
        // Nothing happens when consume() returns null. Otherwise the overlay is hidden before
        // dispatch, so InProgress shows it again while Loaded, Navigate and the error states leave
        // it hidden.
        viewModelState.consume()?.let {
            this.dismissDialog()
            when (viewModelState) {
                is ViewModelState.Message -> this.showError(errorDescription = this.getString(viewModelState.idMessage), finishActivity = viewModelState.finishActivity)
                is ViewModelState.Loaded -> this.onLoaded(viewModelState.value)
                is ViewModelState.ApiError -> this.showError(errorDescription = viewModelState.message, finishActivity = viewModelState.finishActivity)
                is ViewModelState.InProgress -> this.showProgress()
                is ViewModelState.HideProgress -> this.dismissDialog()
                is ViewModelState.Navigate -> this.navigateTo(navResId = viewModelState.navResId, bundle = viewModelState.bundle)
                is ViewModelState.SessionExpiredError -> this.logoutAndFinish()
            }
        }
    }

    /**
     * Login is opened with the activity context before that activity is finished.
     */
    private fun logoutAndFinish() {
        val context = this.requireContext()
        sessionManager.openLogin(context)
        this.requireActivity().finish()
    }

    protected abstract fun onLoaded(value: S)

    protected abstract fun createViewModel(): BaseViewModel<S>

    override fun showToast(message: String) {
        val container = this.activity
        if (container is BaseActivity) {
            container.showToast(message = message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewModel runs on every view creation. The observer is tied to viewLifecycleOwner,
        // so it is removed with the view and not stacked when the view is recreated from the back
        // stack.
        val mViewModel = this.createViewModel()
        mViewModel.state.observe(this.viewLifecycleOwner, { handleState(it) })
        mViewModel.initialize(bundle = this.arguments)
        val container = this.activity
        if (container is BaseActivity) {
            container.resumePresenter()
        }
        // Runs only if the overlay was already inflated. onDestroyView detached it, so a recreated
        // view puts it back at index 1 and later show or hide calls act on a view that is on
        // screen.
        if (progressLazy.isInitialized()) {
            val overlay = this.layoutProgressbarBinding.container
            if (overlay.parent == null) {
                val content = this.requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
                content.addView(overlay, 1)
            }
        }
    }

    override fun onDestroyView() {
        // The overlay is hidden and removed from its parent before super, so it does not stay over
        // whatever the activity shows next.
        if (progressLazy.isInitialized()) {
            val overlay = this.layoutProgressbarBinding.container
            ViewUtils.hide(overlay)
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
        super.onDestroyView()
    }

    override fun hideLoading() {
        val container = this.activity
        if (container is BaseActivity) {
            container.hideLoading()
        }
    }

    fun navigateTo(navResId: Int, bundle: Bundle?) {
        findNavController().navigate(navResId, bundle)
    }

    override fun showTitledMessage(message: String, url: String) {
        val container = this.activity
        if (container is BaseActivity) {
            container.showTitledMessage(message = message, url = url)
        }
    }

    /**
     * Shows the connection error dialog. When finishActivity is true, the dialog's callback
     * triggers a back press on the host activity.
     */
    override fun setRefreshing(finishActivity: Boolean) {
        showFragmentConnectionErrorDialog {
            if (finishActivity == true) {
                this.activity?.onBackPressed()
            }
        }
    }

    override fun showLoading() {
        val container = this.activity
        if (container is BaseActivity) {
            container.showLoading()
        }
    }

    override fun dismissDialog() {
        ViewUtils.hide(this.layoutProgressbarBinding.container)
    }

    override fun showProgress() {
        ViewUtils.show(this.layoutProgressbarBinding.container)
        this.layoutProgressbarBinding.container.performAccessibilityAction(64, null)
    }

    override fun showGenericError(finishActivity: Boolean) {
        showFragmentDefaultError {
            if (finishActivity == true) {
                this.activity?.onBackPressed()
            }
        }
    }

    /**
     * Finishes the host activity, or does nothing if the fragment has no activity.
     */
    override fun onRetry() {
        this.activity?.finish()
    }

    /**
     * Used for both Message (string resource text) and ApiError (raw message) states.
     * finishActivity decides whether the dialog callback presses back.
     */
    override fun showError(errorDescription: String, finishActivity: Boolean) {
        this.showFragmentErrorDialog(errorDescription) {
            if (finishActivity == true) {
                this.activity?.onBackPressed()
            }
        }
    }
}
