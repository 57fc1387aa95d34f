/*
 * Sends analytics through TrackingEventFactory: each Tracker method picks a string resource or
 * builds a label and hands it to one of four private helpers. Screen views go through
 * initWithPage, while click and login events go through initWithName. Both resolve text through
 * the stored Context at call time, so resource values, and the device locale used for lowercasing,
 * decide what is reported. A null from the factory silently drops the event, since execute is only
 * reached through a safe call.
 */
package app.tracking

import android.content.Context
import androidx.annotation.StringRes
import com.daltetra.mcmsdk.controllers.TrackingEventFactory
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEvent
import es.valrelor.clubonce.R
import java.util.Locale

/**
 * Holds the Context used for every resource lookup and passed on to the factory with each event;
 * the class keeps no other state, so calls are independent and may come in any order.
 */
class AnalyticsTracker(private var context: Context) : Tracker {

    /**
     * Resolves the resource twice and passes the same text as both name arguments, with an empty
     * string and null for the rest; the event is executed only when the factory returns an
     * instance.
     */
    private fun trackEventResource(@StringRes event: Int) {
        TrackingEventFactory.initWithName(
            context.getString(event), context.getString(event), "", null, context
        )?.execute()
    }

    /**
     * Same call shape as trackEventResource but for text already built by the caller, as used by
     * the formatted delete and section events.
     */
    private fun trackEventText(event: String) {
        TrackingEventFactory.initWithName(
            event, event, "", null, context
        )?.execute()
    }

    /**
     * Looks up the screen name and reports it as a page view; nothing is sent if initWithPage
     * returns null.
     */
    private fun trackScreenResource(@StringRes screen: Int) {
        TrackingEventFactory.initWithPage(context.getString(screen), context)?.execute()
    }

    /**
     * Page-view variant for a name composed at runtime, reached only from trackWebview.
     */
    private fun trackScreenText(screen: String) {
        TrackingEventFactory.initWithPage(screen, context)?.execute()
    }

    /**
     * Each parameterless trackScreen method maps one screen to one fixed string resource, so
     * changing what is reported means editing the resource, not this class.
     */
    override fun trackScreenQueryRequest() {
        trackScreenResource(R.string.tracking_screen_query_request)
    }

    override fun trackScreenMgmAffiliationMenu() {
        trackScreenResource(R.string.tracking_screen_mgm_affiliation_menu)
    }

