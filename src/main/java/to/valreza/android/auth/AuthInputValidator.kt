/*
 * Turns raw auth form input and failed auth HTTP responses into lists of InputValidationError,
 * each tagged with the field it belongs to. The validate functions run independent checks with no
 * early return, and they return an empty list when the input passes. parseHttpException reads the
 * JSON error body once. It maps the top-level name to a credential error, an undefined error, a
 * field error or an email-verification flag. It then adds per-field errors from an errors object
 * and packs everything into one ParseAuthErrorResult.
 */
package to.valreza.android.auth

import android.content.Context
import android.util.Patterns
import retrofit2.HttpException
import to.valreza.android.R
import to.valreza.android.api.model.AuthApiExceptionName
import to.valreza.android.model.CredentialError
import to.valreza.android.model.InputValidationError
import to.valreza.android.model.InputValidationTarget
import to.valreza.android.model.ParseAuthErrorResult
import to.valreza.android.model.StripeBillingCountry
import to.valreza.android.model.UndefinedAuthError
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Validator
import to.valreza.android.utils.parseJsonElement

object AuthInputValidator {

/**
 * Both checks always run, so an empty email yields two errors, emailEmpty and emailNotValid,
 * because the empty string never matches the address pattern.
 */
fun validateEmail(context: Context, email: String): List<InputValidationError> {
    val result = arrayListOf<InputValidationError>()
    if (email.isEmpty()) {
        result.add(
            InputValidationError("emailEmpty", context.getString(R.string.error_msg_empty_email), InputValidationTarget.EMAIL))
    }
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        result.add(
            InputValidationError("emailNotValid", context.getString(R.string.error_msg_invalid_email), InputValidationTarget.EMAIL))
    }
    return result
}

fun validateCardHolderName(context: Context, name: String): List<InputValidationError> {
    val result = arrayListOf<InputValidationError>()
    // isBlank also rejects a name made only of spaces; the error has no specific field target.
    if (name.isBlank()) {
        result.add(
            InputValidationError("cardHolderNameEmpty",
            context.getString(R.string.error_msg_empty_card_holder_name), InputValidationTarget.NOT_SPECIFIED))
    }
    return result
}

fun validateBillingCountry(context: Context, billingCountry: StripeBillingCountry?): List<InputValidationError> {
    val result = arrayListOf<InputValidationError>()
    // Null means no country was chosen; any non-null value passes.
    if (billingCountry == null) {
        result.add(
            InputValidationError("billingCountryEmpty",
                context.getString(R.string.error_msg_invalid_billing_country), InputValidationTarget.NOT_SPECIFIED))
    }
    return result
}

fun validatePassword(context: Context, password: String): List<InputValidationError> {
    val result = arrayListOf<InputValidationError>()
    if (password.isEmpty()) {
        result.add(
            InputValidationError("passwordEmpty", context.getString(R.string.error_msg_empty_password), InputValidationTarget.PASSWORD))
    }
    // The strength check and its message come from the same Validator instance, and this check
    // runs even when the empty check already fired.
    val passwordValidError = Validator.getInstance(context)
    if (!passwordValidError.isValidPassword(password)) {
        result.add(InputValidationError("invalidPassword",
            passwordValidError.getPasswordErrorMessage(), InputValidationTarget.PASSWORD))
    }
    return result
}

/**
 * Only emptiness is checked and the strength rule is skipped, so any non-empty password passes.
 */
fun validateEmptyPassword(context: Context, password: String): List<InputValidationError> {
    val result = mutableListOf<InputValidationError>()
    if (password.isEmpty()) {
        result.add(
            InputValidationError("passwordEmpty", context.getString(R.string.error_msg_empty_password), InputValidationTarget.PASSWORD))
    }
    return result
}

