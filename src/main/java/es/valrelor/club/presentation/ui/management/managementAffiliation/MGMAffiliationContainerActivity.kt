/*
 * Hosts a navigation graph built in code, in which a menu screen receives the section list passed
 * in the launch intent and offers four detail screens, each of which can move on to a shared
 * feedback screen. A destination listener, attached in onResume and detached in onPause, sets the
 * toolbar title, reports screen views to an optional tracker and hides the back container on the
 * feedback screen. The custom back button closes the activity from the menu and steps back from
 * the detail screens. Callers should launch through createIntent so the sections extra exists
 * before onCreate builds the graph.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation

import app.tracking.Tracker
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
import es.valrelor.club.presentation.ui.management.managementAffiliation.fragments.MGMAffiliationCardRenewalFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.fragments.MGMAffiliationCertificationsFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.fragments.MGMAffiliationMenuFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.fragments.MGMAffiliationOphthalmologicalCertFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.fragments.MGMAffiliationVisualConditionsFragment
import es.valrelor.clubonce.R
import org.koin.core.context.GlobalContext
import es.valrelor.clubonce.R.id as ViewIds

class MGMAffiliationContainerActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Stores the list under "extra.sections", the same key the sections getter reads, so the
         * two strings must stay identical.
         */
        fun createIntent(context: Context, sections: ArrayList<SectionModel>): Intent {
            val intent = Intent(context, MGMAffiliationContainerActivity::class.java)
            intent.putExtra("extra.sections", sections)
            return intent
        }
    }

    /**
     * Stays null until onCreate finds the NavHostFragment; every use goes through ?., so calls
     * made before then do nothing.
     */
    private var navController: NavController? = null

    /**
     * Resolved on first use, and only if a Koin application is running; otherwise it stays null
     * and every tracking call below is skipped.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }

    /**
     * Held in a field so that onPause removes the same instance that onResume added; a new lambda
     * at each call could never be removed.
     */
    private val navListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        onDestinationChanged(controller, destination)
    }

    val sections: ArrayList<SectionModel>
        get() {
            // Reads the intent again on every access; if the extra is missing, casting null to
            // this non-null type throws.
            @Suppress("UNCHECKED_CAST")
            return intent.extras?.get("extra.sections") as ArrayList<SectionModel>
        }

    // Destination ids: 2 menu, 3 card renewal, 4 visual conditions, 5 certifications,
    // 6 ophthalmological certificate, 7 feedback
    private fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        // The menu (2) and any unknown id get the affiliation section title, while the detail
        // screens and feedback clear it. For example, arriving at 4 logs the visual conditions
        // screen and sets an empty title. Feedback (7) logs no screen view.
        val title: String = when (destination.id) {
            2 -> {
                tracking?.trackScreenMgmAffiliationMenu()
                getString(R.string.section_management_management_affiliation)
            }
            3 -> {
                tracking?.trackScreenMgmAffiliationCardRenewal()
                ""
            }
            4 -> {
                tracking?.trackScreenMgmAffiliationVisualConditions()
                ""
            }
            5 -> {
                tracking?.trackScreenMgmAffiliationCertification()
                ""
            }
            6 -> {
                tracking?.trackScreenMgmAffiliationOphCert()
                ""
            }
            7 -> ""
            else -> getString(R.string.section_management_management_affiliation)
        }

        toolbar.title = title

        // Hiding the container on feedback (7) matches onBackButtonClick, which has no branch for
        // that id.
        findViewById<View>(ViewIds.backContainer).visibility=
            if (destination.id == 7) View.GONE else View.VISIBLE
    }

    private fun onBackButtonClick(view: View) {
        // Ids 3 to 6 are reached only through the menu's actions, so navigateUp returns to the
        // menu; 7 or a null destination falls through and does nothing.
        when(navController?.currentDestination?.id) {
            2 -> finish()
            3, 4, 5, 6 -> navController?.navigateUp()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_mgm_affiliation_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the container holds no fragment or a fragment of another type, so the layout
        // must declare a NavHostFragment with this id.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_mgm_affiliation_container) as NavHostFragment).navController
        getPresenter().setGestionaEnabled(true)
        navController?.let { controller ->
            // Graph 1 starting at the menu (2); every screen after the menu leads to the feedback (7)
            controller.graph = controller.createGraph(id = 1, startDestination = 2) {
                fragment<MGMAffiliationMenuFragment>(2) {
                    // The sections list, read when the graph is built, becomes this argument's
                    // default, so the menu fragment gets it in its arguments without any bundle
                    // passed at navigation time.
                    argument("sections") {
                        nullable = true
                        defaultValue = sections
                    }
                    // Actions 10 to 13 lead from the menu to destinations 3 to 6 with the same
                    // slide set: forward screens enter from the right, and popping reverses the
                    // slide.
                    action(10) {
                        destinationId = 3
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left
                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }

                    action(11) {
                        destinationId = 4
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left
                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }

                    action(12) {
                        destinationId = 5
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left
                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }

                    action(13) {
                        destinationId = 6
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

                fragment<MGMAffiliationCardRenewalFragment>(3) {
                    // Every detail screen declares its own action 14 to feedback, so a fragment
                    // can navigate with 14 without knowing which screen it is. Each copy must be
                    // kept pointing at 7.
                    action(14) {
                        destinationId = 7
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

                fragment<MGMAffiliationVisualConditionsFragment>(4) {
                    action(14) {
                        destinationId = 7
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

                fragment<MGMAffiliationCertificationsFragment>(5) {
                    action(14) {
                        destinationId = 7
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

                fragment<MGMAffiliationOphthalmologicalCertFragment>(6) {
                    action(14) {
                        destinationId = 7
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

                fragment<GenericFeedbackFragment>(7) {
                    // Title and subtitle come as nullable strings from the navigate call made by
                    // whichever detail screen finishes.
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
        // Wired after the graph is set, so a tap always finds a current destination to branch on.
        findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
            onBackButtonClick(it)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                // The toolbar home item uses the system back handling, not the id rules in
                // onBackButtonClick.
                onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops title and tracking updates for changes that happen while
        // the activity is not in the foreground.
        navController?.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so each
        // resume re-applies the title and visibility and logs the current screen again.
        navController?.addOnDestinationChangedListener(navListener)
    }
}
