/*
 * Shows a management web page inside the home tabs and takes over back navigation. The toolbar
 * back button and the system back press both step back through the web history and return to the
 * management list once there is none. newInstance stores the url in pageDescription, which
 * getBaseUrl returns.
 */
package es.valrelor.club.presentation.ui.management

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import es.valrelor.club.presentation.ui.home.ClubWebFragment
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import kotlinx.android.synthetic.main.fragment_club_web.*

/**
 * Fragment que muestra la página web en la sección de gestiona (con la barra de navegación)
 */
class ManagementWebFragment : ClubWebFragment() {

    override fun isSilentLoad(): Boolean = true

    override fun getInitialUrl() = pageTitle

    override fun getBaseUrl(): String = pageDescription

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        backButton.setOnClickListener { onBackClick(it) }

        // The callback is enabled from the start, so each system back press reaches handleBack
        // while the fragment is at least started. Registering it with this fragment as lifecycle
        // owner removes it when the fragment is destroyed.
        val backPressedCallback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                handleBack()

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun isExternalLinkAllowed(): Boolean {
        return true
    }

    companion object Factory {

        fun newInstance(title: String, urlSite: String): ManagementWebFragment {
            val fragment = ManagementWebFragment()
            fragment.pageTitle = title
            fragment.pageDescription = urlSite
            return fragment
        }

        private fun ManagementWebFragment.onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
            handleBack()
        }

        /**
         * For example, after one link is followed, canGoBack is true and the first back returns to
         * the first page. The second back then finds no history and swaps in the management list.
         * A null webView also takes the list branch.
         */
        private fun ManagementWebFragment.handleBack() {
            // Si la página web es la original, saltamos a la lista. Si tiene historial, volvemos atrás
            if (webView == null || !webView.canGoBack()) {
                (activity as HomeTabsActivity).replaceWithManagement()
            } else {
                webView.goBack()
            }
        }

    }

}
