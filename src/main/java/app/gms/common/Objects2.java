/*
 * Small static helpers for null-aware equality, varargs hashing, and toString output prefixed with
 * the class name, built through ToStringHelper.
 */
package app.gms.common;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects2 {
    public Objects2() {
    }

    public static boolean equal(Object a, Object b) {
        // True for the same reference or when both are null. A null a with a non-null b gives
        // false, while a non-null a decides through its own equals.
        return a == b || a != null && a.equals(b);
    }

    public static int hashCode(Object... objects) {
        // Order-sensitive: hashCode(x, y) and hashCode(y, x) generally differ.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }

    public static final class ToStringHelper {
        private final Object object;
        private final List<String> fields;

        private ToStringHelper(Object object) {
            this.object = Preconditions.checkNotNull(object);
            this.fields = new ArrayList<>();
        }

        public final ToStringHelper add(String fieldName, Object value) {
            List<String> list = this.fields;
            String name = Preconditions.checkNotNull(fieldName);
            String valueText = String.valueOf(value);
            int nameLength = String.valueOf(name).length();
            StringBuilder entry = new StringBuilder(1 + nameLength + valueText.length());
            // The capacity counts the name, the value and the one '=' character. For example,
            // add("id", 7) stores "id=7", and a null value becomes "null".
            entry.append(name).append("=").append(valueText);
            list.add(entry.toString());
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.object.getClass().getSimpleName());
            builder.append('{');
            int size = this.fields.size();

            // Entries keep insertion order and are joined by ", " with none after the last, so two
            // fields on a Point give Point{x=1, y=2}.
            for(int i = 0; i < size; ++i) {
                builder.append(this.fields.get(i));
                if (i < size - 1) {
                    builder.append(", ");
                }
            }

            return builder.append('}').toString();
        }
    }
}
