/*
 * Starts a suspending block with a receiver directly on the calling thread, with the completion's
 * thread context installed for the first run, and hands an immediate result or exception to the
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal object StartCoroutine {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion = probeCoroutineCreated(completion)
        val probeCompletion = runCatching {
            val context = completion.context
            // The previous thread-context value is restored in finally, before completion is
            // resumed, so completion code runs under the caller's context.
            val oldValue = updateThreadContext(context, null)
            try {
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }.getOrElse {
            actualCompletion.resumeWith(Result.failure(it))
            return
        }
        // COROUTINE_SUSPENDED means the block will resume the completion itself later.
        if (probeCompletion === COROUTINE_SUSPENDED) {
            return
        } else {
            actualCompletion.resumeWith(Result.success(probeCompletion as T))
        }
    }
}
