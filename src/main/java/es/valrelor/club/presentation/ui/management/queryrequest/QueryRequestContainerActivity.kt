/*
 * Hosts the query request flow: it sets up a toolbar with an up button, asks the view model to
 * load request types, and builds a two-destination navigation graph in code. On that graph the
 * form fragment can move to the request made screen. Screen tracking is tied to destination
 * changes through a listener that is attached only between onResume and onPause. The toolbar home
 * item and the custom back button take different paths: the toolbar one acts as a system back
 * press, while the button decides from the current destination.
 */
package es.valrelor.club.presentation.ui.management.queryrequest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_query_request_container.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.tracking.Tracker as Tracker2

class QueryRequestContainerActivity : BaseActivity() {

    /**
     * Activity-scoped instance; the fragments obtain this same instance through sharedViewModel,
     * so the types loaded here reach the form.
     */
    private val viewModel: QueryRequestViewModel by viewModel()
    /**
     * Resolved lazily from Koin's global context; when no context exists this is null, and the
     * safe calls in destinationListener skip tracking.
     */
    private val tracking by lazy{
        GlobalContext.getOrNull()?.get<Tracker2>()
    }
    /**
     * Null until onCreate reads it from the NavHostFragment; every use goes through a safe call.
     */
    private var navController : NavController? = null

    companion object {
        fun newIntent(context: Context) : Intent =
            Intent(context, QueryRequestContainerActivity::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_query_request_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        title = ""
        getPresenter().setGestionaEnabled(true)

        // Runs on every onCreate, including recreation after a configuration change, while the
        // view model instance itself survives that recreation.
        viewModel.loadRequestTypes()

        // The cast throws ClassCastException if the layout's container is not a NavHostFragment.
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_query_request_container) as NavHostFragment

        navController = navHostFragment.navController
        navController?.let { navController ->
            // Graph 1 starts at destination 2 (request form); destination 3 is the request made screen, reached by action 10
            val graph =
                NavGraphBuilder(navController.navigatorProvider, 1, 2).apply {
                    // These ids must match the ones checked in destinationListener and
                    // handleBackClick, and the action id that QueryRequestFragment navigates with.
                    fragment<QueryRequestFragment>(2) {
                        action(10) {
                            destinationId = 3
                            navOptions {
                                // Enter and exit animate the forward move to the made screen;
                                // popEnter and popExit play in reverse when navigating back up.
                                anim {
                                    enter = R.anim.slide_in_right
                                    exit = R.anim.slide_out_left
                                    popEnter = R.anim.slide_in_left
                                    popExit = R.anim.slide_out_right
                                }
                            }
                        }

                    }
                    fragment<QueryRequestMadeFragment>(3)
                }.build()
            navController.setGraph(graph)
        }

        backButton.setOnClickListener{ view ->
            handleBackClick(view)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is consumed here, and it is treated as a system back press rather
        // than going through handleBackClick.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // When a current destination exists, adding the listener invokes it immediately, so each
        // resume tracks the visible screen again.
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Initialized during construction, before any lifecycle callback, so onResume and onPause
     * always see a non-null listener.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
        when (destination.id) {
            2 ->
                tracking?.trackScreenQueryRequest()
            3 ->{
                tracking?.trackScreenQueryRequestMade()
            }
        }
    }

    /**
     * Any other destination, or a null controller, makes the click do nothing.
     */
    private fun handleBackClick(view: View){
        val currentDestinationId: Int? = this.navController?.currentDestination?.id

        // The form closes the activity; the request made screen goes back to the form
        when (currentDestinationId) {
            2 -> finish()
            3 -> this.navController?.navigateUp()
        }
    }
}
