package h4;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class p_2<T> {
  /**
   * Converts {@code value} to a JSON document and writes it to {@code out}.
   */
  public abstract void d(JsonWriter out, T value) throws IOException;

  /**
   * Reads one JSON value (an array, object, string, number, true, false, or
   * null) and converts it to a Java object. Returns the converted object.
   */
  public abstract T b(JsonReader in) throws IOException;

  /**
   * Converts {@code value} to a JSON tree.
   */
  public final JsonElement c(T value) {
    try {
      JsonTreeWriter jsonWriter = new JsonTreeWriter();
      this.d(jsonWriter, value);
      // The value is written into a tree-building writer, and its result is returned instead of
      // text.
      return jsonWriter.get();
    } catch (IOException e) {
      // Wraps the checked IOException so callers of c need no throws clause.
      throw new JsonIOException(e);
    }
  }

  /**
   * Returns an adapter that reads a JSON null as Java {@code null} and writes
   * Java {@code null} as a JSON null.
   */
  public final p_2<T> a() {
    return new p_2<T>() {
      @Override public void d(JsonWriter out, T value) throws IOException {
        // A null value never reaches the wrapped adapter's d, so that d need not handle null.
        if (value == null) {
          out.nullValue();
        } else {
          p_2.this.d(out, value);
        }
      }

      @Override public T b(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
          // The null token must be consumed, or the reader stays positioned on it.
          reader.nextNull();
          return null;
        }
        return p_2.this.b(reader);
      }
    };
  }
}
