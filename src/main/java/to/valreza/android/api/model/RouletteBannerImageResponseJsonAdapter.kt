/*
 * Converts RouletteBannerImageResponse to and from a JSON object with url, width and height keys
 * using Moshi. Reading collects each known key into a nullable local and skips unknown keys. It
 * builds the object only after the closing brace, so a missing key fails once the whole object has
 * been read. Writing always emits all three keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RouletteBannerImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteBannerImageResponse>() {
    /**
     * This order sets the indices that fromJson matches: url is 0, width is 1 and height is 2, so
     * reordering it means changing the when branches too.
     */
    private val options = JsonReader.Options.of(
        "url",
        "width",
        "height",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")
    /**
     * One Int adapter reads and writes both width and height.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): RouletteBannerImageResponse {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here and is not treated as absent, while a repeated
                // key simply overwrites the earlier value.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    // Keys not in options drop both name and value, so extra fields in the payload
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run after endObject, so {"url":"a","width":5} fails here for height.
        return RouletteBannerImageResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBannerImageResponse?) {
        // Null is rejected unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RouletteBannerImageResponse").append(')')
    }
}
