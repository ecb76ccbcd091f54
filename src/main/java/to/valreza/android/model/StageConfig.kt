/*
 * Maps between the StageConfig choices, Default or a named Preview, and the flat StageConfigJson
 * form, which is keyed by a StageOption id.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

sealed class StageConfig {

    fun toJson(): StageConfigJson {
        // Default writes only its type id, while Preview also carries its name.
        return when (this) {
            is Default -> StageConfigJson(type = StageOption.DEFAULT.id)
            is Preview -> StageConfigJson(type = StageOption.PREVIEW.id, previewName = previewName)
        }
    }

    object Default : StageConfig()

    @JsonClass(generateAdapter = true)
    data class Preview(val previewName: String) : StageConfig()

    companion object {
        /**
         * Looks up the StageOption whose id equals json.type. An unknown type, or PREVIEW without
         * a previewName, throws IllegalStateException.
         */
        fun fromJson(json: StageConfigJson): StageConfig {
            val type = StageOption.values().firstOrNull { it.id == json.type }
            return when {
                type == StageOption.DEFAULT -> {
                    Default
                }
                type == StageOption.PREVIEW && json.previewName != null -> {
                    Preview(json.previewName)
                }
                else -> {
                    throw IllegalStateException("invalid ApiServerConfigJson")
                }
            }
        }
    }
}
