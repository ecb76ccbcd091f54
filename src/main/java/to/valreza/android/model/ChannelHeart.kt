/*
 * Describes a channel's heart count, stored by Room in the channelHearts table and serializable
 * with Moshi. Each row is keyed by the pair of channel id and user id. Its foreign key points to
 * the ChannelEntity row with the same pair, so deleting that row also deletes its hearts.
 */
package to.valreza.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.db.model.ChannelEntity

@JsonClass(generateAdapter = true)
@Entity(
  tableName = "channelHearts",
  primaryKeys = [ "channelHeart_cid", "channelHeart_myUid" ],
  foreignKeys = [ForeignKey(
    entity = ChannelEntity::class,
    parentColumns = [ "cid", "myUid" ],
    childColumns = [ "channelHeart_cid", "channelHeart_myUid" ],
    onDelete = ForeignKey.CASCADE,
    onUpdate = ForeignKey.NO_ACTION
  )]
)
data class ChannelHeart(
  @ColumnInfo(name = "channelHeart_cid")
  val cid: String,
  @ColumnInfo(name = "channelHeart_myUid")
  val myUid: String,
  @ColumnInfo(name = "channelHeart_heartCount")
  val heartCount: Int,
  @ColumnInfo(name = "channelHeart_createdAd")
  val createdAt: Instant,
  @ColumnInfo(name = "channelHeart_modifiedAt")
  val modifiedAt: Instant
) {
  /**
   * Has no backing field and reads heartCount on every access, so the two values always agree.
   */
  val goldCount: Int
    get() = heartCount
}
