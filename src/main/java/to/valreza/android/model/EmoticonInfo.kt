/*
 * Identifies an emoticon by group and entity id, with an optional usedCustomText flag.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonInfo(
    val groupId: String,
    val entityId: String,
    val usedCustomText: Boolean?
)
