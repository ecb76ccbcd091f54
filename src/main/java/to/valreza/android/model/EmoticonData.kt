/*
 * Content payload wrapping one required EmoticonInfo, serialized with Moshi.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonData(
    val emoticon: EmoticonInfo,
) : ContentData()
