/*
 * Turns string resources or ready-made CustomToast values into toast messages and sends them over
 * a channel from a coroutine on the application scope, so callers never suspend. showToast and
 * showDefaultError both build a CustomToast and pass it to emitToast, which does the sending.
 */
package to.valreza.android.ui.delegate.ui

import androidx.annotation.StringRes
import app.di.factory.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.resources.StringResolver
import to.valreza.android.R
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.utils.valrezaLaunch

@Singleton
class SendCustomToastDelegate @Inject constructor(
    @ApplicationScope val coroutineScope: CoroutineScope,
    private val getStringUseCase: StringResolver,
) {
    fun showToast(
        @StringRes stringRes: Int,
    ) {
        emitToast(
            CustomToast(msg = getStringUseCase.formatString((stringRes)))
        )
    }

    /**
     * The default channel comes from customToastChannel(), evaluated on each call that omits the
     * argument. Sending happens inside a coroutine started by valrezaLaunch, so the caller returns
     * at once.
     */
    fun emitToast(
        customToast: CustomToast,
        toastChannel: Channel<CustomToast> = customToastChannel(),
    ) {
        coroutineScope.valrezaLaunch {
            toastChannel.send(customToast)
        }
    }

    fun showDefaultError() = emitToast(
        CustomToast(
            msg = getStringUseCase.formatString(R.string.default_error_message),
            leadingIcon = R.drawable.ic_error_circle_light_red
        )
    )
}
