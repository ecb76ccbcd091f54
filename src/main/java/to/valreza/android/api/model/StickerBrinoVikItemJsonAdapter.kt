/*
 * Maps JSON objects with id, width, height and images keys to StickerBrinoVikItem and back.
 * selectName gives each key an index, and that index picks one of three Moshi-supplied adapters. A
 * String adapter handles id, one shared primitive Int adapter handles width and height, and the
 * StickerBrinoVikImages adapter handles the nested object. All four fields are required, and a
 * missing one is detected only after the whole object has been read.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StickerBrinoVikItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerBrinoVikItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "width", "height", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Width and height share this adapter. Moshi's int reading rejects numbers with a fraction or
     * outside the Int range, such as 1.5 or 3000000000.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    private val stickerBrinoVikImagesAdapter: JsonAdapter<StickerBrinoVikImages> =
        moshi.adapter(StickerBrinoVikImages::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(StickerBrinoVikItem)"

    override fun fromJson(reader: JsonReader): StickerBrinoVikItem {
        reader.beginObject()
        var id: String? = null
        var width: Int? = null
        var height: Int? = null
        var images: StickerBrinoVikImages? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped and repeated keys overwrite: {"width":10,"width":20} leaves
            // width at 20.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                3 -> images = stickerBrinoVikImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so an object lacking both height and images
        // reports height.
        return StickerBrinoVikItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerBrinoVikItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all four keys in the fixed order id, width, height, images, and
        // images is written as the nested ko/en object.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("images")
        stickerBrinoVikImagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
