/*
 * Hosts the employment exchange screens in one activity whose navigation graph is built in code in
 * onCreate. The menu is the start destination and gets the section list from the launching intent
 * as a default argument. From the menu the user reaches the CV, offers and renewal screens. Offers
 * lead to a job list and job details, and several screens can end in a shared feedback screen. A
 * destination listener, attached only between onResume and onPause, sets the toolbar title, fires
 * one tracking call per screen and hides the app bar on feedback, while a custom back arrow either
 * finishes the activity or navigates up.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.management.GenericFeedbackFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExCVFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExMenuFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExOfferFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExOfferJobsDetailsFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExOfferJobsFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.fragments.EmploymentExRenewalClaimsFragment
import es.valrelor.clubonce.R
import org.koin.core.context.GlobalContext
import app.tracking.Tracker
import util.hide
import util.showBackArrow

class EmploymentExchangeContainerActivity : BaseActivity() {

    companion object {

        /**
         * Packs the sections list and the title under ARG_SECTIONS and ARG_TITLE. getSections and
         * getSectionTitle read them back with casts to non-null types, so any other way of
         * starting this activity must supply both extras.
         */
        fun newIntent(
            context: Context,
            sections: ArrayList<SectionModel>,
            title: String
        ): Intent {
            return Intent(context, EmploymentExchangeContainerActivity::class.java).apply {
                putExtra(ARG_SECTIONS, sections)
                putExtra(ARG_TITLE, title)
            }
        }

        /**
         * Both keys must stay distinct and match what getSections and getSectionTitle read.
         */
        const val ARG_SECTIONS = "extra." + "sections"
        const val ARG_TITLE = "extra." + "title"
    }

    /**
     * The layout must hold the nav host, toolbar, app bar and arrow views that are looked up by id
     * below.
     */
    override fun getLayoutResId(): Int = R.layout.activity_employment_exchange_container

    /**
     * Assigned once in onCreate from the nav host; it is nullable, so the lifecycle callbacks and
     * the arrow click use safe calls.
     */
    private var navController: NavController? = null

    /**
     * Resolved lazily from the Koin global context. It stays null when Koin has not been started,
     * and then every tracking call in onDestinationChanged is skipped.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }

    /**
     * Kept as one field so the exact instance added in onResume is the one removed in onPause; a
     * new lambda passed to remove would not match.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            this.onDestinationChanged(controller, destination, arguments)
    }

    /**
     * Maps the destination id to a toolbar title and a screen-tracking call, then sets the app bar
     * visibility. For example, moving to job details tracks that screen, titles the toolbar with
     * job_board_detail_title and leaves the app bar visible. Moving to feedback tracks nothing,
     * sets an empty title and hides the app bar.
     */
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbarContainerActivity)
        val title = when (destination.id) {
            // The menu is the only screen titled from the intent, so it depends on the ARG_TITLE
            // extra.
            R.id.employment_exchange_menu_destination -> {
                tracking?.trackScreenEmploymentExMenu()
                getSectionTitle()
            }

            R.id.employment_exchange_cv_destination -> {
                tracking?.trackScreenEmploymentExCv()
                ""
            }

            R.id.employment_exchange_offer_destination -> {
                tracking?.trackScreenEmploymentExOffers()
                ""
            }

            R.id.employment_exchange_offer_jobs_destination -> {
                toolbar.showBackArrow()
                tracking?.trackScreenEmploymentExOffersJobs()
                getString(R.string.job_board_results_title)
            }

            R.id.employment_exchange_offer_jobs_details_destination -> {
                toolbar.showBackArrow()
                tracking?.trackScreenEmploymentExOffersJobDetails()
                getString(R.string.job_board_detail_title)
            }

            R.id.employment_exchange_renewal_destination -> {
                tracking?.trackScreenEmploymentExRenewal()
                ""
            }

            // Feedback gets no tracking call and an empty title; the app bar is hidden further
            // down anyway.
            R.id.generic_feedback_destination -> ""

            else -> getString(R.string.section_management_employment_exchange)
        }

        toolbar.title = title

        // Runs for every destination, after the title is set.
        toolbar.showBackArrow()

        val appBar = findViewById<View>(R.id.appBarContainerActivity)
        // Only the feedback destination hides the app bar; every other id, including the fallback
        // branch, shows it.
        appBar.visibility = if (destination.id != R.id.generic_feedback_destination)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Casting to a non-null type throws if the extras or the ARG_SECTIONS entry are missing.
     */
    fun getSections(): ArrayList<SectionModel> =
        intent.extras?.get(ARG_SECTIONS) as ArrayList<SectionModel>

    /**
     * Throws the same way when ARG_TITLE is absent; it is called whenever the menu destination is
     * shown.
     */
    fun getSectionTitle(): String =
        intent.extras?.get(ARG_TITLE) as String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the layout declares a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_employment_ex_container) as NavHostFragment
        navController = navHostFragment.navController

        getPresenter().setGestionaEnabled(true)

        val controller = navController
        if (controller != null) {
            // Setting the graph opens the start destination (the menu). The listener is not
            // attached yet, because it is added in onResume; at that point NavController calls it
            // at once for the current destination, so the menu title and tracking still happen.
            controller.graph = controller.createGraph(
                R.id.employment_exchange_nav_graph,
                R.id.employment_exchange_menu_destination
            ) {
                fragment<EmploymentExMenuFragment>(R.id.employment_exchange_menu_destination) {
                    // getSections() is evaluated once, here, and becomes the default, so the menu
                    // receives the intent's list without any explicit arguments being passed.
                    argument("sections") {
                        nullable = true
                        defaultValue = getSections()
                    }

                    // Hosted fragments navigate by these action ids. Each action slides the new
                    // screen in from the right and reverses the slide when popped; the same
                    // animation set is repeated for every action below.
                    action(R.id.employment_ex_cv_fragment) {
                        destinationId = R.id.employment_exchange_cv_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }

                    action(R.id.employment_ex_offer_fragment) {
                        destinationId = R.id.employment_exchange_offer_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }

                    action(R.id.employment_ex_renewal_fragment) {
                        destinationId = R.id.employment_exchange_renewal_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                // From the CV screen the only exit declared besides back is the shared feedback
                // screen.
                fragment<EmploymentExCVFragment>(R.id.employment_exchange_cv_destination) {
                    action(R.id.employment_exchange_generic_feedback) {
                        destinationId = R.id.generic_feedback_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                // Offers lead to the job list, which leads to job details; that chain is why both
                // inner screens get a back arrow and fixed titles in onDestinationChanged.
                fragment<EmploymentExOfferFragment>(R.id.employment_exchange_offer_destination) {
                    action(R.id.employment_ex_offer_jobs_fragment) {
                        destinationId = R.id.employment_exchange_offer_jobs_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                fragment<EmploymentExOfferJobsFragment>(R.id.employment_exchange_offer_jobs_destination) {
                    action(R.id.employment_ex_offer_jobs_details_fragment) {
                        destinationId = R.id.employment_exchange_offer_jobs_details_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                    // The job list can also jump straight to feedback without passing through
                    // details.
                    action(R.id.employment_exchange_generic_feedback) {
                        destinationId = R.id.generic_feedback_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                fragment<EmploymentExOfferJobsDetailsFragment>(R.id.employment_exchange_offer_jobs_details_destination) {
                    action(R.id.employment_exchange_generic_feedback) {
                        destinationId = R.id.generic_feedback_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                fragment<EmploymentExRenewalClaimsFragment>(R.id.employment_exchange_renewal_destination) {
                    action(R.id.employment_exchange_generic_feedback) {
                        destinationId = R.id.generic_feedback_destination
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left

                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }

                // Feedback takes an optional title and subtitle as nullable strings and declares
                // no actions, so it is left only by popping the back stack.
                fragment<GenericFeedbackFragment>(R.id.generic_feedback_destination) {
                    argument("feedTitle") {
                        type = NavType.StringType
                        nullable = true
                    }
                    argument("feedSubtitle") {
                        type = NavType.StringType
                        nullable = true
                    }
                }
            }
        }

        // The custom arrow finishes the activity at the menu and navigates up from the five inner
        // screens. On feedback, or with no current destination, the when has no matching branch,
        // so a tap is ignored.
        findViewById<AppCompatImageView>(R.id.arrowBack).setOnClickListener { view ->
            when (navController?.currentDestination?.id) {
                R.id.employment_exchange_menu_destination -> finish()

                R.id.employment_exchange_cv_destination,
                R.id.employment_exchange_offer_destination,
                R.id.employment_exchange_offer_jobs_destination,
                R.id.employment_exchange_offer_jobs_details_destination,
                R.id.employment_exchange_renewal_destination -> navController?.navigateUp()
            }
        }
    }

    /**
     * The toolbar home item goes through onBackPressed, the same path as the system back button,
     * instead of the custom arrow's logic.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Detaching here means destination changes while the activity is paused update neither the
     * toolbar nor tracking.
     */
    override fun onPause() {
        super.onPause()
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-adding on every resume also replays the current destination, which refreshes the
        // title and re-fires its tracking call after returning to this activity.
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Public so hosted screens can hide the custom arrow; nothing in this activity shows it again.
     */
    fun hideArrowBack() {
        findViewById<AppCompatImageView>(R.id.arrowBack).hide()
    }
}
