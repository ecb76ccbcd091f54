/*
 * Turns a failure into the message shown to the user: the server's description when the failure is
 * an API error that carries one, else the app's default error message.
 */
package errormessage

import app.resources.StringResolver
import javax.inject.Inject
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException

class CommonErrorMessageDelegate @Inject constructor(
    private val getStringUseCase: StringResolver,
) {
    fun getMessage(throwable: Throwable): String =
        (throwable as? ValrezaApiErrorException)?.apiError?.desc
            ?: getStringUseCase.formatString(R.string.default_error_message)
}
