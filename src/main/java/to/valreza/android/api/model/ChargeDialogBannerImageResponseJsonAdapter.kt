/*
 * Moshi adapter for ChargeDialogBannerImageResponse: reads "ko", "ja", "en" by name, skipping
 * other keys, and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargeDialogBannerImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeDialogBannerImageResponse>() {
    /**
     * Indices 0, 1 and 2 of this list match the ko, ja and en branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ko", "ja", "en")

    /**
     * One adapter serves all three languages, and "ko" only labels the lookup. It is taken from
     * moshi, so each language object is read by the Url adapter, which throws when url is missing
     * or null.
     */
    private val nullableUrlAdapter: JsonAdapter<ChargeDialogBannerImageResponse.Url?> =
        moshi.adapter(ChargeDialogBannerImageResponse.Url::class.java, emptySet(), "ko")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDialogBannerImageResponse)"

    override fun fromJson(reader: JsonReader): ChargeDialogBannerImageResponse {
        var ko: ChargeDialogBannerImageResponse.Url? = null
        var ja: ChargeDialogBannerImageResponse.Url? = null
        var en: ChargeDialogBannerImageResponse.Url? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every language is optional: a JSON null and an absent key both leave it null, so
                // {} reads as all three null. A repeated key keeps its last value.
                0 -> ko = nullableUrlAdapter.fromJson(reader)
                1 -> ja = nullableUrlAdapter.fromJson(reader)
                2 -> en = nullableUrlAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property here is required, so missing keys never throw; an error can only come from a
        // malformed Url object.
        return ChargeDialogBannerImageResponse(
            ko = ko,
            ja = ja,
            en = en,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ko")
        // Null languages follow the writer's serializeNulls setting: they are either written as
        // null or left out together with their name.
        nullableUrlAdapter.toJson(writer, value_.ko)
        writer.name("ja")
        nullableUrlAdapter.toJson(writer, value_.ja)
        writer.name("en")
        nullableUrlAdapter.toJson(writer, value_.en)
        writer.endObject()
    }
}
