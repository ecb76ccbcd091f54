/*
 * One row of the face_filter table: a filter type (the key), its strength value, the name of its
 * category, its place in the list and whether it is turned on.
 */
package to.valreza.android.db.model.filter

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "face_filter")
data class FaceFilter(
    @PrimaryKey
    val type: String,
    val value: Float,
    val category: String,
    val filterOrder: Int,
    val enabled: Boolean,
)
