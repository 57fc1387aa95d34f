@file:JvmName("FragmentClubWebViews")

package kotlinx.android.synthetic.main.fragment_club_web

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import es.valrelor.clubonce.R

/* The views of the web screens' layout (fragment_webview) that the management web page reads by id. */

val Fragment.webView: WebView get() = requireView().findViewById(R.id.webView)

/**
 * requireView throws if this is read before the view exists or after it is destroyed.
 */
val Fragment.backButton: View get() = requireView().findViewById(R.id.backButton)
