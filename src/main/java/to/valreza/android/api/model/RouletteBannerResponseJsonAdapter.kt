/*
 * Maps RouletteBannerResponse to and from a JSON object with image, text and fontColor keys. The
 * nested image object goes to the adapter Moshi supplies for RouletteBannerImageResponse, so that
 * adapter's null and missing-field rules apply inside the image value. Reading accepts keys in any
 * order and ignores unknown ones. It checks that every key is present only after the object
 * closes. Writing emits all three keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RouletteBannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteBannerResponse>() {
    /**
     * Indices follow this order: image is 0, text is 1 and fontColor is 2, matching the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "image",
        "text",
        "fontColor",
    )
    private val rouletteBannerImageResponseAdapter =
        moshi.adapter<RouletteBannerImageResponse>(RouletteBannerImageResponse::class.java, emptySet(), "image")
    /**
     * text and fontColor both use this one String adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RouletteBannerResponse {
        var image: RouletteBannerImageResponse? = null
        var text: String? = null
        var fontColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null image throws at once, and errors from the nested image adapter
                // propagate unchanged.
                0 -> image = rouletteBannerImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> fontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontColor", "fontColor", reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"image":{...},"text":"Spin"} with no fontColor fails here with
        // missingProperty for fontColor.
        return RouletteBannerResponse(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBannerResponse?) {
        // Null is rejected unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        rouletteBannerImageResponseAdapter.toJson(writer, value_.image)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value_.fontColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RouletteBannerResponse").append(')')
    }
}
