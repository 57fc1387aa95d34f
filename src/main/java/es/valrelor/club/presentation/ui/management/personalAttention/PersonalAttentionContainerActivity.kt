/*
 * Hosts the personal attention flow in a NavHostFragment whose graph is built in code with plain
 * integer ids: 2 is the form (start), 3 is service selection and 4 is a feedback screen. The same
 * ids are used by the destination listener for screen tracking and title visibility, and by the
 * custom back button. The listener is attached in onResume and detached in onPause, so tracking
 * and title updates only happen while the activity is in the foreground.
 */
package es.valrelor.club.presentation.ui.management.personalAttention

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.tracking.Tracker
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.management.GenericFeedbackFragment
import es.valrelor.club.presentation.ui.management.personalAttention.fragments.PersonalAttentionFormFragment
import es.valrelor.club.presentation.ui.management.personalAttention.fragments.PersonalAttentionServicesSelectionFragment
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import org.koin.core.context.GlobalContext

class PersonalAttentionContainerActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, PersonalAttentionContainerActivity::class.java)
    }

    /**
     * Resolved lazily from Koin's global context. It is null if Koin is not started, and every
     * tracking call uses ?. so it is then skipped.
     */
    private val tracking: Tracker? by lazy { GlobalContext.getOrNull()?.get() }
    private var navController: NavController? = null

    override fun getLayoutResId(): Int = R.layout.activity_personal_attention_container

    /**
     * Writes into the title container that onDestinationChanged hides on the feedback screen, so a
     * title set there stays invisible.
     */
    fun setToolbarTitle(title: String) {
        findViewById<View>(ViewIds.titleContainer).findViewById<TextView>(ViewIds.titleText).text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        title = ""

        getPresenter().setGestionaEnabled(true)

        // The unchecked cast throws if nav_container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_container
        ) as NavHostFragment
        navController = navHostFragment.navController

        navController?.let { controller ->
            // Destination ids: 2 = form, 3 = services selection, 4 = feedback
            val graph = controller.createGraph(
                id = 1,
                startDestination = 2
            ) {
                fragment<PersonalAttentionFormFragment>(2) {
                    // Action 10 moves the form to service selection, sliding in from the right and
                    // reversing on pop.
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
                    // Action 11 moves the form straight to feedback with the same slide
                    // animations.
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
                }
                fragment<PersonalAttentionServicesSelectionFragment>(
                    3
                ) {}
                fragment<GenericFeedbackFragment>(4) {
                    // Both feedback arguments are nullable strings, so action 11 can reach the
                    // feedback screen without supplying them.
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

            // Assigning the graph navigates to its start destination.
            controller.graph = graph
        }

        findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener { onBackClick(it) }
    }

    /**
     * Kept as one instance so the same object passed to addOnDestinationChangedListener can later
     * be removed.
     */
    private val backStackListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        onDestinationChanged(controller, destination, arguments)
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Destination 4 matches neither branch, so the feedback screen is not tracked.
        when (destination.id) {
            2 -> tracking?.trackScreenPersonalAttention()
            3 -> tracking?.trackScreenPersonalAttentionServicesSelection()
        }

        findViewById<View>(ViewIds.titleContainer).visibility =
            if (destination.id == 4) View.GONE
            else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow goes through the system back handling, not onBackClick, so it
            // also works on the feedback screen.
            android.R.id.home -> { onBackPressed(); true }
            else -> super.onOptionsItemSelected(item)
        }

    private fun onBackClick(view: View) {
        // From the form the activity finishes, from service selection the stack pops back to the
        // form, and on feedback or an unknown destination nothing happens.
        when (navController?.currentDestination?.id) {
            2 -> finish()
            3 -> navController?.popBackStack()
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here matches the attach in onResume, so the listener is never registered
        // twice.
        navController?.removeOnDestinationChangedListener(backStackListener)
    }

    override fun onResume() {
        super.onResume()
        navController?.addOnDestinationChangedListener(backStackListener)
    }
}
