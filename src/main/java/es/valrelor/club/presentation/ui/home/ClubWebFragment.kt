/*
 * Hosts a configurable WebView screen: subclasses supply the base URL, the initial URL and two
 * behaviour flags, and the fragment wires the WebView's clients, settings, downloads and file
 * uploads to an injected presenter. After the activity exists, the presenter is attached, the
 * WebView is configured and the base URL is loaded. Page events flow from the WebViewClient into
 * the presenter, and the `navigatedByUser` and `cssInjected` flags carry state between navigation,
 * page start and page finish. Downloads are captured by the download listener into four fields
 * that `startDownload` later reads. File uploads pass from the chrome client's chooser callback,
 * through an activity result, back to the web page.
 */
package es.valrelor.club.presentation.ui.home

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import w6.ClubWebView as ClubWebContract

import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.clubonce.R

import java.io.File

import org.koin.android.ext.android.inject

import app.util.ViewUtils

abstract class ClubWebFragment : BaseFragment(), ClubWebContract {

    /**
     * The page name is the subclass's initial URL, while `loadInitialUrl` loads the base URL
     * instead.
     */
    override fun getPageName(): String = getInitialUrl()
    abstract fun getBaseUrl(): String
    abstract fun getInitialUrl(): String
    abstract fun isSilentLoad(): Boolean
    abstract fun isExternalLinkAllowed(): Boolean

    /**
     * These four fields are only set by the download listener; `startDownload` throws
     * `UninitializedPropertyAccessException` if it runs before any download was offered.
     */
    private lateinit var url: String
    private lateinit var mimeType: String
    private lateinit var userAgent: String
    private lateinit var contentDisposition: String
    /**
     * Pending WebView upload callbacks; each is cleared after one reply, and a non-null value
     * tells `onActivityResult` which reply format to use.
     */
    private var mUploadMessageSingle: ValueCallback<Uri>? = null
    private var mUploadMessageMulti: ValueCallback<Array<Uri>>? = null
    /**
     * Set when a link is followed inside the page, and cleared in `onPageFinished`, so that the
     * finish handler can tell user navigation from other loads.
     */
    private var navigatedByUser = false
    /**
     * Ensures the stylesheet is injected at most once per page load; it is reset whenever a new
     * page starts.
     */
    private var cssInjected = false
    open val presenter: ClubWebPresenter by inject()

    /**
     * Both request codes equal 1, but they cannot collide: one is matched only in permission
     * results and the other only in activity results.
     */
    private var storagePermissionRequestCode = 1
    private val fileChooserRequestCode = 1

    /**
     * File target handed to the camera app, kept so a result that comes back with no data can
     * still be answered with the photo location.
     */
    private var cameraImageUri: Uri? = null

