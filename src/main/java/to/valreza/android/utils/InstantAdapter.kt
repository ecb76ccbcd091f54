/*
 * Moshi adapter that reads an Instant from JSON null, a number of epoch milliseconds or an ISO
 * offset date-time string, and always writes it back as an Instant.toString() string, so numeric
 * input does not round-trip as a number.
 */
package to.valreza.android.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

class InstantAdapter: JsonAdapter<Instant>() {
    override fun fromJson(reader: JsonReader): Instant? {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull()

        if (reader.peek() == JsonReader.Token.NUMBER) {
            return Instant.ofEpochMilli(reader.nextLong())
        }

        val value = reader.nextString()
        return Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(value))
    }

    override fun toJson(writer: JsonWriter, value: Instant?) {
        if (value === null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }
}
