package es.valrelor.club.core.plataform

import common.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A use case with parameters: invoke(params) does the work, execute()/invoke(scope, params) run it
 * in the given scope and hand the result to done.
 */
abstract class BaseParamsUseCase<R, P> {

    abstract suspend operator fun invoke(params: P): Result<R>

    fun execute(scope: CoroutineScope, params: P, done: (Result<R>) -> Unit) {
        scope.launch { done(invoke(params)) }
    }

    operator fun invoke(scope: CoroutineScope, params: P, done: (Result<R>) -> Unit) = execute(scope, params, done)
}
