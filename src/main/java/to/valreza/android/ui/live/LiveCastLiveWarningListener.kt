/*
 * Shows LiveWarning messages through the activity's showLiveWarning; every other message,
 * including null, is ignored here.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveAblyMessage

internal class LiveCastLiveWarningListener(
    private val activity: LiveCastActivity,
) : (LiveAblyMessage?) -> Unit {
    override fun invoke(message: LiveAblyMessage?) {
        onLiveWarningMessage(message)
    }

    fun onLiveWarningMessage(message: LiveAblyMessage?) {
        if (message is LiveAblyMessage.LiveWarning) {
            activity.showLiveWarning(message)
        }
    }
}
