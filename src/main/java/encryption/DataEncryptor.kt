package encryption

/**
 * Encrypts the strings kept in the preferences file.
 */
interface DataEncryptor {
    fun encrypt(value: String): String
    fun decrypt(value: String): String
}
