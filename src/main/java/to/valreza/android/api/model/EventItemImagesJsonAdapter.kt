/*
 * Reads and writes EventItemImages as a JSON object with two required nested objects, ko and en,
 * both handled by one EventItemImagesUrl adapter taken from Moshi. fromJson takes the keys in any
 * order and ignores unknown ones. It throws if either key is null or missing, and then builds the
 * object. toJson writes ko first and then en.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventItemImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventItemImages>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ko", "en")

    /**
     * This single adapter parses both ko and en, even though it is requested under the ko name.
     */
    private val eventItemImagesUrlAdapter: JsonAdapter<EventItemImagesUrl> =
        moshi.adapter(EventItemImagesUrl::class.java, emptySet(), "ko")

    override fun fromJson(reader: JsonReader): EventItemImages {
        var ko: EventItemImagesUrl? = null
        var en: EventItemImagesUrl? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ko or en throws at once, because both properties are non-null.
                0 -> ko = eventItemImagesUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ko", "ko", reader)
                1 -> en = eventItemImagesUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("en", "en", reader)
                -1 -> {
                    // The unknown key and its whole value, including any nested object, are
                    // consumed before the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws missingProperty here. If a key is repeated, only its
        // last value is kept.
        return EventItemImages(
            ko = ko ?: throw Util.missingProperty("ko", "ko", reader),
            en = en ?: throw Util.missingProperty("en", "en", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventItemImages?) {
        // A null value is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ko")
        eventItemImagesUrlAdapter.toJson(writer, value_.ko)
        writer.name("en")
        eventItemImagesUrlAdapter.toJson(writer, value_.en)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EventItemImages)"
}
