/*
 * Declares a subclass of BasePageAdapter that adds no members of its own.
 */
package app.legacy;

import pager.BasePageAdapter;

public class LegacyPageAdapter extends BasePageAdapter {
}
