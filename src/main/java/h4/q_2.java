package h4;

/**
 * Factory that supplies a p_2 for a requested type, given the d_2 asking.
 */
public interface q_2 {

  /**
   * Returns a type adapter for {@code type}.
   */
  <T> p_2<T> a(d_2 gson, n4.a_2<T> type);
}
