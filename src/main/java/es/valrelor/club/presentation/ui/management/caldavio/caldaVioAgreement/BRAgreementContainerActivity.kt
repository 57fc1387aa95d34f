/*
 * Hosts a multi-step agreement flow whose navigation graph is built in code rather than from XML,
 * starting on an info document screen and moving through mandatory, data, documents and terms
 * steps, plus a feedback screen and an info terms page. onCreate builds and installs the graph on
 * the NavHostFragment's controller and wires the custom back button. A single destination
 * listener, attached only between onResume and onPause, clears the toolbar title, toggles the
 * shared header and sends a tracking event per step. The custom back button pops the back stack
 * only for listed destinations and closes the activity when the start screen has nothing left to
 * pop.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.get

import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoDocFragment
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments.BRAgreementDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments.BRAgreementDocumentsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments.BRAgreementMandatoryFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments.BRAgreementTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BrFeedbackFragment
import es.valrelor.clubonce.R

import org.koin.core.context.GlobalContext

import app.tracking.Tracker

import es.valrelor.clubonce.R.id as ViewIds

class BRAgreementContainerActivity : BaseActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the flow always opens on the graph's
         * start destination with default arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BRAgreementContainerActivity::class.java)
        }
    }

    /**
     * Stays null until onCreate resolves it from the NavHostFragment, which is why every later use
     * goes through a safe call.
     */
    private var navController: NavController? = null
    /**
     * Resolved on first use from Koin's global context; when no Koin context is running this
     * yields null and every tracking call in onDestinationChanged is skipped.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }

    /**
     * Kept as one field so that the exact same listener instance can be removed in onPause after
     * being added in onResume.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }

    override fun getLayoutResId(): Int {
        return R.layout.activity_benefits_request_container
    }

    // Moves the accessibility focus to the back button
    fun performBackClick() {
        // Only moves accessibility focus; it does not trigger the back button's click listener or
        // any navigation.
        findViewById<AppCompatImageView>(ViewIds.backButton).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs right after super.onCreate, before the navigation graph is built.
        getPresenter().setGestionaEnabled(true)

        // Handle Navigation Graph
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_benefits_request_container) as NavHostFragment
        // The cast on the line above throws if the container fragment is not a NavHostFragment, so
        // the layout must host one under that ID.
        navController = fragment.navController
        navController?.let { controller ->
            val graph = NavGraphBuilder(controller.navigatorProvider, R.id.navigation_br_agreement, R.id.nav_br_agreement_info_doc)

            // Infoship
            val infoShip = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.nav_br_agreement_info_doc, BRInfoDocFragment::class)
            infoShip.argument("idOrigin") {
                type = NavType.StringType
                nullable = false
                // Callers that navigate here without passing idOrigin get this default, including
                // the initial launch as start destination.
                defaultValue = "idBRAgreement"
            }
            // The first action leads from the info screen to the mandatory screen, using the same
            // slide animations as the other forward steps.
            infoShip.action(R.id.action_BRInfoDocFragment_to_BRAgreementFragment) {
                destinationId = R.id.nav_br_agreement_mandatory
                navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            }
            graph.destination(infoShip)

            // Mandatory
            val procedureMandatory = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.nav_br_agreement_mandatory, BRAgreementMandatoryFragment::class)
            procedureMandatory.action(R.id.action_BRAgreementMandatoryFragment_to_BRAgreementDataFragment) {
                destinationId = R.id.nav_br_agreement_data
                navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            }
            graph.destination(procedureMandatory)

            // Main
            val procedureMain = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.nav_br_agreement_data, BRAgreementDataFragment::class)
            // Optional: when a caller omits idProcedure, the fragment receives null.
            procedureMain.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            // Both Main and Terms lead on to Documents, each through its own action.
            procedureMain.action(R.id.action_BRAgreementDataFragment_to_BRAgreementAccessibilityFragment) {
                destinationId = R.id.nav_br_agreement_documents
                navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            }
            graph.destination(procedureMain)

            // Terms
            val procedureTerms = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.nav_br_agreement_terms, BRAgreementTermsFragment::class)
            procedureTerms.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            procedureTerms.action(R.id.action_BRAgreementTermsFragment_to_BRAgreementDocumentsFragment) {
                destinationId = R.id.nav_br_agreement_documents
                navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            }
            graph.destination(procedureTerms)

            // Documents
            val procedureDocuments = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.nav_br_agreement_documents, BRAgreementDocumentsFragment::class)
            procedureDocuments.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            // Documents moves forward to Terms, so Terms can be reached either from
            // Documents or directly from Main's flow.
            procedureDocuments.action(R.id.action_BRAgreementDocumentsFragment_to_allPdfVisorFragment) {
                // This action has no navOptions, so it uses default transitions and pushes another
                // info doc entry on top of Documents. Pressing the custom back button there then
                // pops back to Documents instead of finishing, because popBackStack succeeds.
                destinationId = R.id.nav_br_agreement_info_doc
            }
            procedureDocuments.action(R.id.action_BRAgreementDocumentsFragment_to_BRAgreementTermsFragment) {
                destinationId = R.id.nav_br_agreement_terms
                navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            }
            graph.destination(procedureDocuments)

            // Feedback
            val feedback = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.smartFeedSuccessFragment, BrFeedbackFragment::class)
            feedback.argument("feedTitle") {
                type = NavType.StringType
                nullable = true
            }
            feedback.argument("feedSubtitle") {
                type = NavType.StringType
                nullable = true
            }
            graph.destination(feedback)

            // Infoterms
            val infoTerms = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], R.id.termsFragment, BRInfoTermsFragment::class)
            // Declared non-null without a default, so navigating to the terms page without
            // "urlTerms" fails.
            infoTerms.argument("urlTerms") {
                type = NavType.StringType
                nullable = false
            }
            graph.destination(infoTerms)

            // Set graph
            controller.graph = graph.build()
        }

        // Handle Toolbar
        findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener { v -> onBackClick(v) }
    }

    /**
     * Removing the listener here means no header updates or tracking events happen while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // NavController invokes a newly added listener immediately for the current destination, so
        // each resume re-sends that screen's tracking event. For example, returning from the
        // background onto the documents step calls trackScreenCaldaVioCenterAgreementDocs again.
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The system home button goes through onBackPressed rather than onBackClick, so it does
        // not use the per-destination rules applied to the custom back button.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Cleared on every destination change, so the toolbar never shows a destination label.
        findViewById<Toolbar>(ViewIds.toolbar).title = ""
        // The feedback screen (smartFeedSuccessFragment); the shared header is hidden only there and shown
        // for every other destination.
        findViewById<View>(ViewIds.headerView).visibility = if (destination.id == R.id.smartFeedSuccessFragment) {
            View.GONE
        } else {
            View.VISIBLE
        }

        when (destination.id) {
            // Only the five steps are tracked; the two info screens send no event.
            R.id.nav_br_agreement_mandatory -> tracking?.trackScreenCaldaVioCenterAgreementPersonalData()
            R.id.nav_br_agreement_data -> tracking?.trackScreenCaldaVioCenterAgreementOptions()
            R.id.nav_br_agreement_terms -> tracking?.trackScreenCaldaVioCenterAgreementTerms()
            R.id.nav_br_agreement_documents -> tracking?.trackScreenCaldaVioCenterAgreementDocs()
            R.id.smartFeedSuccessFragment -> tracking?.trackScreenCaldaVioEconomicSuccess()
        }
    }

    private fun onBackClick(view: View) {
        // On the start destination (the info screen), a failed pop means the back stack is empty, so the activity
        // is closed instead; any destination ID not listed, including feedback, ignores the
        // back button.
        when (navController?.currentDestination?.id) {
            R.id.nav_br_agreement_info_doc -> {
                // A null controller also yields a non-true result here, so the activity finishes
                // in that case too.
                if (navController?.popBackStack() != true) {
                    finish()
                }
            }
            // The popBackStack result is ignored for these destinations, so if nothing can be
            // popped the button simply does nothing.
            R.id.nav_br_agreement_mandatory, R.id.nav_br_agreement_data, R.id.nav_br_agreement_terms, R.id.termsFragment, R.id.nav_br_agreement_documents
            -> navController?.popBackStack()
        }
    }
}
