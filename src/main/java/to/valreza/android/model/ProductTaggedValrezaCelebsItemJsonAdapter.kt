/*
 * Converts a ProductTaggedValrezaCelebsItem to and from a JSON object with four required string
 * fields. fromJson walks the object's keys, matches each against a fixed name table and reads its
 * value through one shared string adapter. It builds the item only after the object closes, and
 * fails if any of the four keys never appeared. toJson writes the same four keys in a fixed order.
 * Both directions reject null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductTaggedValrezaCelebsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTaggedValrezaCelebsItem>() {
    /**
     * selectName returns the index of a name in this list, so the cases 0 to 3 below depend on
     * this order, and reordering the names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "profileUrl",
        "displayName", "username")

    /**
     * A single String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProductTaggedValrezaCelebsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductTaggedValrezaCelebsItem {
        var uid: String? = null
        var profileUrl: String? = null
        var displayName: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra JSON fields
            // are ignored. A key that repeats overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once instead of being treated as an absent key.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                1 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl",
                        "profileUrl", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "displayName", reader)
                3 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
            }
        }
        reader.endObject()
        // A local is still null here only if its key never appeared, so the thrown error names the
        // first such field in this order.
        return ProductTaggedValrezaCelebsItem(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductTaggedValrezaCelebsItem?) {
        // This adapter handles only non-null items, so nullable writes need the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
