/*
 * Empty package-private class with no members or behaviour.
 */
package util.range;

class e_2 {
}
