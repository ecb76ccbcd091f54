/*
 * Wraps the message and an optional leading icon resource in a CustomToast and sends it on
 * customToastChannel; a null leadingIcon is passed through unchanged.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast

suspend fun sendToastEvent(
    msg: String,
    leadingIcon: Int?
) {
    customToastChannel().send(CustomToast(msg = msg, leadingIcon = leadingIcon))
}
