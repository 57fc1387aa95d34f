/*
 * Runs a multi-step flow inside a NavHostFragment whose navigation graph is built in code in
 * onCreate. The flow starts on an info doc screen and moves through personal data, options,
 * documents, terms and feedback, with a terms-detail screen reached from terms. A listener is
 * attached in onResume and removed in onPause. While it is attached, each destination change
 * blanks the toolbar title, toggles the header and may report the screen to an optional tracker.
 * The layout's own back button goes through onNavigationClick, which chooses pop or finish by
 * current destination, while the toolbar home item goes to onBackPressed.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial

import app.tracking.Tracker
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
import org.koin.core.context.GlobalContext
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoDocFragment
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment.BRMaterialDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment.BRMaterialDocumentsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment.BRMaterialMandatoryFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment.BRMaterialTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BrFeedbackFragment
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import kotlin.lazy

class BRmaterialContainerActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras, so the start screen gets its idOrigin only from the graph
         * default.
         */
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, BRmaterialContainerActivity::class.java)
        }
    }

    /**
     * Stays null until onCreate reads it from the host fragment, and every use goes through a safe
     * call, so calls made earlier do nothing.
     */
    private var navController: NavController? = null

    /**
     * Resolved on the first destination change and then cached. If no Koin context is started, it
     * is null for the life of the activity and every tracking call is skipped.
     */
    private val tracking by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }
    /**
     * Kept in a field so that onPause removes the same instance onResume added; a fresh lambda on
     * each call would not match and the old listener would stay attached.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        onDestinationChanged(controller, destination, arguments)
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The title is blanked on every change rather than set per step, so no step shows a title
        // left by the one before.
        findViewById<Toolbar>(ViewIds.toolbar).title = ""
        // The header is hidden only on the feedback destination and shown on every other
        // step.
        findViewById<View>(ViewIds.headerContainer).visibility =
            if (destination.id == R.id.nav_br_material_feedback) View.GONE else View.VISIBLE
        // Each step reports its own screen to the tracker; the info doc and info terms destinations are not tracked.
        when (destination.id) {
            R.id.nav_br_material_mandatory -> {
                tracking?.trackScreenCaldaVioMaterialPersonalData()
            }
            R.id.nav_br_material_data -> {
                tracking?.trackScreenCaldaVioMaterialOptions()
            }
            R.id.nav_br_material_terms -> {
                tracking?.trackScreenCaldaVioMaterialTerms()
            }
            R.id.nav_br_material_documents -> {
                tracking?.trackScreenCaldaVioMaterialDocs()
            }
            R.id.nav_br_material_feedback -> {
                // The feedback step reports the economic success screen event, the only event here
                // not named after the material flow.
                tracking?.trackScreenCaldaVioEconomicSuccess()
            }

            else -> {
                // Nothing
            }
        }

    }

    /**
     * This layout must contain the toolbar, headerContainer, backButton and the
     * nav_mgm_affiliation_container host, because they are looked up by id below and in the
     * destination listener.
     */
    override fun getLayoutResId() = R.layout.activity_mgm_affiliation_container

    // Moves the accessibility focus to the back button
    fun clickBackButton() {
        // Only moves focus and does not fire the click listener, so no navigation happens. The
        // layout must already be set, or the lookup finds no view.
        findViewById<AppCompatImageView>(ViewIds.backButton).performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }

    private fun onNavigationClick(view: View) {

        // Null when navController is unset or has no current destination; no branch matches then
        // and the click is ignored.
        val id = navController?.currentDestination?.id
        when (id) {
            // The info doc destination is the graph's start: back from here closes the activity once the
            // stack can no longer be popped.
            R.id.nav_br_material_info_doc -> {
                // popBackStack returns false when info doc is the only entry. For example, with
                // the stack [info doc] nothing pops and the activity finishes. If info doc was
                // opened again from documents, the stack is [..., documents, info doc], so the pop
                // succeeds and returns to documents.
                if (navController?.popBackStack() != true) {
                    finish()
                }
            }

            // From the other step screens the back button only pops the stack; the feedback destination is
            // not listed, so back on the feedback screen does nothing.
            R.id.nav_br_material_mandatory, R.id.nav_br_material_data, R.id.nav_br_material_terms,R.id.nav_br_material_info_terms, R.id.nav_br_material_documents -> {
                // The pop result is ignored here. These destinations are never the graph start, so
                // a back entry is normally below them.
                navController?.popBackStack()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().setGestionaEnabled(true)

        // The cast throws if the layout lacks this container or it holds another fragment type, so
        // that id must keep hosting a NavHostFragment.
        val navHostFragment : NavHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_mgm_affiliation_container) as NavHostFragment
        navController = navHostFragment.navController

        // The graph is built in code rather than inflated; its start destination is the info doc
        // page.
        navController?.let {
            // The arguments are the provider the fragment navigator is taken from, the graph id,
            // and the start destination id. That start is also what onNavigationClick treats as
            // the point where back can finish the activity.
            val navigationBuilder = NavGraphBuilder(
                it.navigatorProvider,
                R.id.navigation_br_material,
                R.id.nav_br_material_info_doc
            )
            // Start screen: it receives idOrigin, defaulting to "idBRMaterial", and its action
            // moves on to the personal data step.
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_info_doc, BRInfoDocFragment::class).apply {
                // Non-null with a default, so opening the start screen without arguments yields
                // idOrigin "idBRMaterial".
                argument("idOrigin") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = "idBRMaterial"
                }
                action(R.id.action_BRInfoDocFragment_to_BRSMaterialFragment) {
                    destinationId = R.id.nav_br_material_mandatory
                    // enter and exit play when moving forward, popEnter and popExit when this
                    // entry is popped, so back slides the opposite way.
                    navOptions {
                        anim {
                            enter = (R.anim.slide_in_right)
                            exit = (R.anim.slide_out_left)
                            popEnter = (R.anim.slide_in_left)
                            popExit = (R.anim.slide_out_right)
                        }

                    }
                }
            })
            // The step order follows the actions: info doc -> personal data -> options -> documents -> terms -> feedback.
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_mandatory, BRMaterialMandatoryFragment::class).apply {

                action(R.id.action_br_material_mandatory_to_br_material_data) {
                    destinationId = R.id.nav_br_material_data
                    navOptions {
                        anim {
                            enter = (R.anim.slide_in_right)
                            exit = (R.anim.slide_out_left)
                            popEnter = (R.anim.slide_in_left)
                            popExit = (R.anim.slide_out_right)
                        }

                    }
                }

            })
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_data, BRMaterialDataFragment::class).apply {
                // Declared nullable, so the caller may pass null for idProcedure when navigating
                // with this action.
                argument("idProcedure") {
                    type = NavType.StringType
                    nullable = true
                }
                // Data leads to documents, not to terms; the terms step comes after
                // documents.
                action(R.id.action_br_material_data_to_br_economic_study_soliciting_documents) {
                    destinationId = R.id.nav_br_material_documents
                    navOptions {
                        anim {
                            enter = (R.anim.slide_in_right)
                            exit = (R.anim.slide_out_left)
                            popEnter = (R.anim.slide_in_left)
                            popExit = (R.anim.slide_out_right)
                        }

                    }
                }
            })
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_terms, BRMaterialTermsFragment::class).apply {
                argument("idProcedure") {
                    type = NavType.StringType
                    nullable = true
                }
                // Defined without navOptions, so the terms-detail screen opens without the slide
                // animations. Because urlTerms is non-null with no default, the terms fragment
                // must supply it when using this action.
                action(R.id.action_br_terms_to_informative_page_data) {
                    destinationId = R.id.nav_br_material_info_terms
                }
                // Moving to feedback does not clear the stack, but onNavigationClick has no branch
                // for feedback, so the layout's back button stays inactive there.
                action(R.id.action_br_terms_to_request_send) {
                    destinationId = R.id.nav_br_material_feedback
                    navOptions {
                        anim {
                            enter = (R.anim.slide_in_right)
                            exit = (R.anim.slide_out_left)
                            popEnter = (R.anim.slide_in_left)
                            popExit = (R.anim.slide_out_right)
                        }

                    }
                }
            })
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_documents, BRMaterialDocumentsFragment::class).apply {
                argument("idProcedure") {
                    type = NavType.StringType
                    nullable = true
                }
                // Points back to the start screen without animation and pushes a new info doc
                // entry on top, which changes what back does there.
                action(R.id.action_br_special_material_documents_to_economic_study_pdf_view) {
                    destinationId = R.id.nav_br_material_info_doc
                }
                action(R.id.action_br_special_material_documents_to_request_done_generic) {
                    destinationId = R.id.nav_br_material_terms
                    navOptions {
                        anim {
                            enter = (R.anim.slide_in_right)
                            exit = (R.anim.slide_out_left)
                            popEnter = (R.anim.slide_in_left)
                            popExit = (R.anim.slide_out_right)
                        }

                    }
                }
            })
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_feedback, BrFeedbackFragment::class).apply {
                // Both feedback texts are optional strings, and BrFeedbackFragment receives null
                // for any that the caller leaves out.
                argument("feedTitle") {
                    type = NavType.StringType
                    nullable = true
                }
                argument("feedSubtitle") {
                    type = NavType.StringType
                    nullable = true
                }
            })
            // The terms-detail screen has no incoming action here, so it is only reached by
            // navigating to the info terms id directly, and urlTerms must then be given.
            navigationBuilder.destination(FragmentNavigatorDestinationBuilder(navigationBuilder.provider.getNavigator(FragmentNavigator::class.java),R.id.nav_br_material_info_terms, BRInfoTermsFragment::class).apply {
                argument("urlTerms") {
                    type = NavType.StringType
                    nullable = false
                }
            })
            // Collects the seven destinations declared above into one graph under
            // navigation_br_material.
            val graph = navigationBuilder.build()
            // Assigning the graph opens the start destination, so the listener added later in
            // onResume sees the info doc page first.
            it.graph = graph

        }
        // Set outside the let block, so the listener exists even if the controller is missing;
        // clicks then fall to no branch.
        findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
            onNavigationClick(it)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Goes through onBackPressed rather than onNavigationClick, so the per-destination pop and
        // finish rules there are not applied to this item.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing it here means header, title and tracking updates happen only while resumed; a
        // destination change made while paused is not reported.
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so each
        // return to the foreground reports the visible step to the tracker again.
        navController?.addOnDestinationChangedListener(destinationListener)
    }


}
