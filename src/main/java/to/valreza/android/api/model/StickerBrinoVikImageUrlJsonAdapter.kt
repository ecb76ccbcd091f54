/*
 * Converts the one-field url object between JSON and StickerBrinoVikImageUrl with Moshi. fromJson
 * walks the object key by key, keeps only "url", and checks that it was present only after the
 * object closes. toJson writes that single key back through the String adapter that the Moshi
 * instance supplied at construction.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StickerBrinoVikImageUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerBrinoVikImageUrl>() {

    /**
     * selectName returns index 0 of these options for "url" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(StickerBrinoVikImageUrl)"

    override fun fromJson(reader: JsonReader): StickerBrinoVikImageUrl {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "url" appears twice, the later value wins: {"url":"a","url":"b"} yields "b".
                // An explicit null throws instead.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return StickerBrinoVikImageUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerBrinoVikImageUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
