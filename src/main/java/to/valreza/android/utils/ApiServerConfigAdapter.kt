/*
 * Moshi adapter that reads a StageConfigJson into a StageConfig and writes it back by delegating
 * to the model's fromJson and toJson.
 */
package to.valreza.android.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import to.valreza.android.model.StageConfig
import to.valreza.android.model.StageConfigJson

internal class ApiServerConfigAdapter {
    @FromJson
    fun fromJson(json: StageConfigJson): StageConfig {
        return StageConfig.fromJson(json)
    }

    @ToJson
    fun toJson(config: StageConfig): StageConfigJson {
        return config.toJson()
    }
}
