/*
 * Creates a DefinitionParameters backed by a new, empty ArrayList.
 */
package parameters;

public final class ParametersFactory {
    public static final DefinitionParameters create() {
        return new DefinitionParameters(null, 1, null);
    }
}
