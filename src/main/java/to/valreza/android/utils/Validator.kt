/*
 * Checks one field's text against a rule. getInstance gives the password rule the sign-up and
 * change-password screens use: at least 8 characters from the allowed set, with at least one
 * letter and one digit; forNickname and forUsername give the profile editor's field rules.
 * success and error set what runs when a check passes or fails; addValidator runs the check on
 * every text change and calls onValid or onInvalid with errorMessage.
 */
package to.valreza.android.utils

import android.content.Context
import androidx.annotation.StringRes
import to.valreza.android.R

class Validator(
    private val context: Context,
    private val rule: Regex,
    @StringRes private val errorRes: Int,
) {
    private var onValidBlock: (() -> Unit)? = null
    private var onInvalidBlock: ((String) -> Unit)? = null

    val errorMessage: String
        get() = context.getString(errorRes)

    fun validate(text: String): Boolean = rule.matches(text)

    fun check(text: String): Boolean = validate(text)

    fun success(block: () -> Unit): Validator = apply { onValidBlock = block }

    fun error(block: (String) -> Unit): Validator = apply { onInvalidBlock = block }

    fun onValid() {
        onValidBlock?.invoke()
    }

    fun onInvalid(message: String) {
        onInvalidBlock?.invoke(message)
    }

    fun isValidPassword(password: String): Boolean = validate(password)

    fun getPasswordErrorMessage(): String = errorMessage

    companion object {
        private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[a-zA-Z0-9!@#&()–_\\[{}\\]:;',?/%*~\$^+=<>]{8,}\$")

        fun getInstance(context: Context): Validator =
            Validator(context.applicationContext, PASSWORD, R.string.please_check_new_password_format)

        /**
         * Nickname rule of the profile editors: 1 to 20 characters (the editor's maxNicknameLength),
         * not all blank.
         */
        private val NICKNAME = Regex("^(?=[\\s\\S]*\\S)[\\s\\S]{1,20}\$")

        /**
         * Username rule: a non-empty @handle of letters, digits, underscore and dot, the handle
         * characters the app accepts elsewhere.
         */
        private val USERNAME = Regex("^[a-zA-Z0-9_.]+\$")

        fun forNickname(context: Context): Validator =
            Validator(context.applicationContext, NICKNAME, R.string.setting_profile_edit_nickname_invalid_length)

        fun forUsername(context: Context): Validator =
            Validator(context.applicationContext, USERNAME, R.string.setting_profile_edit_username_desc_editable)
    }
}
