package h9;

import kotlin.reflect.KMutableProperty;

/**
 * Adds no members of its own and only joins f_2 and KMutableProperty.
 */
public interface e_2<T, V> extends f_2<T, V>, KMutableProperty<V> {
}