fun parseHttpException(e: HttpException, context: Context): ParseAuthErrorResult {
    // 에러 메세지를 파싱할때 아래 리스트 언어 기준으로 파싱함
    val supportedLanguages = LocaleUtil.getKnownLanguages()
    val inputValidationErrors = arrayListOf<InputValidationError>()
    // At most one of credentialError and undefinedError is set, since both come from separate
    // branches of the single name switch below.
    var credentialError: CredentialError? = null
    var undefinedError: UndefinedAuthError? = null
    var needEmailVerification = false

    // With no error body, or a null parse result, nothing is collected and the result holds no
    // errors with needEmailVerification false.
    parseJsonElement(e.response()?.errorBody()?.string())?.asJsonObject?.let { body ->
        body["name"]?.asString?.let { name ->
            val moreDetail = body["desc"]?.asString
            Log.debug("ValrezaApiError", "parseHttpException: $name - ${moreDetail ?: "(no desc)"}")

            when (name){
                "invalid_phone_number" -> {
                    inputValidationErrors.add(InputValidationError(
                        code = name,
                        message = context.getString(R.string.error_msg_invalid_phone_numb),
                        target = InputValidationTarget.PHONE_NUMB
                    ))
                }
                "invalid_code", "code_expired" -> {
                    // A wrong code and an expired code share one message, but code keeps the
                    // server name so callers can still tell them apart.
                    inputValidationErrors.add(InputValidationError(
                        code = name,
                        message = context.getString(R.string.error_msg_invalid_verification_code),
                        target = InputValidationTarget.VERIFICATION_CODE
                    ))
                }
                "wrongCredential" -> {
                    // Wrong credentials get the generic request-failed text as a credential error,
                    // not as a field-targeted input error.
                    credentialError = CredentialError(name, context.getString(R.string.error_msg_request_failed))
                }
                "ValidationError" -> {
                    inputValidationErrors.add(InputValidationError("ValidationError", target = InputValidationTarget.NOT_SPECIFIED))
                }
                AuthApiExceptionName.EMAIL_VERIFICATION_REQUIRED.id,
                AuthApiExceptionName.EMAIL_VERIFICATION_FORCED.id -> {
                    // Verification cases add no error; only the flag is set.
                    needEmailVerification = true
                }
                else -> {
                    // Unknown names prefer the server desc. Without one, the name is appended to
                    // the generic text: name rate_limit gives "<request failed> (rate_limit)".
                    undefinedError = UndefinedAuthError(name,
                        moreDetail ?: "${context.getString(R.string.error_msg_request_failed)} ($name)")
                }
            }
        }

        // This runs independently of the name branch, so one response can yield a top-level result
        // and field errors. Each of phone, email and password adds at most one error.
        body["errors"]?.asJsonObject?.let { errors ->
            errors["phone"]?.asJsonObject?.let { phoneErrors ->
                val message = phoneErrors["message"]?.asJsonObject?.let { errorMessageMap ->
                    supportedLanguages.mapNotNull { errorMessageMap[it]?.asString }.firstOrNull()
                }
                // A missing error_code falls back to an empty code instead of skipping, so a phone
                // entry always adds an error, even with a null message.
                val errorCode = phoneErrors["error_code"]?.asString

                inputValidationErrors.add(
                    InputValidationError(
                        code = errorCode ?: "",
                        message = message,
                        target = InputValidationTarget.PHONE_NUMB)
                )
            }
            errors["email"]?.asJsonObject?.let { emailErrors ->

                val message = emailErrors["message"]?.let { errorElement ->
                    if (errorElement.isJsonPrimitive) {
                        // Email is the only field whose message may be a plain string, which is
                        // used as-is for every locale.
                        errorElement.asString
                    } else {
                        // Picks the entry for the first language in supportedLanguages that the
                        // map holds. With [ko, en] and only en present, the en text wins; with
                        // none present, the message is null.
                        errorElement.asJsonObject?.let { errorMessageMap ->
                            supportedLanguages.mapNotNull { errorMessageMap[it]?.asString }.firstOrNull()
                        }
                    }
                }

                val errorCode = emailErrors["error_code"]?.asString
                inputValidationErrors.add(
                    InputValidationError(
                        code = errorCode ?: "",
                        message = message,
                        target = InputValidationTarget.EMAIL)
                )
            }
            // Password follows the phone rules: the message must be a language map.
            errors["password"]?.asJsonObject?.let { passwordErrors ->
                val message = passwordErrors["message"]?.asJsonObject?.let { errorMessageMap ->
                    supportedLanguages.mapNotNull { errorMessageMap[it]?.asString }.firstOrNull()
                }
                val errorCode = passwordErrors["error_code"]?.asString
                inputValidationErrors.add(
                    InputValidationError(
                        code = errorCode ?: "",
                        message = message,
                        target = InputValidationTarget.PASSWORD)
                )
            }
        }
    }
    // Field errors are added in the order phone, email, password, after any error from the name
    // branch.
    return ParseAuthErrorResult(credentialError, undefinedError, inputValidationErrors, needEmailVerification)
}
}
