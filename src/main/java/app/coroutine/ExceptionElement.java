/*
 * Wraps a Throwable as an element of a Kotlin coroutine context, so code that reads the context
 * can look up a failure cause by KEY. The element stores only the cause and its key. fold, get,
 * minusKey and plus all defer to the standard single-element behaviour from Kotlin's
 * CoroutineContext.Element defaults.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionElement implements CoroutineContext.Element {

    /**
     * One shared key instance identifies every ExceptionElement, so context.get(KEY) finds it and
     * adding a second element to a context replaces the first.
     */
    public static final ExceptionKey KEY = new ExceptionKey(null);

    public final Throwable cause;
    private final CoroutineContext.Key<?> key;

    public static final class ExceptionKey implements CoroutineContext.Key<ExceptionElement> {
        private ExceptionKey() {
        }

        public ExceptionKey(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ExceptionElement(Throwable cause) {
        this.cause = cause;
        this.key = KEY;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
