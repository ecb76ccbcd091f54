/*
 * Converts GiftData to and from a JSON object with the keys giftKey, amount, type and content.
 * fromJson reads the object in one pass and keeps each value in a local nullable variable. It
 * builds GiftData only after endObject, so the keys may arrive in any order. toJson writes the
 * four keys in a fixed order, using the adapters that were looked up from the Moshi instance at
 * construction.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftDataJsonAdapter(moshi: Moshi) : JsonAdapter<GiftData>() {
    /**
     * Each name's position here is the number of its branch in fromJson, from 0 to 3, so
     * reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftKey", "amount", "type", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "giftKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "amount")

    /**
     * Reads and writes both type and content.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String {
        // The capacity 30 is the exact length of the result: 21 characters of prefix, 8 for
        // GiftData and 1 for the closing parenthesis.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("GiftData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GiftData {
        reader.beginObject()
        var giftKey: String? = null
        var amount: Int? = null
        var type: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            // A key not in options gives -1, and both its name and its value must be skipped so
            // the reader stays aligned. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws at once, while a missing key
                    // throws only after the loop.
                    giftKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftKey", "giftKey", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> content = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // type and content stay null whether their keys were absent or held null, so neither case
        // throws.
        return GiftData(
            giftKey = giftKey ?: throw Util.missingProperty("giftKey", "giftKey", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            type = type,
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftKey")
        stringAdapter.toJson(writer, value_.giftKey)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
