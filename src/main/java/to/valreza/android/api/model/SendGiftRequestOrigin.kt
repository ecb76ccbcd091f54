/*
 * Identifies where a gift was sent from as a type string plus a key, and is parcelable through
 * Parcelize. Live and Dm use their own id as the key, while BirthdayGift has no id and reuses its
 * type.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SendGiftRequestOrigin : Parcelable {
    abstract val type: String
    abstract val key: String

    @Parcelize
    data class Live(override val type: String = "livestream", val liveId: String) :
        SendGiftRequestOrigin() {
        override val key: String
            get() = liveId
    }

    @Parcelize
    data class Dm(override val type: String = "dm", val cid: String) : SendGiftRequestOrigin() {
        override val key: String
            get() = cid
    }

    @Parcelize
    data class BirthdayGift(override val type: String = "birthday-gift") : SendGiftRequestOrigin() {
        override val key: String
            get() = type
    }
}
