/*
 * Extends Kotlin's KClassifier with one boolean method taking any object, and redeclares hashCode.
 */
package h9;

import kotlin.reflect.KClassifier;

public interface b_2<T> extends KClassifier {
    boolean a(Object arg);

    @Override
    int hashCode();
}
