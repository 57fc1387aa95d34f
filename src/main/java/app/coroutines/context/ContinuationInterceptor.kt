/*
 * Declares a coroutine context element that can swap a continuation for an intercepting one and
 * release it later. It is keyed by its companion Key, and lookup and removal are overridden so
 * polymorphic sub-keys can also find or remove this element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)

package app.coroutines.context

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun releaseContinuation(continuation: Continuation<*>)

    /**
     * Intercepts coroutine continuation.
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * A polymorphic key matches only if it is a sub-key of this element's key and tryCast
     * succeeds; any other key matches only when it is Key itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
