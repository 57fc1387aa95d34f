/*
 * Package-private empty class; it holds no state and no behaviour.
 */
package app.io;

class FileBase {
}
