/*
 * Room table row keyed by uid, holding an optional watermark flag and an update time defaulting to
 * now.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@Entity(tableName = "watermark_config")
@JsonClass(generateAdapter = true)
data class WatermarkConfig(
  @PrimaryKey val uid: String,
  val isWatermarkEnabled: Boolean? = null,
  val updatedAt: Instant = Instant.now()
)
