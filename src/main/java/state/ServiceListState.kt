package state

import service.model.ServiceRow

/** A services list to show and the position that should take the accessibility focus. */
data class ServiceListState(val services: List<ServiceRow>?, val focusPosition: Int)
