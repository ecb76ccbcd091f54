/*
 * Holds one immutable reply with its author, state, counts and timestamps, serialized by a
 * generated Moshi adapter and passed between Android components as a Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@Parcelize
data class Reply(
    val id: String,
    val authorUid: String,
    val content: String,
    val state: ReplyState,
    val replies: List<Reply>? = null,
    val replyCount: Int,
    val mentionedUid: String? = null,
    val updatedAt: Instant,
    val createdAt: Instant
) : Parcelable
