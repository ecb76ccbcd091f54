/*
 * Holds a list of uid strings, serialized by Moshi as an object with one uids key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulkProfileRequest(val uids: List<String>)
