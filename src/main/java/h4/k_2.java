package h4;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * A class representing an object type in Json. An object is a sequence of (name, value)
 * pairs. The name is a string and the value is any Json type.
 */
public final class k_2 extends JsonElement {
  /**
   * Members are kept in a LinkedTreeMap, so t() yields them in insertion order. Equality and hash
   * come only from this map.
   */
  private final LinkedTreeMap<String, JsonElement> a =
      new LinkedTreeMap<String, JsonElement>();

  /**
   * Returns true if this object equals the provided object. Objects are considered
   * equal if they both represent the same underlying data structure.
   */
  @Override public boolean equals(Object o) {
    return (o == this) || (o instanceof k_2
        && ((k_2)o).a.equals(a));
  }

  @Override public int hashCode() {
    return a.hashCode();
  }

  @Override public k_2 deepCopy() {
    k_2 result = new k_2();
    for (Map.Entry<String, JsonElement> entry : a.entrySet()) {
      result.r(entry.getKey(), entry.getValue().deepCopy());
    }
    return result;
  }

  /**
   * Adds a member, which is a name-value pair, to self.
   *
   * @param property name of the member.
   * @param p data for the member; a {@code null} value is stored as {@link JsonNull#INSTANCE}.
   */
  public void r(String property, JsonElement p) {
    // A null value is replaced, so the map never holds a null value and u returns null only for an
    // absent name.
    if (p == null) {
      p = JsonNull.INSTANCE;
    }
    a.put(property, p);
  }

  /**
   * Returns a set of members of this object. The set is ordered, the
   * order in which the elements were added.
   */
  public Set<Map.Entry<String, JsonElement>> t() {
    return a.entrySet();
  }

  /**
   * Returns the member with the specified name, or null if no such member
   * exists.
   */
  public JsonElement u(String memberName) {
    return a.get(memberName);
  }

  public k_2 v(String memberName) {
    // Returns null when absent and throws ClassCastException when the member is not a k_2.
    return (k_2) a.get(memberName);
  }

  /**
   * Convenience method to check if a member with the specified name is
   * present in this object.
   *
   * @param memberName name of the member that is being checked for presence.
   * @return true if there is a member with the specified name, false otherwise.
   */
  public boolean w(String memberName) {
    return a.containsKey(memberName);
  }
}
