/*
 * Reads and writes AlarmGiftDmReceivedData as a JSON object with "giftKey" for giftId and "amount"
 * for amount. fromJson gathers each known key into a local and builds the object only after the
 * whole JSON object is consumed. toJson always writes both keys in the same order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code is generated for "AlarmGiftDmReceivedData"
class AlarmGiftDmReceivedDataJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmGiftDmReceivedData>() {
    /**
     * The index order here decides the when branches below: 0 is "giftKey" and 1 is "amount".
     */
    private val options = JsonReader.Options.of("giftKey", "amount")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "giftId")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmGiftDmReceivedData)"

    override fun fromJson(reader: JsonReader): AlarmGiftDmReceivedData {
        var giftId: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once; a repeated key just overwrites the
                    // earlier value.
                    giftId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftId", "giftKey", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after endObject, so {"giftKey":"g"} fails on the
        // missing amount.
        return AlarmGiftDmReceivedData(
            giftId = giftId ?: throw Util.missingProperty("giftId", "giftKey", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlarmGiftDmReceivedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftKey")
        stringAdapter.toJson(writer, value_.giftId)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
