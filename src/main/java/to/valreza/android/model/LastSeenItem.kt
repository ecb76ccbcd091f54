/*
 * Pairs an id with its creation instant, serialized by Moshi's generated adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class LastSeenItem(val id: String, val createdOn: Instant)
