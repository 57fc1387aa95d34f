package es.valrelor.club.core.plataform

import common.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A use case without parameters: invoke() does the work, execute()/invoke(scope) run it in the
 * given scope and hand the result to done.
 */
abstract class BaseUseCase<R> {

    abstract suspend operator fun invoke(): Result<R>

    fun execute(scope: CoroutineScope, done: (Result<R>) -> Unit) {
        scope.launch { done(invoke()) }
    }

    operator fun invoke(scope: CoroutineScope, done: (Result<R>) -> Unit) = execute(scope, done)
}
