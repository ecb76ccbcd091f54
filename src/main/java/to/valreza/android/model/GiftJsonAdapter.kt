/*
 * Converts Gift to and from a JSON object with nine keys, one of which is the nested extraJson
 * object. fromJson scans the object once and stores each recognised value in a local nullable
 * variable. After endObject it passes them to the Gift constructor, and every required value that
 * is still null throws at that point. description is the only field that may be null or absent.
 * toJson writes all nine keys in a fixed order, using the same adapters that fromJson uses.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.GiftExtraJson

class GiftJsonAdapter(moshi: Moshi) : JsonAdapter<Gift>() {
    /**
     * The when branches in fromJson depend on these positions: for example, order is index 7 and
     * updatedAt is index 8. Inserting or moving a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl", "extraJson", "price", "isSelling", "description", "order", "updatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val giftExtraJsonAdapter: JsonAdapter<GiftExtraJson> = moshi.adapter(GiftExtraJson::class.java, emptySet(), "extraJson")

    /**
     * Shared by price and order.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "isSelling")

    /**
     * Used only for description; every other string field goes through stringAdapter, which
     * rejects null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String {
        // The capacity 26 is the exact length of the result: 21 characters of prefix, 4 for Gift
        // and 1 for the closing parenthesis.
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Gift").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Gift {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var extraJson: GiftExtraJson? = null
        var price: Int? = null
        var isSelling: Boolean? = null
        var description: String? = null
        var order: Int? = null
        var updatedAt: String? = null
        while (reader.hasNext()) {
            // An unmatched key gives -1, and both its name and its value are skipped. If a key
            // repeats, its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                3 -> {
                    // The whole nested extraJson object is consumed by its own adapter. An
                    // explicit null fails here rather than at construction.
                    extraJson = giftExtraJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraJson", "extraJson", reader)
                }
                4 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                5 -> {
                    isSelling = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelling", "isSelling", reader)
                }
                // This branch has no throw, so a null description is kept as null.
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }
                8 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
            }
        }
        reader.endObject()
        // Missing values are checked in argument order, so the first one listed is the one
        // reported: if both name and price are absent, name throws and price is never checked.
        return Gift(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            extraJson = extraJson ?: throw Util.missingProperty("extraJson", "extraJson", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            isSelling = isSelling ?: throw Util.missingProperty("isSelling", "isSelling", reader),
            description = description,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Gift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("extraJson")
        // Writes extraJson as a nested object through the same adapter that fromJson reads it
        // with.
        giftExtraJsonAdapter.toJson(writer, value_.extraJson)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("isSelling")
        booleanAdapter.toJson(writer, value_.isSelling)
        writer.name("description")
        // A null description goes through the nullable adapter. Whether its key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
