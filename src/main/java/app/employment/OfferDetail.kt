/*
 * Holds the offer fields as the server names them, with derived getters that the detail screen
 * reads under its own labels. Most getters return one field unchanged, some always return null,
 * and duration builds its value from the two dates.
 */
package app.employment

import app.util.DateConvertKt

/**
 * One job offer in full, as the offer detail call returns it. The detail screen reads it under its
 * own labels (title, company, ...); labels the server sends no field for read null.
 */
data class OfferDetail(
    val position: String?,
    val typeCompany: String?,
    val startDate: String?,
    val endDate: String?,
    val visualRest: String?,
    val province: String?,
    val numberPosts: String?,
    val codePosition: String?,
    val codeOffer: String?,
    val sector: String?,
    val numberActualPosts: String?,
    val numberContractedPosts: String?,
    val studyCode: String?,
    val study: String?,
    val experienceJob: String?,
    val observations: String?,
    val tasksJob: String?,
    val valuable: String?,
    val conditions: String?,
    val typeContract: String?,
    val timeJob: String?,
    val salary: String?
) {
    val codOffer: String? get() = codeOffer
    val codPosition: String? get() = codePosition

    val title: String? get() = position
    val company: String? get() = typeCompany
    /**
     * Always null, as are category, languages and drivingLicence, whatever the server sent.
     */
    val location: String? get() = null
    val category: String? get() = null
    val vacancies: String? get() = numberPosts
    val contractType: String? get() = typeContract
    /**
     * workday and schedule both read timeJob, so they always show the same value.
     */
    val workday: String? get() = timeJob
    /**
     * Null dates are dropped and each remaining yyyyMMdd value is rewritten as dd/MM/yyyy, then
     * the values are joined with " - ". Both dates give "dd/MM/yyyy - dd/MM/yyyy", one date gives
     * that date alone, and none gives an empty string, not null.
     */
    val duration: String? get() = listOfNotNull(startDate, endDate)
        .joinToString(" - ") { DateConvertKt.convertDateFormat(it, "yyyyMMdd", "dd/MM/yyyy") }
    val education: String? get() = study
    val experience: String? get() = experienceJob
    val schedule: String? get() = timeJob
    val functions: String? get() = tasksJob
    val skills: String? get() = valuable
    val benefits: String? get() = conditions
    /**
     * requirements reads visualRest.
     */
    val requirements: String? get() = visualRest
    val languages: String? get() = null
    val drivingLicence: String? get() = null
}
