/*
 * Maps string keys to ProfileResponse values, read by Moshi from one JSON object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulkProfileResponse(val users: Map<String, ProfileResponse>)
