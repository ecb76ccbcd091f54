/*
 * A Room table of subscribers keyed by uid, also turned into JSON through a generated Moshi
 * adapter.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "subscriber")
@JsonClass(generateAdapter = true)
data class Subscriber(
    @PrimaryKey val uid: String
)
