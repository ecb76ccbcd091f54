/*
 * Converts GiftSelling to and from a JSON object holding two arrays, categories and gifts. Each
 * array is handed to a list adapter that Moshi resolves from a parameterized List type. That list
 * adapter delegates every element to the element type's own adapter. fromJson collects both lists
 * in any key order and builds GiftSelling after endObject. toJson writes categories first and then
 * gifts.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GiftSellingJsonAdapter(moshi: Moshi) : JsonAdapter<GiftSelling>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "gifts")

    /**
     * Types.newParameterizedType describes List<GiftCategory>, so Moshi returns an adapter for the
     * whole array instead of one for a single item.
     */
    private val listOfGiftCategoryAdapter: JsonAdapter<List<GiftCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java, GiftCategory::class.java), emptySet(), "categories")

    private val listOfGiftAdapter: JsonAdapter<List<Gift>> = moshi.adapter(Types.newParameterizedType(List::class.java, Gift::class.java), emptySet(), "gifts")

    override fun toString(): String {
        // The capacity 33 is 21 characters of prefix, 11 for GiftSelling and 1 for the closing
        // parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("GiftSelling").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GiftSelling {
        reader.beginObject()
        var categories: List<GiftCategory>? = null
        var gifts: List<Gift>? = null
        while (reader.hasNext()) {
            // Any other key gives -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array yields an empty list and is accepted, but an explicit null
                    // throws.
                    categories = listOfGiftCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                }
                1 -> {
                    gifts = listOfGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gifts", "gifts", reader)
                }
            }
        }
        reader.endObject()
        // Both lists are required. If categories is missing, it throws before gifts is checked.
        return GiftSelling(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            gifts = gifts ?: throw Util.missingProperty("gifts", "gifts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftSelling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfGiftCategoryAdapter.toJson(writer, value_.categories)
        writer.name("gifts")
        listOfGiftAdapter.toJson(writer, value_.gifts)
        writer.endObject()
    }
}
