/*
 * Converts SendGiftRequest to and from JSON with Moshi. fromJson reads fields by name into
 * nullable locals and skips unknown names. It builds the request only after the object closes, so
 * a missing giftKey or amount fails at that point. toJson always writes the five names in a fixed
 * order. The per-type adapters are fetched from the Moshi instance once, when the adapter is
 * constructed.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SendGiftRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendGiftRequest>() {
    /**
     * The order of names here sets the indexes that selectName returns: 0 for giftKey through 4
     * for originKey, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftKey", "amount", "source",
            "originType", "originKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "giftKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "amount")

    /**
     * Shared by source, originType and originKey; unlike stringAdapter, it accepts a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "source")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendGiftRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SendGiftRequest {
        var giftKey: String? = null
        var amount: Int? = null
        var source: String? = null
        var originType: String? = null
        var originKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, so a key such as "extra" is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    giftKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null for giftKey fails here at once, while an absent key is
                    // only reported after the loop.
                    if (giftKey == null) {
                        throw Util.unexpectedNull("giftKey", "giftKey", reader)
                    }
                }
                1 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                // A null or absent optional field stays null; if a name is repeated, the last
                // value read wins.
                2 -> source = nullableStringAdapter.fromJson(reader)
                3 -> originType = nullableStringAdapter.fromJson(reader)
                4 -> originKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property checks run only here, after endObject, so a payload like {"amount":3}
        // throws for giftKey.
        return SendGiftRequest(
            giftKey = giftKey ?: throw Util.missingProperty("giftKey", "giftKey", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            source = source,
            originType = originType,
            originKey = originKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendGiftRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftKey")
        stringAdapter.toJson(writer, value_.giftKey)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("originType")
        nullableStringAdapter.toJson(writer, value_.originType)
        writer.name("originKey")
        nullableStringAdapter.toJson(writer, value_.originKey)
        writer.endObject()
    }
}
