/*
 * Hosts the screens of an economic benefits request and builds their navigation graph in code
 * inside onCreate, with the menu screen as the start destination. The section list comes in
 * through the launching intent (see createIntent) and reaches the menu screen as the default value
 * of its "sections" argument. While the activity is resumed, a destination listener sets the
 * toolbar title, sends one tracking screen event for each known destination and hides topAppBar on
 * the feedback screen. The close icon either finishes the activity on the menu screen or pops one
 * back stack entry on the other listed screens.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment

import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoDocFragment
import es.valrelor.club.presentation.ui.management.caldavio.BRInfoTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicDocumentsFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicJobDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicMandatoryFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicMenuFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicSocialBenefitsDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicStudyDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments.BREconomicTermsFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BrFeedbackFragment
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_benefits_request_container.*
import app.tracking.Tracker

class BReconomicContainerActivity : BaseActivity() {

    /**
     * Resolved lazily on first use and nullable; every use below goes through ?. so a null tracker
     * just means no screen events are sent.
     */
    private val tracking: Tracker? by lazy(TrackingLookup)
    /**
     * Read again from the launching intent's extras on each access, under the same key
     * createIntent writes.
     */
    private val sections: ArrayList<SectionModel>
        get() = intent.extras?.get(EXTRA_SECTIONS) as ArrayList<SectionModel>

    /**
     * Readable from outside the activity but assigned only in onCreate; it stays null until then,
     * and every use goes through ?.
     */
    var navController: NavController? = null
        private set

    /**
     * Runs on each destination change while registered between onResume and onPause. The title is
     * set only on the menu screen and cleared everywhere else, so a later screen never keeps the
     * menu title.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        // Update the topAppBar title and visibility
        title_toolbar_popup.text = if (destination.id == R.id.nav_benefits_request_economic_menu)
            getString(R.string.section_management_economic_benefits_nav_title) else ""
        // Each listed destination maps to exactly one tracking call; for example, reaching
        // nav_benefit_request_job sends trackScreenCaldaVioEconomicEmploymentOptions with an empty
        // title. The info doc and info terms destinations are not listed, so they send no screen
        // event.
        when (destination.id) {
            R.id.nav_benefits_request_economic_menu -> {
                tracking?.trackScreenCaldaVioEconomicMenu()

            }
            R.id.nav_benefit_request_detail ->{
                tracking?.trackScreenCaldaVioEconomicEmploymentPersonalData()
            }
            R.id.nav_benefit_request_terms ->{
                tracking?.trackScreenCaldaVioEconomicStudyPersonalData()
            }
            R.id.nav_benefit_request_mandatory ->{
                tracking?.trackScreenCaldaVioEconomicSocialPersonalData()
            }
            R.id.nav_benefit_request_job ->{
                tracking?.trackScreenCaldaVioEconomicEmploymentOptions()
            }
            R.id.nav_benefit_request_study ->{
                tracking?.trackScreenCaldaVioEconomicStudyOptions()
            }
            R.id.nav_benefit_request_social ->{
                tracking?.trackScreenCaldaVioEconomicSocialOptions()
            }
            R.id.nav_benefit_request_accept_terms_b ->{
                tracking?.trackScreenCaldaVioEconomicEmploymentTerms()
            }
            R.id.nav_benefit_request_next_page ->{
                tracking?.trackScreenCaldaVioEconomicStudyTerms()
            }
            R.id.nav_benefit_request_accept_terms_c ->{
                tracking?.trackScreenCaldaVioEconomicSocialTerms()
            }
            R.id.nav_benefit_request_docs_b ->{
                tracking?.trackScreenCaldaVioEconomicEmploymentDocs()
            }
            R.id.nav_benefit_request_docs_b1 ->{
                tracking?.trackScreenCaldaVioEconomicStudyDocs()
            }
            R.id.nav_benefit_request_docs_c ->{
                tracking?.trackScreenCaldaVioEconomicSocialDocs()
            }
            R.id.nav_benefit_request_feedback_generic ->{
                tracking?.trackScreenCaldaVioEconomicSuccess()
            }


        }

        // Only the feedback screen hides topAppBar; every other destination, listed above or not,
        // shows it again, so returning from feedback restores the bar.
        val bottomNavIsVisible = destination.id != R.id.nav_benefit_request_feedback_generic
        topAppBar.visibility = if (bottomNavIsVisible) View.VISIBLE else View.GONE
    }

    /**
     * The menu is the start destination, so closing there finishes the activity instead of
     * popping. Each other listed destination pops one entry. A null controller, a null current
     * destination or an unlisted one (the feedback screen) does nothing.
     */
    private fun onNavigateUpClick(view: View) {
        val currentDestinationId = navController?.currentDestination?.id
        when (currentDestinationId) {
            R.id.nav_benefits_request_economic_menu -> {
                finish()
            }
            R.id.nav_benefit_request_detail -> navController?.popBackStack()
            R.id.nav_benefit_request_terms -> navController?.popBackStack()
            R.id.nav_benefit_request_mandatory -> navController?.popBackStack()
            R.id.nav_benefit_request_job -> navController?.popBackStack()
            R.id.nav_benefit_request_study -> navController?.popBackStack()
            R.id.nav_benefit_request_social -> navController?.popBackStack()
            R.id.nav_benefit_request_accept_terms_b -> navController?.popBackStack()
            R.id.nav_benefit_request_accept_terms_c -> navController?.popBackStack()
            R.id.nav_benefit_request_next_page -> navController?.popBackStack()
            R.id.nav_benefit_request_docs_b -> navController?.popBackStack()
            R.id.nav_benefit_request_docs_b1 -> navController?.popBackStack()
            R.id.nav_benefit_request_docs_c -> navController?.popBackStack()
            R.id.nav_benefit_request_info_doc -> navController?.popBackStack()
            R.id.nav_BR_Info_terms -> navController?.popBackStack()
        }
    }

    /**
     * Supplies the container layout that holds nav_benefits_request_container, topAppBar,
     * title_toolbar_popup and icon_close_imageView, all of which are looked up below.
     */
    override fun getLayoutResId(): Int = R.layout.activity_benefits_request_container

    /**
     * Asks the accessibility framework to move focus onto the close icon, so a screen reader then
     * announces it.
     */
    fun focusNavigationButton(){
        icon_close_imageView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
    }

    /**
     * super.onCreate must run first so the layout exists before the nav host fragment and the
     * close icon are looked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().setGestionaEnabled(true)
        // The view with this id must hold a NavHostFragment; anything else makes the cast throw
        // ClassCastException.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_benefits_request_container) as NavHostFragment
        navController = navHostFragment.navController
        navController?.let { navC ->
            // Build the navigation graph of the economic benefits request
            val navGraph = navC.createGraph(
                R.id.navigation_benefits_request_economic,
                R.id.nav_benefits_request_economic_menu
            ) {
                fragment<BREconomicMenuFragment>(R.id.nav_benefits_request_economic_menu) {
                    // The default value is the list read from the intent when the graph is built,
                    // so the menu screen gets the sections without explicit navigation arguments.
                    argument("sections") {
                        nullable = true
                        defaultValue = sections
                    }
                    // This is the only action in the graph that spells out its animations inline.
                    action(R.id.action_benefits_request_economic_menu_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                        // The same slide animations as the forward actions built by the pieces.
                        navOptions {
                            anim {
                                enter = R.anim.slide_in_right //entrada
                                exit = R.anim.slide_out_left //salida
                                popEnter = R.anim.slide_in_left //regresar
                                popExit = R.anim.slide_out_right
                            }
                        }
                    }
                }
                fragment<BRInfoDocFragment>(R.id.nav_benefit_request_info_doc) {
                    // idOrigin (a String) must be passed; hideButtonInfoDoc defaults to false. The
                    // three forward actions lead to the personal data screen of each type.
                    argument("idOrigin", OnCreateArgument2_1)
                    argument("hideButtonInfoDoc", OnCreateArgument2_2)
                    action(R.id.action_BRInfoDocFragment_to_BREconomicSEmploymentFragment, OnCreateAction2_3)
                    action(R.id.action_BRInfoDocFragment_to_BREconomicStudyFragment, OnCreateAction2_4)
                    action(R.id.action_BRInfoDocFragment_to_BREconomicSocialBenefitFragment, BReconomicAction2_5)
                    // This action reuses the info doc destination's own id and leads back to the
                    // menu.
                    action(R.id.nav_benefit_request_info_doc) {
                        destinationId = R.id.nav_benefits_request_economic_menu
                    }
                    action(R.id.action_BR_Info_doc_to_benefit_request_terms) {
                        destinationId = R.id.nav_benefit_request_terms
                    }
                    action(R.id.action_BR_Info_doc_to_BR_Terms) {
                        destinationId = R.id.nav_BR_Info_terms
                    }
                }
                // The detail, terms and mandatory destinations share BREconomicMandatoryFragment
                // and the same action ids; the listener tracks them as employment, study and
                // social personal data. Action ids are resolved on the current destination first,
                // so each instance's configurator decides where its own action goes.
                fragment<BREconomicMandatoryFragment>(R.id.nav_benefit_request_detail) {
                    action(R.id.action_BR_economic_mandatory_to_BR_data, BReconomicAction3_1)
                    action(R.id.action_BR_economic_mandatory_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicMandatoryFragment>(R.id.nav_benefit_request_terms) {
                    action(R.id.action_BR_economic_mandatory_to_BR_data, BReconomicAction4_1)
                    action(R.id.action_BR_economic_mandatory_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicMandatoryFragment>(R.id.nav_benefit_request_mandatory) {
                    action(R.id.action_BR_economic_mandatory_to_BR_data, BReconomicAction5_1)
                    action(R.id.action_BR_economic_mandatory_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                // feedTitle and feedSubtitle are nullable strings with no default.
                fragment<BrFeedbackFragment>(R.id.nav_benefit_request_feedback_generic) {
                    argument("feedTitle", BReconomicStringArgument6_1)
                    argument("feedSubtitle", BReconomicStringArgument6_2)
                }
                // The job, study and social data destinations each take an idProcedure argument;
                // the listener tracks them as the employment, study and social options screens.
                fragment<BREconomicJobDataFragment>(R.id.nav_benefit_request_job) {
                    argument("idProcedure", BReconomicStringArgument7_1)
                    action(R.id.action_navigate_from_economic_job_benefits_data_to_procedure, BReconomicAction7_2)
                    // The same action id to info doc is declared on several destinations; each one
                    // resolves it on its own entry.
                    action(R.id.action_BR_economic_data_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicStudyDataFragment>(R.id.nav_benefit_request_study) {
                    argument("idProcedure", BReconomicStringArgument8_1)
                    action(R.id.action_navigate_from_economic_study_benefits_data_to_procedure, Action13Configurator)
                    action(R.id.action_BR_economic_data_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicSocialBenefitsDataFragment>(R.id.nav_benefit_request_social) {
                    argument("idProcedure", StringArgumentConfigurator)
                    action(R.id.action_navigate_from_economic_social_benefits_data_to_procedure, Action14Configurator)
                    action(R.id.action_BR_economic_data_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                // The accept terms B, next page and accept terms C screens share
                // BREconomicTermsFragment (employment, study, social). Only accept terms B declares
                // an idProcedure argument.
                fragment<BREconomicTermsFragment>(R.id.nav_benefit_request_accept_terms_b) {
                    // Each terms screen can finish at the shared feedback destination, where the
                    // listener hides topAppBar and tracks success.
                    action(R.id.action_navigate_to_feed) {
                        destinationId = R.id.nav_benefit_request_feedback_generic
                    }
                    // The terms dialog action targets nav_BR_Info_terms, which expects a urlTerms
                    // argument.
                    action(R.id.action_navigate_to_termsConditionDialog) {
                        destinationId = R.id.nav_BR_Info_terms
                    }
                    argument("idProcedure") {
                        type = NavType.StringType
                    }
                    action(R.id.action_BR_economic_data_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicTermsFragment>(R.id.nav_benefit_request_next_page) {
                    action(R.id.action_navigate_to_feed) {
                        destinationId = R.id.nav_benefit_request_feedback_generic
                    }
                    action(R.id.action_navigate_to_termsConditionDialog) {
                        destinationId = R.id.nav_BR_Info_terms
                    }
                    action(R.id.action_BR_economic_data_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                fragment<BREconomicTermsFragment>(R.id.nav_benefit_request_accept_terms_c) {
                    action(R.id.action_navigate_to_feed) {
                        destinationId = R.id.nav_benefit_request_feedback_generic
                    }
                    action(R.id.action_navigate_to_termsConditionDialog) {
                        destinationId = R.id.nav_BR_Info_terms
                    }
                    action(R.id.action_BR_economic_accept_terms_c_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                }
                // The docs_b, docs_b1 and docs_c destinations share BREconomicDocumentsFragment;
                // the listener tracks them as employment, study and social docs.
                fragment<BREconomicDocumentsFragment>(R.id.nav_benefit_request_docs_b) {
                    argument("idProcedure") {
                        type = NavType.StringType
                    }
                    action(R.id.action_BR_economic_docs_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                    // This action reuses the menu's action id but is declared without animations,
                    // so on this destination it navigates to info doc with no slide.
                    action(R.id.action_benefits_request_economic_menu_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                    // The sign step from the employment documents leads to the accept terms B
                    // screen, the one terms screen that declares idProcedure.
                    action(R.id.action_from_document_benefit_to_document_benefit_sign) {
                        destinationId = R.id.nav_benefit_request_accept_terms_b
                    }
                }
                fragment<BREconomicDocumentsFragment>(R.id.nav_benefit_request_docs_b1) {
                    argument("idProcedure") {
                        type = NavType.StringType
                    }
                    action(R.id.action_BR_economic_docs_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                    // Here both actions take their settings from configurator objects instead of
                    // inline blocks.
                    action(R.id.action_benefits_request_economic_menu_to_BR_Info_doc, OnCreateAction14_3)
                    action(R.id.action_benefitRequestEconomicStudyDocsFragment_to_benefitRequestEconomicStudySignFragment, OnCreateAction14_2)
                }
                fragment<BREconomicDocumentsFragment>(R.id.nav_benefit_request_docs_c) {
                    argument("idProcedure", OnCreateArgument15_1)
                    action(R.id.action_BR_economic_docs_to_BR_Info_doc) {
                        destinationId = R.id.nav_benefit_request_info_doc
                    }
                    action(R.id.action_benefits_request_economic_menu_to_BR_Info_doc, OnCreateAction15_3)
                    action(R.id.action_benefitRequestEconomicSocialBenefitDocsFragment_to_benefitRequestEconomicSocialBenefitSignFragment, OnCreateAction15_2)
                }
                // The info terms screen is reached from info doc and from every terms screen; the
                // close icon pops it like the other listed screens.
                fragment<BRInfoTermsFragment>(R.id.nav_BR_Info_terms) {
                    argument("urlTerms", OnCreateArgument16_1)
                }
            }
            // Assigning the graph shows the start destination. The listener is not yet attached at
            // this point, but adding it in onResume reports the current destination right away, so
            // the menu still gets its title and tracking.
            navC.graph = navGraph
        }

        // The close icon is wired after the graph is set, so onNavigateUpClick always sees a
        // controller that has a graph once onCreate has run.
        icon_close_imageView.setOnClickListener { onNavigateUpClick(it) }
    }

    /**
     * The home button goes through onBackPressed, the system back handling, not through
     * onNavigateUpClick, and the item is reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener stops title and tracking updates while the activity is not in the
        // foreground.
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-adding it on each resume triggers an immediate call for the current destination, so
        // the current screen is tracked again after every resume.
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    companion object {
        /**
         * Shared by createIntent, which writes the list, and the sections getter, which reads it
         * back.
         */
        private const val EXTRA_SECTIONS = "extra.sections"
        /**
         * Builds the only intent shape the sections getter expects: the whole list stored as one
         * extra under EXTRA_SECTIONS.
         */
        fun createIntent(
            context: Context,
            sectionList: ArrayList<SectionModel>
        ): Intent {
            return Intent(context, BReconomicContainerActivity::class.java).apply {
                putExtra(EXTRA_SECTIONS, sectionList)
            }
        }
    }

}