    override fun hasStoragePermission(): Boolean {
        // `activity!!` throws if the fragment is not attached.
        return ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    override fun startDownload() {
        // Uses the URL, user agent, disposition and MIME type captured by the download listener.
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        CookieManager.getInstance().apply {
            // Forwards the WebView's cookies for this URL so the download request carries the same
            // session as the page.
            request.addRequestHeader("cookie", getCookie(url))
            request.addRequestHeader("User-Agent", userAgent)
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            request.setMimeType(mimeType)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The guessed name is computed the same way for the notification title and for the
            // saved file in the public Downloads folder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType))
            (context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
    }

    override fun requestStoragePermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storagePermissionRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == storagePermissionRequestCode) {
            // An empty result array counts the same as a grant here, so the presenter is called in
            // both cases.
            if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.handleBack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // A chooser result with no pending callback is ignored.
            if (mUploadMessageSingle == null && mUploadMessageMulti == null) return

            if (mUploadMessageSingle != null) {
                handleSingleFileResult(requestCode, resultCode, data)
            } else if (mUploadMessageMulti != null) {
                handleMultiFileResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * On RESULT_OK the picked URI is used, or the camera file URI when the intent has no data; any
     * other result code, or an exception, yields null, which still answers the callback.
     */
    private fun handleSingleFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = try {
            if (resultCode != Activity.RESULT_OK) {
                null
            } else {
                (if (data == null) cameraImageUri else data.data)
            }
        } catch (e: Exception) {
            null
        }

        mUploadMessageSingle?.onReceiveValue(result)
        mUploadMessageSingle = null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleMultiFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stays null if the user cancels, which tells the page that nothing was chosen.
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (data == null || data.clipData == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImageUri != null) {
                        results = arrayOf(cameraImageUri!!)
                    }
                } else {
                    // When an intent carries both clip data and a data string, the data string is
                    // applied last and replaces the clip list with a single URI.
                    val dataString = data.dataString
                    val clipData = data.clipData

                    if (clipData != null) {
                        results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    }

                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            } catch (e: Exception) {
                // Keeps whatever was collected before the failure
            }
        }

        // When the intent has a data URI, the platform parser builds the answer from the intent,
        // and the locally collected `results` are not used.
        if (data != null && data.data != null) {
            mUploadMessageMulti!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        } else {
            mUploadMessageMulti!!.onReceiveValue(results)
        }
        // Cleared so that a later result cannot answer a finished chooser a second time.
        mUploadMessageMulti = null
    }

    override fun setNavigationVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.navigationToolbar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    var pageTitle: String = ""
    var pageDescription: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is attached before the clients are installed and the first URL is loaded,
        // so callbacks fired by the first page already have a view to talk to.
        presenter.attachView(this)
        setupWebView()
        loadInitialUrl()
        initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    private fun setupWebView() {
        view?.findViewById<WebView>(R.id.webView)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                // Loads not started by a tapped link are reported to the presenter when they
                // finish, unless the subclass asks for silent loading; other loads get the
                // stylesheet and have the loading mask hidden.
                if (!isSilentLoad() && !navigatedByUser) {
                    presenter.handleInvalidUrl(url)
                } else {
                    injectCustomStyle(url)
                    navigatedByUser = false
                    this@ClubWebFragment.view?.findViewById<AppCompatImageView>(R.id.loadingMask)?.let {
                        ViewUtils.hide(it)
                    }
                }
                // Every finished page clears the error state, including pages that had an error
                // earlier.
                updateAccessibility(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(this@ClubWebFragment.view?.findViewById(R.id.webView), url, favicon)
                // Cache and form data are wiped at the start of every page, so the cache-first
                // mode set below only reuses resources fetched during the current load.
                this@ClubWebFragment.view?.findViewById<WebView>(R.id.webView)?.clearCache(true)
                this@ClubWebFragment.view?.findViewById<WebView>(R.id.webView)?.clearFormData()
                updateAccessibility(false)
                cssInjected = false
                presenter.onPageStarted(url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only failures whose URL contains the base URL show the error view, so a failing
                // resource from another host leaves the page visible. A null request gives the
                // text "null", which matches only if the base URL is contained in it.
                if (request?.url.toString().contains(getBaseUrl())) {
                    updateAccessibility(true)
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // SSL errors are only ignored on the development/UAT flavors; this build is "pro"
                if ("pro" == "dev" || "pro" == "uat") {
                    handler.proceed()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var result = false
                url?.let {
                    // Mail links go to an external app and return true so the WebView does not try
                    // to load them.
                    if (it.startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        activity?.startActivity(intent)
                        result = true
                    } else {
                        // Other links return false so the WebView loads them itself; the state is
                        // set first so that `onPageFinished` takes the styling path for the new
                        // page.
                        cssInjected = false
                        setNavigationVisible(true)
                        updateAccessibility(false)
                        navigatedByUser = true
                        presenter.onPageStarted(url)
                    }
                }
                return result
            }
        }

        // Offering a download only records its details and calls the presenter; the actual request
        // is made later by `startDownload`.
        view?.findViewById<WebView>(R.id.webView)?.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            this.url = url
            this.mimeType = mimeType
            this.userAgent = userAgent
            this.contentDisposition = contentDisposition
            presenter.handleBack()
        }

        // JavaScript must stay enabled because the stylesheet is injected through a `javascript:`
        // URL.
        view?.findViewById<WebView>(R.id.webView)?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        view?.findViewById<WebView>(R.id.webView)?.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            private var originalSystemUiVisibility: Int = 0
            private var originalOrientation: Int = 0

            override fun getDefaultVideoPoster(): Bitmap? {
                // A poster bitmap is returned only while a fullscreen custom view is showing;
                // otherwise null leaves the WebView default.
                if (customView != null)
                    return BitmapFactory.decodeResource(activity?.applicationContext?.resources, R.drawable.logo_navbar)
                return null
            }

            // Restores the system UI flags and orientation saved in `onShowCustomView`. The `!!`
            // throws if this runs while no custom view is showing.
            override fun onHideCustomView() {
                activity?.let {
                    (it.window?.decorView as FrameLayout).removeView(customView)
                    customView = null
                    it.window?.decorView?.systemUiVisibility = originalSystemUiVisibility
                    it.requestedOrientation = originalOrientation
                    customViewCallback!!.onCustomViewHidden()
                    customViewCallback = null
                }
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Page requests for device resources (camera, microphone and so on) are granted in
                // full only for the base origin; all others are denied.
                if (isBaseOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                // A second show request while one view is already up hides the current one and
                // does not show the new view.
                if (customView != null) {
                    onHideCustomView()
                    return
                }
                customView = paramView
                activity?.let {
                    it.window?.decorView?.let { decorView ->
                        originalSystemUiVisibility = decorView.systemUiVisibility
                    }
                    originalOrientation = it.requestedOrientation
                    customViewCallback = paramCustomViewCallback
                    (activity?.window?.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ))
                    // Immersive fullscreen: hides the status and navigation bars
                    activity?.window?.decorView?.systemUiVisibility = 3846
                }
            }

            // For Lollipop 5.0+ Devices
            override fun onShowFileChooser(mWebView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                // Returning true takes ownership of the callback; it is answered later in
                // `handleMultiFileResult`.
                mUploadMessageMulti = filePathCallback
                openImageChooser()
                return true
            }
        }
    }

    /**
     * Scheme and host are compared without case, but ports must match exactly. For example, if the
     * base URL names no port, `Uri.getPort` returns -1 for it, so an origin that states port 443
     * does not match.
     */
    private fun isBaseOrigin(origin: Uri?): Boolean {
        if (origin == null) return false
        val base = Uri.parse(getBaseUrl())
        return origin.scheme != null && origin.scheme.equals(base.scheme, ignoreCase = true) &&
                origin.host != null && origin.host.equals(base.host, ignoreCase = true) &&
                origin.port == base.port
    }

    /**
     * Shows the error view only on error, and makes the error image, reload button and back button
     * reachable by accessibility services only while it is shown.
     */
    private fun updateAccessibility(isError: Boolean) {
        view?.findViewById<View>(R.id.error404View)?.visibility = if (isError) View.VISIBLE else View.GONE
        view?.findViewById<ImageView>(R.id.errorImage)?.importantForAccessibility =
            if (isError) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        view?.findViewById<TextView>(R.id.reloadButton)?.importantForAccessibility =
            if (isError) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        view?.findViewById<View>(R.id.backButton)?.importantForAccessibility =
            if (!isError) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else View.IMPORTANT_FOR_ACCESSIBILITY_YES

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_webview, container, false)
    override fun showWebView() {
        view?.findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
    }

    override fun hideWebView() {
        view?.findViewById<WebView>(R.id.webView)?.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.visibility = View.VISIBLE
        // Announces the loading text so screen reader users know the page is loading.
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.announceForAccessibility(context?.getText(R.string.loading_mask_description))
    }

    override fun loadInitialUrl() {
        view?.findViewById<WebView>(R.id.webView)?.loadUrl(getBaseUrl())
    }

    override fun hasExternalLinkHandling(): Boolean {
        return isExternalLinkAllowed()
    }

    override fun dismissDialog() {
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.visibility = View.GONE
        // Clears accessibility focus from the hidden bar and moves it to the loading mask, so the
        // screen reader does not stay on an invisible view.
        view?.findViewById<ProgressBar>(R.id.loadingBar)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        view?.findViewById<AppCompatImageView>(R.id.loadingMask)?.requestFocus()
        view?.findViewById<AppCompatImageView>(R.id.loadingMask)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun injectCustomStyle(url: String) {
        try {
            if (!cssInjected) {
                // The asset is read whole into a buffer sized by `available()`, then
                // Base64-encoded so that it can be embedded in a JavaScript string literal without
                // escaping.
                val inputStream = resources.assets.open("css/styles-webview.css")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val styleEncoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                view?.findViewById<WebView>(R.id.webView)?.clearCache(true)
                view?.findViewById<WebView>(R.id.webView)?.clearView()
                // Injects CSS overrides when WebView has finished loading
                view?.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + styleEncoded + "');" +
                        "parent.appendChild(style)" +
                        "})()")

                cssInjected = true
                // Reports the URL to the presenter only after the style has been injected; any I/O
                // failure skips both steps and only logs the exception.
                presenter.handleInvalidUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openImageChooser() {
        try {
            // The camera output goes to a subfolder of the public Documents directory, which is
            // created if it is missing.
            val imageStorageDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
                ), "FolderName"
            )

            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs()
            }

            // The millisecond timestamp gives each capture its own file name, e.g.
            // `IMG_1700000000000.jpg`.
            val file = File(imageStorageDir.toString() + File.separator + "IMG_" + System.currentTimeMillis().toString() + ".jpg")
            // Stored before the chooser launches, because a camera result arrives with no data and
            // is answered from this field.
            cameraImageUri = Uri.fromFile(file)

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"

            val chooserIntent = Intent.createChooser(i, "File Chooser")
            // Offers the camera as an extra entry alongside the apps that can open any file type.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))

            startActivityForResult(
                chooserIntent,
                fileChooserRequestCode
            )
        } catch (e: Exception) {
            // The exception is only logged.
            Log.e("webview", "openImageChooser exception")
        }
    }

}