    override fun trackScreenCaldaVioEconomicStudyInfoDoc() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_study_info_doc)
    }

    override fun trackScreenCaldaVioEconomicMenu() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_menu)
    }

    override fun trackScreenCaldaVioEconomicSocialPersonalData() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_social_personal_data)
    }

    override fun trackScreenCaldaVioEconomicSocialOptions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_social_options)
    }

    override fun trackScreenCaldaVioEconomicSuccess() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_success)
    }

    override fun trackScreenCaldaVioCenterAgreementPersonalData() {
        trackScreenResource(R.string.tracking_screen_benefits_request_center_agreement_personal_data)
    }

    override fun trackScreenCaldaVioEconomicEmploymentOptions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_employment_options)
    }

    override fun trackScreenCaldaVioCenterAgreementTerms() {
        trackScreenResource(R.string.tracking_screen_benefits_request_center_agreement_terms)
    }

    /**
     * The phone argument is the resource id of a label, not a number. The label is resolved,
     * spaces become underscores and the result is lowercased with the default locale before being
     * inserted into the delete-phone template; a label "Mobile phone" becomes "mobile_phone". Only
     * spaces are replaced, so accents and other punctuation pass through.
     */
    override fun trackDeletePhone(@StringRes phone: Int) {
        trackEventText(
            String.format(
                context.getString(R.string.tracking_event_click_delete_phone),
                context.getString(phone).replace(" ", "_")
                    .lowercase(Locale.getDefault())
            )
        )
    }

    override fun trackScreenEmploymentExCv() {
        trackScreenResource(R.string.tracking_screen_employment_ex_cv)
    }

    override fun trackScreenPersonalAttention() {
        trackScreenResource(R.string.tracking_screen_personal_attention)
    }

    /**
     * Click events like this one use the resource text directly as the event name, without any
     * normalization.
     */
    override fun trackDownloadCertificate() {
        trackEventResource(R.string.tracking_event_click_download_certificate)
    }

    override fun trackScreenCaldaVioCenterAgreementInfoDoc() {
        trackScreenResource(R.string.tracking_screen_benefits_request_center_agreement_info_doc)
    }

    override fun trackScreenCaldaVioMaterialOptions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_material_options)
    }

    override fun trackScreenCaldaVioEconomicEmploymentTerms() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_employment_terms)
    }

    override fun trackScreenEmploymentExOffersJobs() {
        trackScreenResource(R.string.tracking_screen_employment_ex_offers_jobs)
    }

    override fun trackScreenCaldaVioMaterialPersonalData() {
        trackScreenResource(R.string.tracking_screen_benefits_request_material_personal_data)
    }

    override fun trackScreenManagement() {
        trackScreenResource(R.string.tracking_screen_management)
    }

    override fun trackScreenHome() {
        trackScreenResource(R.string.tracking_screen_home)
    }

    override fun trackScreenMgmAffiliationVisualConditions() {
        trackScreenResource(R.string.tracking_screen_mgm_affiliation_visual_conditions)
    }

    /**
     * Logout and login each have a separate management variant below, backed by its own resource,
     * so the two flows are reported under different names.
     */
    override fun trackLogout() {
        trackEventResource(R.string.tracking_event_logout_doLogout)
    }

    override fun trackScreenCaldaVioCenterAgreementOptions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_center_agreement_options)
    }

    override fun trackScreenCaldaVioEconomicStudyTerms() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_study_terms)
    }

    override fun trackScreenCaldaVioWebviewConditions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_webview_conditions)
    }

    override fun trackRequestOphCert() {
        trackEventResource(R.string.tracking_event_click_request_oph_cert)
    }

    override fun trackScreenCaldaVioEconomicSocialTerms() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_social_terms)
    }

    override fun trackScreenCaldaVioEconomicSocialInfoDoc() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_social_info_doc)
    }

    override fun trackScreenPersonalAttentionServicesSelection() {
        trackScreenResource(R.string.tracking_screen_personal_attention_services_selection)
    }

    override fun trackScreenEmploymentExMenu() {
        trackScreenResource(R.string.tracking_screen_employment_ex_menu)
    }

    override fun trackRequestPersonalAttention() {
        trackEventResource(R.string.tracking_event_click_request_personal_attention)
    }

    override fun trackScreenEmploymentExOffers() {
        trackScreenResource(R.string.tracking_screen_employment_ex_offers)
    }

    override fun trackScreenCaldaVioWebviewTreatment() {
        trackScreenResource(R.string.tracking_screen_benefits_request_webview_treatment)
    }

    /**
     * Reports the resource whose name ends in renewal_clamis; the method name and resource name
     * differ, so search for the resource name when tracing this screen.
     */
    override fun trackScreenEmploymentExRenewal() {
        trackScreenResource(R.string.tracking_screen_employment_ex_renewal_clamis)
    }

    override fun trackScreenCaldaVioMaterialTerms() {
        trackScreenResource(R.string.tracking_screen_benefits_request_material_terms)
    }

    override fun trackScreenCaldaVioEconomicEmploymentInfoDoc() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_employment_info_doc)
    }

    override fun trackLoginManagement() {
        trackEventResource(R.string.tracking_event_login_doLogin_management)
    }

    override fun trackScreenMgmAffiliationCardRenewal() {
        trackScreenResource(R.string.tracking_screen_mgm_affiliation_card_renewal)
    }

    override fun trackScreenCaldaVioEconomicSocialDocs() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_social_docs)
    }

    /**
     * Same normalization as trackDeletePhone, applied to an address label resource and inserted
     * into the delete-direction template.
     */
    override fun trackDeleteDirection(@StringRes direction: Int) {
        trackEventText(
            String.format(
                context.getString(R.string.tracking_event_click_delete_direction),
                context.getString(direction).replace(" ", "_")
                    .lowercase(Locale.getDefault())
            )
        )
    }

    override fun trackRequestCertifications() {
        trackEventResource(R.string.tracking_event_click_request_certifications)
    }

    override fun trackLogoutManagement() {
        trackEventResource(R.string.tracking_event_logout_doLogout_management)
    }

    override fun trackScreenPersonalDataList() {
        trackScreenResource(R.string.tracking_screen_personal_data_list)
    }

    override fun trackScreenCaldaVioEconomicStudyDocs() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_study_docs)
    }

    override fun trackLogin() {
        trackEventResource(R.string.tracking_event_login_doLogin)
    }

    override fun trackScreenCaldaVioEconomicStudyOptions() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_study_options)
    }

    override fun trackScreenMgmAffiliationOphCert() {
        trackScreenResource(R.string.tracking_screen_mgm_affiliation_oph_cert)
    }

    override fun trackScreenCaldaVioEconomicEmploymentDocs() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_employment_docs)
    }

    override fun trackScreenCaldaVioCenterAgreementDocs() {
        trackScreenResource(R.string.tracking_screen_benefits_request_center_agreement_docs)
    }

    override fun trackRequestCardRenewal() {
        trackEventResource(R.string.tracking_event_click_request_card_renewal)
    }

    override fun trackRequestVisualConditions() {
        trackEventResource(R.string.tracking_event_click_request_visual_conditions)
    }

    /**
     * Unlike the delete events, the section arrives as plain text: "Mis Datos" becomes "mis_datos"
     * and fills the section-menu template. The template is expected to take a single argument; a
     * second format specifier would throw MissingFormatArgumentException, while none would simply
     * drop the section.
     */
    override fun trackSection(section: String) {
        trackEventText(
            String.format(
                context.getString(R.string.tracking_event_click_section_menu),
                section.replace(" ", "_").lowercase(Locale.getDefault())
            )
        )
    }

    override fun trackScreenEmploymentExOffersJobDetails() {
        trackScreenResource(R.string.tracking_screen_employment_ex_offers_job_details)
    }

    override fun trackScreenCaldaVioMaterialInfoDoc() {
        trackScreenResource(R.string.tracking_screen_benefits_request_material_info_doc)
    }

    /**
     * The webview title is inserted unchanged, without the underscore and lowercase normalization
     * used for events, and is reported as a page view rather than a click event.
     */
    override fun trackWebview(title: String) {
        trackScreenText(
            String.format(
                context.getString(R.string.tracking_screen_webview),
                title
            )
        )
    }

    override fun trackScreenCaldaVioEconomicEmploymentPersonalData() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_employment_personal_data)
    }

    override fun trackScreenCaldaVioEconomicStudyPersonalData() {
        trackScreenResource(R.string.tracking_screen_benefits_request_economic_study_personal_data)
    }

    override fun trackScreenCaldaVioMaterialDocs() {
        trackScreenResource(R.string.tracking_screen_benefits_request_material_docs)
    }

    override fun trackScreenMenu() {
        trackScreenResource(R.string.tracking_screen_menu)
    }

    override fun trackScreenLoginManagement() {
        trackScreenResource(R.string.tracking_screen_login_management)
    }

    /**
     * Edit-basic-info is one of the few click events among the screens here; it goes through
     * trackEventResource, so it reaches initWithName rather than initWithPage.
     */
    override fun trackEditBasicInfo() {
        trackEventResource(R.string.tracking_event_click_edit_basic_info)
    }

    override fun trackScreenQueryRequestMade() {
        trackScreenResource(R.string.tracking_screen_query_request_made)
    }

    /**
     * Last of the affiliation screens; like the others it only resolves a fixed resource, so
     * adding a screen means adding a Tracker method, a resource and a one-line override here.
     */
    override fun trackScreenMgmAffiliationCertification() {
        trackScreenResource(R.string.tracking_screen_mgm_affiliation_certification)
    }
}
