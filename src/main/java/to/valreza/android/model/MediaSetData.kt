/*
 * Media-set pricing for content; absent JSON fields take the defaults false, 0 and null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSetData(
    val isMediaSet: Boolean = false,
    val mediaSetPrice: Int = 0,
    val sumPrice: Int = 0,
    val targetPlanIds: List<String>? = null,
) : ContentData()
