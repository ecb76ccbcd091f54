/*
 * Parcelable channel identifiers that build their string id from their parts: direct-message
 * channels between two uids, optionally with an AI twin, and notice channels per owner and target.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Cid : Parcelable {
    abstract val id: String

    abstract fun isMisaTo(): Boolean

    // Provide dm's misaToUserUid if uidA or uidB is ai twin
    @Parcelize
    data class DmCid(
        val uidA: String,
        val uidB: String,
        val misaToUserUid: String? = null,
    ) : Cid() {
        /**
         * Fixed at construction: any non-null misaToUserUid marks the channel as AI twin.
         */
        private val isMisaTo = misaToUserUid != null

        override val id: String
            get() {
                val idPrefix = "dm"

                // The twin's uid goes first with an -misaTo suffix, so uidA a, uidB b, twin a
                // gives dm:a-misaTo:b. Otherwise the uids keep their given order, so swapping them
                // changes the id, and equal uids collapse to dm:a.
                return if (misaToUserUid == uidA) {
                    listOf("$idPrefix:$uidA-misaTo", uidB).joinToString(":")
                } else if (misaToUserUid == uidB) {
                    listOf("$idPrefix:$uidB-misaTo", uidA).joinToString(":")
                } else {
                    "$idPrefix:${listOf(uidA, uidB).distinct().joinToString(":")}"
                }
            }

        override fun isMisaTo(): Boolean {
            return isMisaTo
        }
    }

    @Parcelize
    data class NoticeCid(
        val channelOwnerUid: String,
        val target: NoticeChannelTarget,
    ) : Cid() {
        override val id = "notice:$channelOwnerUid:${target.code}"
        override fun isMisaTo(): Boolean = false
    }
}
