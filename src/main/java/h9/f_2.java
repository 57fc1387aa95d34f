package h9;

import b9.l_2;

public interface f_2<T, V> extends g_2<V>, l_2<T, V> {
    /**
     * Inside f_2, a_2 names the nested type below, not h9.a_2.
     */
    a_2<T, V> f();

    V get(T key);

    public static interface a_2<T, V> extends d_2, l_2<T, V> {

    }
}
