/*
 * Declares a subclass of BaseHelper that adds no members of its own.
 */
package app.legacy;

import support.BaseHelper;

public class LegacyHelper extends BaseHelper {
}
