/*
 * Reads and writes DmSendingPoliceRequestBody as a JSON object with one required Boolean,
 * isMisaTo, through Moshi's Boolean adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DmSendingPoliceRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DmSendingPoliceRequestBody>() {

    /**
     * With a single name, only branch 0 stores a value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isMisaTo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isMisaTo",
    )

    override fun toString(): String {
        // Capacity 48: 21 prefix characters, 26 for the class name and one parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("DmSendingPoliceRequestBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DmSendingPoliceRequestBody {
        var isMisaTo: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws unexpectedNull immediately; a repeated key keeps the last
                // value.
                0 -> isMisaTo = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMisaTo", "isMisaTo", reader)
            }
        }
        reader.endObject()
        // Without the key, isMisaTo is still null here, so missingProperty is thrown.
        return DmSendingPoliceRequestBody(
            isMisaTo = isMisaTo ?: throw Util.missingProperty("isMisaTo", "isMisaTo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DmSendingPoliceRequestBody?) {
        // Null values need this adapter wrapped with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("isMisaTo"); booleanAdapter.toJson(writer, value_.isMisaTo)
        writer.endObject()
    }
}
