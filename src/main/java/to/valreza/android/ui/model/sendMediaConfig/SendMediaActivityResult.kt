/*
 * Models the three outcomes the send-media screen reports back, each a Parcelable subclass.
 */
package to.valreza.android.ui.model.sendMediaConfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.Cid

sealed class SendMediaActivityResult : Parcelable {
    @Parcelize
    data class Sent(
        val targetCid: Cid,
    ) : SendMediaActivityResult()

    @Parcelize
    data class ContentUpdated(
        val text: String
    ) : SendMediaActivityResult()

    /**
     * Canceled is a singleton object with no payload.
     */
    @Parcelize
    object Canceled : SendMediaActivityResult()
}
