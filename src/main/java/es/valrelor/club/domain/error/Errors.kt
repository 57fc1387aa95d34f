package es.valrelor.club.domain.error

/**
 * The outcomes of a failed interactor, as Interactor.execute hands them to its callbacks.
 */
class ApiError(val message: String)

class SessionExpiredError(val message: String)

class CheckAccessManagementError(val message: String)

class GenericError

class NoConnectionError
