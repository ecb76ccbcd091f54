/*
 * Converts StoreProductInfoModelItem to and from a JSON object with Moshi, using one String
 * adapter for all four fields. fromJson stores each key's value in a local by its options index
 * and skips unknown keys. It calls the constructor only after the object ends, so every field must
 * be present and non-null. toJson writes the same four keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class StoreProductInfoModelItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreProductInfoModelItem>() {
    /**
     * Indices from selectName follow this order: 0 uid, 1 profileUrl, 2 displayName, 3 userName;
     * -1 for any other key.
     */
    private val options =
        JsonReader.Options.of(
            "uid",
            "profileUrl",
            "displayName",
            "userName",
        )

    /**
     * All four properties are non-null String, so this single adapter reads and writes each of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun toString(): String = "GeneratedJsonAdapter(StoreProductInfoModelItem)"

    override fun fromJson(reader: JsonReader): StoreProductInfoModelItem {
        // Locals stay null until their key is read; null at the end means the key never appeared.
        var uid: String? = null
        var profileUrl: String? = null
        var displayName: String? = null
        var userName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull with the property and JSON
                    // names; a repeated key overwrites the earlier value.
                    uid =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "uid",
                                "uid",
                                reader,
                            )
                }

                1 -> {
                    profileUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "profileUrl",
                                "profileUrl",
                                reader,
                            )
                }

                2 -> {
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "displayName",
                                reader,
                            )
                }

                3 -> {
                    userName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userName",
                                "userName",
                                reader,
                            )
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No property has a default, so the constructor is called directly with no mask. The first
        // missing key, checked in parameter order, throws missingProperty; for example, an object
        // with only uid and displayName fails on profileUrl.
        return StoreProductInfoModelItem(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            profileUrl =
                profileUrl ?: throw Util.missingProperty(
                    "profileUrl",
                    "profileUrl",
                    reader,
                ),
            displayName =
                displayName ?: throw Util.missingProperty(
                    "displayName",
                    "displayName",
                    reader,
                ),
            userName =
                userName ?: throw Util.missingProperty(
                    "userName",
                    "userName",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoreProductInfoModelItem?,
    ) {
        // A null value throws; nullable output requires wrapping the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list that reads them.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value.profileUrl)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }
}
