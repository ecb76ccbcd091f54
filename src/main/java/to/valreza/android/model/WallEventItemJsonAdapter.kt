/*
 * Reads and writes WallEventItem as a JSON object through Moshi, using a String adapter for id and
 * imageUrl and an Int adapter for width and height. fromJson gathers fields into nullable locals
 * in any key order and constructs the item only after endObject. toJson emits all four keys in
 * options order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WallEventItemJsonAdapter(moshi: Moshi) : JsonAdapter<WallEventItem>() {
    /**
     * The index in this list is what selectName returns: 0 id, 1 width, 2 height, 3 imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "width", "height",
            "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet() ,
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun toString(): String = "GeneratedJsonAdapter(WallEventItem)"

    override fun fromJson(reader: JsonReader): WallEventItem {
        var id: String? = null
        var width: Int? = null
        var height: Int? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws immediately, and a duplicate key keeps the last
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
                    reader)

                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)

                -1 -> {
                    // Unrecognised keys are skipped along with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw here, checked in argument order, so an object lacking both id and
        // imageUrl reports id.
        return WallEventItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                imageUrl = imageUrl ?:
throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WallEventItem?) {
        // Rejects null; wrap with nullSafe to write nullable values.
        value_ ?:
throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
