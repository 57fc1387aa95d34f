package encryption

class DataEncryptorImpl(private val helper: EncryptionHelper) : DataEncryptor {
    override fun encrypt(value: String): String = helper.encrypt(value)

    override fun decrypt(value: String): String = helper.decrypt(value)
}
