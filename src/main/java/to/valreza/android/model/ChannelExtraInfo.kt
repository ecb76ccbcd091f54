/*
 * Defines a Room entity with one row per channel in the channel_extra_info table, keyed by cid, so
 * each channel has at most one row.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * Every field but cid and updatedAt is nullable, so a row can hold partial data. accountBlocked
 * defaults to false and the rest default to null. updatedAt is stamped by Instant.now() when the
 * object is built, not when it is saved.
 */
@StabilityInferred(parameters = 0)
@Entity(tableName = "channel_extra_info")
data class ChannelExtraInfo(
    @PrimaryKey
    val cid: String,
    val accountBlocked: Boolean? = false,
    val sendPermission: Boolean? = null,
    val dmConditionAllowDm: Boolean? = null,
    val dmConditionHasDmPrice: Boolean? = null,
    val dmConditionDmPrice: Int? = null,
    val dmConditionFreeMsgCount: Int? = null,
    val dmConditionTarget: String? = null,
    val freeMsgRemaining: Int? = null,
    val notice: String? = null,
    val certified: Boolean? = null,

    val bgImageUrl: String? = null,

    val updatedAt: Instant = Instant.now(),

    val isUnfolloweeMessageAllowed: Boolean? = null,

    val isOpponentFollowing: Boolean? = null,
    val isFollowingOpponent: Boolean? = null,
    val isOpponentCeleb: Boolean? = null,
    val isChatBot: Boolean? = null,
)
