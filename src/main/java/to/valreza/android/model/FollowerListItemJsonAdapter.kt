/*
 * Converts FollowerListItem to and from a JSON object for Moshi. fromJson matches each key against
 * a fixed options table and holds each value in a nullable local, then builds the item after the
 * object closes. toJson writes the five fields back in a fixed order. Both directions share one
 * String adapter, which is fetched from Moshi once at construction.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowerListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowerListItem>() {
    /**
     * The position of each key sets the index that selectName returns: uid is 0 and profileUrl is
     * 4. The when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "name",
        "username",
        "userType",
        "profileUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "uid")

    /**
     * The capacity of 38 is the exact length of the result: 21 for the prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FollowerListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FollowerListItem {
        var uid: String? = null
        var name: String? = null
        var username: String? = null
        var userType: String? = null
        var profileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and their name and value are both skipped so the reader stays
            // at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a key that is present fails at once. A repeated key overwrites
                // the earlier value.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                3 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                    "userType", reader)
                4 -> profileUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profileUrl", "profileUrl", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing field throws here, after
        // the whole object has been read.
        return FollowerListItem(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowerListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, because none can be null, and the order follows the
        // options table.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
