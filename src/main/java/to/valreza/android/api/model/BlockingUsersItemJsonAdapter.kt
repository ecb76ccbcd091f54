/*
 * Reads and writes BlockingUsersItem as a JSON object of five string keys using Moshi. fromJson
 * scans the object's names against a fixed options table, skips unknown keys together with their
 * values, and stores each recognized value in a nullable local. The item is built only after
 * endObject, so all five keys must be present and non-null. toJson writes the keys in the same
 * fixed order. A single String adapter from the constructor's Moshi instance serves every field.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockingUsersItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockingUsersItem>() {
    /**
     * Positions 0 to 4 here are the numbers matched in fromJson's when, so reordering this list
     * means reordering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "displayName", "username", "profileUrl", "userType")

    /**
     * One adapter is shared by all five fields because each of them is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun toString(): String = "GeneratedJsonAdapter(BlockingUsersItem)"

    override fun fromJson(reader: JsonReader): BlockingUsersItem {
        var uid: String? = null
        var displayName: String? = null
        var username: String? = null
        var profileUrl: String? = null
        var userType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
                0 ->
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 ->
                    displayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader,
                        )
                2 ->
                    username =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "username",
                            "username",
                            reader,
                        )
                3 ->
                    profileUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profileUrl",
                            "profileUrl",
                            reader,
                        )
                4 ->
                    userType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userType",
                            "userType",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws here; for an empty object {} the
        // error names uid first.
        return BlockingUsersItem(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BlockingUsersItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }
}
