/*
 * Converts BetaStageConfig to and from a JSON object with two required keys, apiStageConfig and
 * webStageConfig. Both keys are read and written through one StageConfig adapter that Moshi
 * provides at construction. fromJson accepts the keys in any order and keeps the last value seen
 * for each. It builds the object only after the closing brace, once both keys are present. toJson
 * always writes the two keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BetaStageConfig].
 */
@StabilityInferred(parameters = 0)
class BetaStageConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BetaStageConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apiStageConfig", "webStageConfig")
    /**
     * One adapter serves both keys because they share the StageConfig type. The last argument only
     * names the field for Moshi's error reporting.
     */
    private val stageConfigAdapter: JsonAdapter<StageConfig> = moshi.adapter(StageConfig::class.java, emptySet(), "apiStageConfig")

    override fun toString(): String = "GeneratedJsonAdapter(${"BetaStageConfig"})"

    override fun fromJson(reader: JsonReader): BetaStageConfig {
        var apiStageConfig: StageConfig? = null
        var webStageConfig: StageConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 and 1 follow the order passed to
            // Options.of. A key not in options gives -1.
            when (reader.selectName(options)) {
                0 -> apiStageConfig = stageConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiStageConfig", "apiStageConfig", reader)
                1 -> webStageConfig = stageConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("webStageConfig", "webStageConfig", reader)
                -1 -> {
                    // After -1 the key has not been consumed. Both the name and its whole value,
                    // including any nested object, must be skipped before hasNext is checked
                    // again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val requiredApiStageConfig = apiStageConfig ?: throw Util.missingProperty("apiStageConfig", "apiStageConfig", reader)
        val requiredWebStageConfig = webStageConfig ?: throw Util.missingProperty("webStageConfig", "webStageConfig", reader)

        return BetaStageConfig(
            apiStageConfig = requiredApiStageConfig,
            webStageConfig = requiredWebStageConfig,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetaStageConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiStageConfig")
        stageConfigAdapter.toJson(writer, value_.apiStageConfig)
        writer.name("webStageConfig")
        stageConfigAdapter.toJson(writer, value_.webStageConfig)
        writer.endObject()
    }
}
