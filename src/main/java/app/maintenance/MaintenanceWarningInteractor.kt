/*
 * Holds a date and a warning set by setDateAndWarning; perform compares them with the values
 * stored in the repository, writes back whichever changed and reports whether either did.
 * setDateAndWarning must run before perform, otherwise empty strings are compared.
 */
package app.maintenance

import es.valrelor.club.domain.interactors.common.Interactor
import app.util.isNotBlankString
import domain.SessionView as MaintenanceRepository
import java.text.SimpleDateFormat
import java.util.Locale

class MaintenanceWarningInteractor(private val repository: MaintenanceRepository) :
    Interactor() {

    var date: String = ""
        private set
    var warning: String = ""
        private set

    private fun isDateExpired(): Boolean {
        val initialDate = repository.getDate()
        // Comparing dates
        return if (date == initialDate || !initialDate.isNotBlankString()) {
            initialDate.isEmpty()
        } else {
            val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val inputDate = df.parse(date)
            val currentDate = df.parse(initialDate)
            inputDate!!.after(currentDate!!)
        }
    }

    private fun isWarningChanged(): Boolean = warning != repository.getWarning()

    override suspend fun perform(): Boolean {
        // Comparing warnings
        val needChanges1 = isWarningChanged()
        if (needChanges1)
            repository.setWarning(warning)
        // Comparing dates
        val needChanges2 = isDateExpired()
        if (needChanges2)
            repository.setDate(date)
        return needChanges1 || needChanges2
    }

    fun setDateAndWarning(date: String, warning: String) {
        this.date = date
        this.warning = warning
    }
}
