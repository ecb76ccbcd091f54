/*
 * Sends a CustomToast carrying the message to the toast channel, suspending whenever the send call
 * suspends.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast

private suspend fun sendAlertToast(message: String) {
    customToastChannel().send(CustomToast(msg = message))
}
