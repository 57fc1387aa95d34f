package app.util

import ui.text.PhoneValidator

/**
 * The check of the numbers typed in the forms (phone number, contract number): a number.
 */
object EmailValidator {
    /**
     * Null is invalid. Otherwise the result is PhoneValidator.isNumeric's answer.
     */
    fun isValid(text: String?): Boolean = text != null && PhoneValidator.isNumeric(text)
}
