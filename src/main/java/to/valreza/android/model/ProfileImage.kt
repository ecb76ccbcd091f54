/*
 * Room row keyed by uid that holds the profile media list and the background, also serializable to
 * JSON through a generated Moshi adapter.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.JsonClass

import to.valreza.android.api.model.Media

@JsonClass(generateAdapter = true)
@Entity(tableName = "profileImages")
data class ProfileImage(
    @PrimaryKey val uid: String,
    val profiles: List<Media>?,
    val background: Media?,
)
