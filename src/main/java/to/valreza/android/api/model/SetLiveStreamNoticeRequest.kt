/*
 * Request body carrying optional notice text; an omitted notice defaults to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLiveStreamNoticeRequest(val notice: String? = null)
