/*
 * Content data flag for custom text, defaulting to false.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsedCustomTextData(
    val usedCustomText: Boolean? = false,
) : ContentData()
