/*
 * Reads and writes FollowerListItemWithChatBtn as a JSON object for Moshi, with the same flow as
 * FollowerListItemJsonAdapter plus cid and isMyItem. fromJson keeps each matched value in a
 * nullable local and builds the item only after the object ends and all seven fields are present.
 * toJson emits the seven fields in a fixed order. The six string fields share one String adapter,
 * and the flag uses a separate Boolean adapter; both are looked up once at construction.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowerListItemWithChatBtnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowerListItemWithChatBtn>() {
    /**
     * These indices must match the when branches below. cid is 5 and isMyItem is 6, after the five
     * keys shared with the plain follower item.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "name",
        "username",
        "userType",
        "profileUrl",
        "cid",
        "isMyItem")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "uid")

    /**
     * isMyItem is the only field that is not a string, so it needs its own adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        kotlin.collections.emptySet(), "isMyItem")

    /**
     * 49 is 21 for the prefix, 27 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FollowerListItemWithChatBtn").append(')')
    }

    override fun fromJson(reader: JsonReader): FollowerListItemWithChatBtn {
        var uid: String? = null
        var name: String? = null
        var username: String? = null
        var userType: String? = null
        var profileUrl: String? = null
        var cid: String? = null
        var isMyItem: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. Known keys are
            // stored in their local, and a later duplicate replaces an earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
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
                5 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                // An explicit null for isMyItem is an error; it never defaults to false.
                6 -> isMyItem = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isMyItem", "isMyItem", reader)
            }
        }
        reader.endObject()
        // Any key that is absent, such as cid, leaves its local null, and construction then throws
        // a missing-property error that names that field.
        return FollowerListItemWithChatBtn(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl",
                reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            isMyItem = isMyItem ?: throw Util.missingProperty("isMyItem", "isMyItem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowerListItemWithChatBtn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are written every time, in the order of the options table, with
        // isMyItem as a JSON boolean.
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
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("isMyItem")
        booleanAdapter.toJson(writer, value_.isMyItem)
        writer.endObject()
    }
}
