package service.model

/** A row of the personal attention services lists: an available service or a selected one. */
sealed class ServiceRow {
    abstract val title: String
    abstract val code: String

    /**
     * Data-class equality compares the class too, so a HeaderRow never equals a ServiceEntryRow
     * with the same fields.
     */
    data class HeaderRow(override val title: String, override val code: String) : ServiceRow()

    data class ServiceEntryRow(override val title: String, override val code: String) : ServiceRow()
}
