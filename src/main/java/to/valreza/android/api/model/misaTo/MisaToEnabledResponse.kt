package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MisaToEnabledResponse(
    val enabledMisaTo: Boolean
)
