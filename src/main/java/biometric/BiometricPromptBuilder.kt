/*
 * Collects a title, a negative button with its listener, and a result callback through chained
 * setters, and show() turns them into a system BiometricPrompt that runs its callbacks on the main
 * thread. A recognised fingerprint calls onLoginWithoutPassword. An error runs the negative
 * listener when it comes from the negative button, then calls onLoginCancelled. A fingerprint that
 * does not match has no handler here, so the prompt stays open.
 */
package biometric

import android.content.DialogInterface
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Builds and shows the system biometric prompt. The negative button gets the prompt as its dialog.
 */
class BiometricPromptBuilder(private val activity: FragmentActivity) {
    private var title = ""
    private var negativeText = ""
    private var negativeListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    private var callback: BiometricUtils.Callback? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit) = apply {
        negativeText = text
        negativeListener = listener
    }

    fun setCallback(callback: BiometricUtils.Callback) = apply { this.callback = callback }

    fun show() {
        // lateinit lets the dialog wrapper refer to the prompt before it is built; its methods run
        // only after authentication starts, when the prompt is set.
        lateinit var prompt: BiometricPrompt
        val dialog = object : DialogInterface {
            override fun cancel() = prompt.cancelAuthentication()
            override fun dismiss() = prompt.cancelAuthentication()
        }
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback?.onLoginWithoutPassword()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Only a tap on the negative button runs the listener, but every error, that
                    // tap included, ends in onLoginCancelled.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        negativeListener(dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                    callback?.onLoginCancelled()
                }
            })
        // PromptInfo.Builder.build throws IllegalArgumentException on an empty title or negative
        // text, so setTitle and setNegativeButton must be called with non-empty text before
        // show().
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeText)
                .build()
        )
    }
}
