/*
 * Ordered, growable bag of arbitrary values. Values are added at a chosen position, and find looks
 * a value up by its Kotlin class, returning the first match in list order.
 */
package parameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KClass;

public class DefinitionParameters {
    public static final Companion companion = new Companion(null);
    private final List<Object> values;

    public DefinitionParameters() {
        // Passes mask 1 so that the mask constructor creates a new empty ArrayList.
        this(null, 1, null);
    }

    /**
     * The index must lie between 0 and the current size; on the default ArrayList, any other index
     * throws IndexOutOfBoundsException. The method returns this, so calls can be chained.
     */
    public final DefinitionParameters insertAt(int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        this.values.add(i, obj);
        return this;
    }

    public String toString() {
        // Prints a copy of the values, for example DefinitionParameters[a, 3].
        return Intrinsics.stringPlus("DefinitionParameters", CollectionsKt.toList(this.values));
    }

    public DefinitionParameters(List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "_values");
        this.values = list;
    }

    // Default-argument constructor: bit 0 of the mask selects a new empty list
    public DefinitionParameters(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list);
    }

    // Returns the first stored value that is an instance of the given class, or null
    public <T> T find(KClass<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Iterator<Object> it = this.values.iterator();
        T t = null;
        while (true) {
            if (!it.hasNext()) {
                return t;
            }
            Object next = it.next();
            if (clazz.isInstance(next)) {
                t = (T) next;
                break;
            }
        }
        return t;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
