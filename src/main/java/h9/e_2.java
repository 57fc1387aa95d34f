package h9;

/**
 * Adds no members of its own and only joins f_2 and g_2.
 */
public interface e_2<T, V> extends f_2<T, V>, g_2 {
}
