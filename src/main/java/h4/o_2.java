package h4;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface o_2<T> {
  /**
   * Converts src to a JsonElement tree, using its type and context.
   */
  JsonElement a(T src, Type typeOfSrc, JsonSerializationContext context);
}
