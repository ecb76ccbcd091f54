/*
 * Request body carrying a message token, with platform defaulting to "android" when not passed.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertMessageTokenRequest(val token: String, val kind: String, val platform: String = "android", val version: String, val build: String)
