/*
 * Maps FetchWelcomeMessageConfigResponse to and from a JSON object whose welcomeMsg key feeds the
 * config property. Unlike the required-list responses, nothing here throws on null: an absent key,
 * an explicit null and a null nested value all leave config null. A nullable adapter for
 * WelcomeMessageConfigResponse, taken from Moshi, reads and writes the nested object.
 */
package to.valreza.android.api.model.setting

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class FetchWelcomeMessageConfigResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FetchWelcomeMessageConfigResponse>() {
    /**
     * 55 = 21 prefix characters + 33 in the type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("FetchWelcomeMessageConfigResponse").append(')')
    }

    private val options: JsonReader.Options =     JsonReader.Options.of("welcomeMsg")

    private val nullableWelcomeMessageConfigResponseAdapter: JsonAdapter<WelcomeMessageConfigResponse?> =
            moshi.adapter(WelcomeMessageConfigResponse::class.java, emptySet(), "config")

    override fun fromJson(reader: JsonReader): FetchWelcomeMessageConfigResponse {
        reader.beginObject()

        var config: WelcomeMessageConfigResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: a JSON null is stored as is, and a later duplicate key replaces
                // an earlier value.
                0 -> config = nullableWelcomeMessageConfigResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If welcomeMsg never appeared, config keeps its initial null.
        return FetchWelcomeMessageConfigResponse(
                config = config
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchWelcomeMessageConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("welcomeMsg")
        nullableWelcomeMessageConfigResponseAdapter.toJson(writer, value.config)
        writer.endObject()
    }
}
