/*
 * A KProperty over V that is also a Function1 from T to V.
 */
package h9;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface f_2<T, V> extends KProperty<V>, Function1<T, V> {
    a_2<T, V> f();

    V get(T key);

    public static interface a_2<T, V> extends d_2<V>, Function1<T, V> {

    }
}
