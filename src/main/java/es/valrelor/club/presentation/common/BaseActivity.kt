/*
 * Gives subclasses a shared implementation of the ListenerCallbacks view contract, turning
 * presenter callbacks into dialogs, the loading dialog, navigation to login and field error
 * display. The presenter used is the one given to setPresenter, or an injected NoOpPresenter until
 * then; onResume asks it for configuration and onDestroy passes teardown on to it. Field errors
 * take two steps: showErrorOnView marks views and queues them, then showLoading scrolls to and
 * focuses the first queued one and empties the queue. Storage permission requests report back
 * through onRequestPermissionsResult, which runs the stored callback or shows a refusal message.
 */
package es.valrelor.club.presentation.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import adapter.base.ListenerCallbacks
import com.google.android.material.textfield.TextInputLayout
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity
import com.daltetra.mcmsdk.controllers.Tracker
import loading.LoadingDialog
import app.ui.widgets.TextSelectorView as TextSelectorDate
import app.ui.widgets.TextSelectorView as TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.showConnectionErrorDialog
import es.valrelor.club.presentation.widget.customdialog.showDefaultError
import es.valrelor.club.presentation.widget.customdialog.showErrorDialog
import es.valrelor.club.presentation.widget.customdialog.showMessageDialog
import es.valrelor.clubonce.R
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import app.presentation.NoOpPresenter
import util.applyWindowStyle
import util.setError
import util.showMessageWithLink

abstract class BaseActivity : TrackingAppCompatActivity(), ListenerCallbacks {

    val sessionManager by inject<Navigator>()
    private val loadingDialog by inject<LoadingDialog>()
    protected abstract fun getLayoutResId(): Int
    private val pendingErrorViews = mutableListOf<View>()
    private var errorScrollView: ScrollView? = null
    /**
     * Null until setPresenter is called; until then getPresenter returns defaultPresenter.
     */
    private var presenter: BasePresenter<ListenerCallbacks>? = null
    fun resumePresenter() {
        getPresenter().getConfiguration()
    }
    open fun getPresenter(): BasePresenter<ListenerCallbacks> =
        presenter ?: defaultPresenter

    private val defaultPresenter : NoOpPresenter by inject<NoOpPresenter>()

    /**
     * Request code matched in onRequestPermissionsResult; results arriving with any other code are
     * ignored here.
     */
    private val permissionRequestCode = 1
    /**
     * Stays set after it runs, so it is invoked again on any later grant until replaced or set to
     * null.
     */
    private var permissionCallback: (() -> Unit)? = null

    override fun showToast(message: String) {
        showMessageDialog(message)
    }

    /**
     * Clears the tracker's user document, opens the login screen through the navigator and closes
     * this activity, so the user lands on login with no tracked identity.
     */
    override fun hideLoading() {
        Tracker.getInstance(this).setUserDoc(null)
        sessionManager.openLogin(this)
        finish()
    }

    override fun showGenericError(shouldFinish: Boolean) {
        this.showDefaultError {
            if (shouldFinish) finish()
        }
    }

    override fun onRetry() {
        finish()
    }

    override fun showError(errorDescription: String, shouldFinish: Boolean) {
        showErrorDialog(errorDescription) {
            if (shouldFinish) finish()
        }
    }

    override fun showTitledMessage(message: String, url: String) {
        showMessageWithLink(this,message, url)
    }

    override fun setRefreshing(shouldFinish: Boolean) {
        showConnectionErrorDialog {
            if (shouldFinish) finish()
        }
    }

    override fun showLoading() {
        // Scrolls to the first field with an error and gives it accessibility focus (action 64)
        if (pendingErrorViews.isNotEmpty()) {
            val scrollView = errorScrollView
            // post defers scrolling and focus to the UI thread queue, so the view's y is read at
            // that time. With errorScrollView null the safe call yields null, and the else path
            // focuses the view at once without scrolling. Example: a first queued view at y =
            // 480.0 scrolls to (0, 480).
            if (scrollView?.post {
                    scrollView.scrollTo(0, pendingErrorViews[0].y.toInt())
                    pendingErrorViews[0].performAccessibilityAction(64, null)
                    // Emptying the queue after use keeps fields from one round of validation from
                    // being focused on the next call.
                    pendingErrorViews.clear()
                } == null) {
                pendingErrorViews[0].performAccessibilityAction(64, null)
                pendingErrorViews.clear()
            }
        }
    }

    override fun dismissDialog() {
        loadingDialog.dismiss()
    }

    fun showErrorById(errorId: Int, view: View, scrollView: ScrollView?) {
        val error = getString(errorId)
        showErrorOnView(error, view, scrollView)
    }

    /**
     * Each call replaces the stored scroll view, while views pile up in call order, so the first
     * view reported is the one showLoading later focuses.
     */
    fun showErrorOnView(error: String, view: View, scrollView: ScrollView?) {
        errorScrollView = scrollView
        // For a text input layout the error is set on the layout but its inner EditText is queued,
        // since that is the field that takes focus; a layout without an EditText queues nothing.
        if (view is TextInputLayout) {
            setError(view, error)
            val editText: EditText? = view.editText

            if (editText != null) {
                pendingErrorViews.add(editText)
            }
        } else {
            when (view) {
                is TextSelectorList -> {
                    view.showMessage(error)
                }
                is TextSelectorDate -> {
                    view.showMessage(error)
                }
            }
            // Any other view, selector or not, is queued as itself.
            pendingErrorViews.add(view)
        }
    }

    fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            permissionRequestCode)
    }

    fun setPermissionCallback(callback: (() -> Unit)?) {
        permissionCallback = callback
    }

    fun setPresenter(presenter: BasePresenter<ListenerCallbacks>) {
        this.presenter = presenter
    }

    protected open fun configureWindow(): Window = applyWindowStyle(window)

    override fun showProgress() {
        // Checking first keeps repeated calls from showing the dialog twice.
        if (!loadingDialog.isShowing())
            loadingDialog.show(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback presenter gets this view attached here, before onResume first calls
        // getConfiguration on it.
        defaultPresenter.attachView(this)
        configureWindow()
        inflateLayout()
    }

    private fun inflateLayout() {
        setContentView(getLayoutResId())
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Only a non-empty result whose first entry is not granted counts as a refusal,
                // and the inner check then shows the download permission message without
                // finishing; a granted first entry runs permissionCallback.
                if ((grantResults.isNotEmpty() && grantResults[0] !=
                            PackageManager.PERMISSION_GRANTED)) {
                    if ((grantResults.isEmpty() || (grantResults[0] ==
                                PackageManager.PERMISSION_DENIED))) {
                        showError(getString(R.string.permit_download_file), false)
                    }
                } else {
                    permissionCallback?.invoke()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, against whichever
        // presenter is current at that moment.
        resumePresenter()
    }
}
