/*
 * Moshi adapter for SuspiciousFilesInfo: reads "existingFiles" by name, skipping other keys, and
 * writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuspiciousFilesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SuspiciousFilesInfo>() {
    /**
     * selectName matches a name against these options and returns its index, here 0 for
     * "existingFiles", or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("existingFiles")

    /**
     * The field name passed here is used only in Moshi's error messages. The element type is
     * String, so the list adapter reads each element with Moshi's String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "existingFiles")

    override fun toString(): String = "GeneratedJsonAdapter(SuspiciousFilesInfo)"

    override fun fromJson(reader: JsonReader): SuspiciousFilesInfo {
        // This stays null until the key is read. An object without the key, such as {"other":1},
        // therefore reaches missingProperty after endObject.
        var existingFiles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under the key throws at once rather than counting as absent. A
                // repeated key keeps the last value read.
                0 -> existingFiles = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("existingFiles", "existingFiles", reader)
                -1 -> {
                    // On -1 the name is still unread, so it must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuspiciousFilesInfo(
            existingFiles = existingFiles ?: throw Util.missingProperty("existingFiles", "existingFiles", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuspiciousFilesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("existingFiles")
        listOfStringAdapter.toJson(writer, value_.existingFiles)
        writer.endObject()
    }
}
