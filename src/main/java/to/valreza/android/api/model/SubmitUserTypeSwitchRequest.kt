/*
 * Request body carrying a list of SnsAccountItem under key "accSnsList".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitUserTypeSwitchRequest(
    val accSnsList: List<SnsAccountItem>
)
