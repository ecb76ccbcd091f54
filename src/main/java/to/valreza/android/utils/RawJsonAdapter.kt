/*
 * A Moshi adapter that keeps a JSON value as its text in RawJson. Reading parses any value into
 * maps, lists and scalars, then serializes it back to a compact string. Writing emits rawData
 * verbatim as raw JSON, and JSON null maps both ways.
 */
package to.valreza.android.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

class RawJsonAdapter : JsonAdapter<RawJson>() {
    override fun fromJson(reader: JsonReader): RawJson? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val rawValue = reader.readJsonValue()
        val value = JsonUtils.moshi.adapter(Any::class.java)
            .toJson(rawValue)
        return RawJson(value)
    }

    override fun toJson(writer: JsonWriter, value: RawJson?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(Buffer().writeUtf8(value.rawData))
        }
    }

}
