package h4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Factory that supplies a p_2 for a requested type, given the Gson asking.
 */
public interface q_2 {

  /**
   * Returns a type adapter for {@code type}.
   */
  <T> p_2<T> a(Gson gson, TypeToken<T> type);
}
