/*
 * Loads a terms page into a WebView: onCreateView inflates the layout and onViewCreated loads the
 * address passed in the urlTerms argument.
 */
package es.valrelor.club.presentation.ui.management.caldavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.clubonce.R

/**
 * The conditions or data-treatment page of a benefit request, shown from its terms step.
 */
class BRInfoTermsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_br_info_terms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing urlTerms argument falls back to an empty string, so loadUrl is still called.
        view.findViewById<WebView>(R.id.infoTermsWebView).loadUrl(arguments?.getString("urlTerms") ?: "")
    }
}
