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

import tracking.Tracker

import es.valrelor.clubonce.R.id as ViewIds

class BRAgreementContainerActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BRAgreementContainerActivity::class.java)
        }
    }

    private var navController: NavController? = null
    /**
     * Resolved lazily and allowed to be null, so when Koin has not been started tracking calls are
     * skipped instead of failing.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.koin?.get<Tracker>()
    }

    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }

    override fun getLayoutResId(): Int {
        return R.layout.activity_benefits_request_container
    }

    // Moves the accessibility focus to the back button
    fun performBackClick() {
        // Only accessibility focus moves; no click is sent, so navigation does not change.
        findViewById<AppCompatImageView>(ViewIds.backButton).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.setEnabled(true)

        // Handle Navigation Graph
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_benefits_request_container) as NavHostFragment
        navController = fragment.navController
        navController?.let { controller ->
            val graph = NavGraphBuilder(controller.navigatorProvider, 30, 36)

            // Infoship
            val infoShip = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 36, BRInfoDocFragment::class)
            // The argument is declared non-null with a default, so the start destination always
            // receives "idOrigin" even when the activity is opened without extras.
            infoShip.argument("idOrigin") {
                type = NavType.StringType
                nullable = false
                defaultValue = "idBRAgreement"
            }
            // Action 40 leads from the info screen to the mandatory screen (31), using the same
            // slide animations as the other forward steps.
            infoShip.action(40) {
                destinationId = 31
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
            val procedureMandatory = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 31, BRAgreementMandatoryFragment::class)
            procedureMandatory.action(36) {
                destinationId = 32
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
            val procedureMain = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 32, BRAgreementDataFragment::class)
            procedureMain.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            // Both Main (32) and Terms (33) lead on to Documents (34), through actions 38 and 39.
            procedureMain.action(38) {
                destinationId = 34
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
            val procedureTerms = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 33, BRAgreementTermsFragment::class)
            procedureTerms.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            procedureTerms.action(39) {
                destinationId = 34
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
            val procedureDocuments = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 34, BRAgreementDocumentsFragment::class)
            procedureDocuments.argument("idProcedure") {
                type = NavType.StringType
                nullable = true
            }
            // Documents (34) moves forward to Terms (33), so Terms can be reached either from
            // Documents or directly from Main's flow.
            procedureDocuments.action(37) {
                destinationId = 33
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
            val feedback = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 35, BrFeedbackFragment::class)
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
            val infoTerms = FragmentNavigatorDestinationBuilder(graph.provider[FragmentNavigator::class], 41, BRInfoTermsFragment::class)
            // Declared non-null without a default, so navigating to destination 41 without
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

    override fun onPause() {
        super.onPause()
        // The listener is removed while paused and added again in onResume, so screen-view
        // tracking only fires while the activity is in the foreground.
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener also fires it at once for the current destination, so returning to
        // the activity tracks the visible screen again.
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home button goes through the system back handling, not through onBackClick.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The title is cleared on every destination change, so nothing from a previous screen
        // stays in the toolbar.
        findViewById<Toolbar>(ViewIds.toolbar).title = ""
        // Destination 35 is the feedback screen; the shared header is hidden only there and shown
        // for every other destination.
        findViewById<View>(ViewIds.headerView).visibility = if (destination.id == 35) {
            View.GONE
        } else {
            View.VISIBLE
        }

        when (destination.id) {
            // Only destinations 31 to 35 are tracked; the info screens 36 and 41 send no event.
            31 -> tracking?.trackAgreementMandatory()
            32 -> tracking?.trackAgreementData()
            33 -> tracking?.trackAgreementTerms()
            34 -> tracking?.trackAgreementDocuments()
            35 -> tracking?.trackAgreementFeedback()
        }
    }

    private fun onBackClick(view: View) {
        // On the start destination 36, a failed pop means the back stack is empty, so the activity
        // is closed instead; any destination ID not listed, including feedback 35, ignores the
        // back button.
        when (navController?.currentDestination?.id) {
            36 -> {
                if (navController?.popBackStack() != true) {
                    finish()
                }
            }
            // These destinations only pop one step, so the activity stays open even if the pop
            // fails.
            31, 32, 33, 41, 34
            -> navController?.popBackStack()
        }
    }
}
