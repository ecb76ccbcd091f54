/*
 * Models a JSON object holding one required boolean, agree.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReRollDialogSubmitRequestBody(
    val agree: Boolean
)
