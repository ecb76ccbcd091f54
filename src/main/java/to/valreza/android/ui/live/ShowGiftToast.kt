/*
 * Wraps the message in a CustomToast and suspends until the shared toast channel accepts it.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast

internal suspend fun showGiftToast(message: String) {
    val item = CustomToast(
        msg = message
    )
    customToastChannel().send(item)
}
