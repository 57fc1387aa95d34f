package h9;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Adds no members and only joins KCallable and Function over R.
 */
public interface d_2<R> extends KCallable<R>, Function<R> {
}
