package app.typeref;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type <code>T</code> together with its raw class. An anonymous
 * subclass captures <code>T</code> through its generic superclass, so the type
 * information stays available at runtime.
 *
 * <p>
 * {@code TypeToken<List<String>> list = new TypeToken<List<String>>() {};}
 */
public class TypeToken<T> {
    /**
     * The canonicalized generic type; equality and toString both go through it.
     */
    final Type type;
    final Class<? super T> rawType;
    /**
     * Cached at construction because the type never changes after that.
     */
    final int hash;

    /**
     * Only an anonymous subclass has a parameterized superclass to read, which is why this
     * constructor is protected.
     */
    protected TypeToken() {
        this.type = getSuperclassTypeParameter(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Constructs a type literal manually.
     */
    TypeToken(Type type) {
        // Canonicalizing here lets a token built from a Type compare equal to one captured by a
        // subclass.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Returns a type literal for {@code type}.
     */
    public static <T> TypeToken<T> fromClass(Class<T> type) {
        return new TypeToken<>(type);
    }

    /**
     * Returns a type literal for {@code type}.
     */
    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    /**
     * Reads the first type argument of the given class's generic superclass.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        // Throws when the subclass gives no type argument, for example when TypeToken is
        // subclassed raw.
        Type superclass = subclass.getGenericSuperclass();
        if(superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only the first type argument is read, since TypeToken has exactly one.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type getType() {
        return type;
    }

    @Override public final boolean equals(Object o) {
        // Compares only the captured types, so two different anonymous subclasses for the same T
        // are equal.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken) o).type);
    }

    @Override public final int hashCode() {
        return this.hash;
    }

    @Override public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
