package h9;

/**
 * Adds no members and only joins a_2 and s8.c_2 over R.
 */
public interface d_2<R> extends a_2<R>, s8.c_2<R> {
}
