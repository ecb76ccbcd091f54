/*
 * Reads and writes StickerBrinoVikImages as a JSON object with "ko" and "en" keys. One
 * StickerBrinoVikImageUrl adapter, fetched from Moshi once, decodes and encodes both keys, so
 * every nested object goes through the same url rules. fromJson fills two nullable locals during
 * the key loop and checks that both exist only after endObject.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StickerBrinoVikImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerBrinoVikImages>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ko", "en")

    private val stickerBrinoVikImageUrlAdapter: JsonAdapter<StickerBrinoVikImageUrl> =
        moshi.adapter(StickerBrinoVikImageUrl::class.java, emptySet(), "ko")

    override fun toString(): String = "GeneratedJsonAdapter(StickerBrinoVikImages)"

    override fun fromJson(reader: JsonReader): StickerBrinoVikImages {
        reader.beginObject()
        var ko: StickerBrinoVikImageUrl? = null
        var en: StickerBrinoVikImageUrl? = null
        while (reader.hasNext()) {
            // selectName maps "ko" to 0 and "en" to 1. For {"en":{...},"x":1}, the x pair is
            // skipped and ko stays null, so construction below throws missingProperty.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ko =
                    stickerBrinoVikImageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ko", "ko", reader)
                1 -> en =
                    stickerBrinoVikImageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
            }
        }
        reader.endObject()
        // ko is checked before en, so when both are absent the error names ko.
        return StickerBrinoVikImages(
            ko = ko ?: throw Util.missingProperty("ko", "ko", reader),
            en = en ?: throw Util.missingProperty("en", "en", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerBrinoVikImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order ko, then en.
        writer.beginObject()
        writer.name("ko")
        stickerBrinoVikImageUrlAdapter.toJson(writer, value_.ko)
        writer.name("en")
        stickerBrinoVikImageUrlAdapter.toJson(writer, value_.en)
        writer.endObject()
    }
}
