/*
 * Hosts one web page under a title bar. newIntent packs the title and address as extras, and
 * onCreate reads them back, shows the title and loads the address in a WebView with JavaScript and
 * DOM storage on. Back, from the arrow or the system, first walks the WebView history and closes
 * the activity only when there is nothing left to go back to.
 */
package es.valrelor.club.presentation.ui.settingPass

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R

/**
 * The password pages of the members' site (set or recover the password), shown in a WebView under
 * the page's title.
 */
class SettingPassActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TITLE = "settingPass.title"
        private const val EXTRA_URL = "settingPass.url"

        fun newIntent(context: Context, title: String, url: String): Intent =
            Intent(context, SettingPassActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
    }

    override fun getLayoutResId(): Int = R.layout.activity_setting_pass

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty title instead of null.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        namePage = title
        findViewById<TextView>(R.id.textTitle).text = title
        // The arrow calls onBackPressed rather than finish, so it also steps back through the page
        // history first.
        findViewById<AppCompatImageView>(R.id.arrowBack).setOnClickListener { onBackPressed() }
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With a plain WebViewClient set, links open inside this WebView instead of being
            // handed to an external browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
