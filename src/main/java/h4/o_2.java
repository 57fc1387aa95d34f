package h4;

import java.lang.reflect.Type;

public interface o_2<T> {
  /**
   * Converts src to an i_2 tree, using its type and context.
   */
  i_2 a(T src, Type typeOfSrc, n_2 context);
}
