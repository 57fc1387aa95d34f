package h4;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Java primitive, or a Java primitive
 * wrapper type.
 *
 */
public final class m_2 extends JsonElement {

  /**
   * isAssignableFrom on a primitive class matches only itself, so boxed values pass through the
   * wrapper entries.
   */
  private static final Class<?>[] b = {
      int.class, long.class, short.class, float.class, double.class,
      byte.class, boolean.class, char.class, Integer.class, Long.class,
      Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class
  };

  private Object a;

  public m_2(Boolean bool) {
    D(bool);
  }

  public m_2(Number number) {
    D(number);
  }

  public m_2(String string) {
    D(string);
  }

  @Override public m_2 deepCopy() {
    return this;
  }

  private static boolean B(Object target) {
    if (target instanceof String) {
      return true;
    }

    // A null target throws NullPointerException here, so a null constructor argument fails.
    Class<?> classOfPrimitive = target.getClass();
    for (Class<?> standardPrimitive : b) {
      if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Check whether this primitive contains a boolean value.
   *
   * @return true if this primitive contains a boolean value, false otherwise.
   */
  public boolean y() {
    return a instanceof Boolean;
  }

  /**
   * Gets this primitive as a boolean value.
   *
   * @return get this primitive as a boolean value.
   */
  Boolean r() {
    return (Boolean) a;
  }

  @Override public boolean getAsBoolean() {
    if (y()) {
      return r();
    } else {
      // Non-boolean values go through their string form, so only "true", in any case, gives true.
      return Boolean.parseBoolean(x());
    }
  }

  /**
   * Check whether this primitive contains a Number.
   *
   * @return true if this primitive contains a Number, false otherwise.
   */
  public boolean A() {
    return a instanceof Number;
  }

  public Number w() {
    // A String is wrapped lazily, so a non-numeric string fails only when a value is read from the
    // result.
    return a instanceof String ? new LazilyParsedNumber((String) a) : (Number) a;
  }

  /**
   * Check whether this primitive contains a String value.
   *
   * @return true if this primitive contains a String value, false otherwise.
   */
  public boolean C() {
    return a instanceof String;
  }

  public String x() {
    if (A()) {
      return w().toString();
    } else if (y()) {
      return r().toString();
    } else {
      return (String) a;
    }
  }

  public double t() {
    return A() ? w().doubleValue() : Double.parseDouble(x());
  }

  public int u() {
    // A String that is not a plain int throws NumberFormatException, and a Number may be narrowed
    // by intValue.
    return A() ? w().intValue() : Integer.parseInt(x());
  }

  public long v() {
    return A() ? w().longValue() : Long.parseLong(x());
  }

  void D(Object primitive) {
    // A Character is stored as a one-char String, so C() is true for it afterwards.
    if (primitive instanceof Character) {
      char c = (Character) primitive;
      this.a = String.valueOf(c);
    } else {
      // Past the Character branch, the condition holds only for a Number, String or Boolean.
      $Gson$Preconditions.checkArgument(primitive instanceof Number || B(primitive));
      this.a = primitive;
    }
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    m_2 that = (m_2) obj;
    if (a == null) {
      return that.a == null;
    }
    if (z(this) && z(that)) {
      // Integral types compare by long value, so Integer 5 equals Long 5.
      return w().longValue() == that.w().longValue();
    }
    if (a instanceof Number && that.a instanceof Number) {
      // Other numbers compare as double, so Float 1.5 equals Double 1.5. NaN matches NaN here,
      // which plain == would not.
      double a = w().doubleValue();
      double b = that.w().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return a.equals(that.a);
  }

  /**
   * Returns true if the specified number is an integral type
   * (Long, Integer, Short, Byte, BigInteger)
   */
  private static boolean z(m_2 primitive) {
    if (primitive.a instanceof Number) {
      Number num = (Number) primitive.a;
      return num instanceof BigInteger || num instanceof Long || num instanceof Integer
          || num instanceof Short || num instanceof Byte;
    }
    return false;
  }

  @Override public int hashCode() {
    if (a == null) {
      return 31;
    }
    if (z(this)) {
      long intValue = w().longValue();
      // Folds 64 bits into 32 as Long.hashCode does, e.g. 5 hashes to 5.
      return (int) (intValue ^ (intValue >>> 32));
    }
    if (a instanceof Number) {
      long doubleValue = Double.doubleToLongBits(w().doubleValue());
      return (int) (doubleValue ^ (doubleValue >>> 32));
    }
    return a.hashCode();
  }
}
