package biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Fingerprint (biometric) login support, through androidx.biometric.
 */
object BiometricUtils {

    /**
     * Weak biometrics count. The result is true only when the check returns BIOMETRIC_SUCCESS.
     */
    fun isAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

    /**
     * The outcome of the prompt: a recognised fingerprint logs in without typing the password.
     */
    interface Callback {
        fun onLoginWithoutPassword()
        /**
         * The default does nothing, so implementers may ignore cancellation.
         */
        fun onLoginCancelled() {}
    }
}
