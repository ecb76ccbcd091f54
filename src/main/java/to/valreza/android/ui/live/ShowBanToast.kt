/*
 * Sends a CustomToast holding the message to the shared toast channel, suspending until it is
 * accepted.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast

internal suspend fun showBanToast(message: String) {
    val item = CustomToast(
        msg = message
    )
    customToastChannel().send(item)
}
