/*
 * Carries an optional index and total for a caption, both nullable.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptionData(
    val idx: Int?,
    val total: Int?,
) : ContentData()
