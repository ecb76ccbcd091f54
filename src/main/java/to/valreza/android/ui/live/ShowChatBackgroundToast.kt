/*
 * Queues a toast with a check icon and the given message on the shared toast channel, suspending
 * until the channel accepts it.
 */
package to.valreza.android.ui.live

import to.valreza.android.R
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast

internal suspend fun showChatBackgroundToast(msg: String) {
    customToastChannel().send(
        CustomToast(
            msg = msg,
            leadingIcon = R.drawable.ic_toast_check,
        )
    )
}
