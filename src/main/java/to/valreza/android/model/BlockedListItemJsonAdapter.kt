/*
 * Maps BlockedListItem to and from a JSON object with five keys. The four string keys are required
 * and may not be null, and they share one String adapter. isCeleb goes through a boxed Boolean
 * adapter, so it may be absent or null. fromJson accepts keys in any order and ignores unknown
 * ones. It checks the required keys only after endObject. toJson always writes all five keys in
 * declaration order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BlockedListItem].
 */
@StabilityInferred(parameters = 0)
class BlockedListItemJsonAdapter(moshi: Moshi) : JsonAdapter<BlockedListItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "displayName", "username", "profileUrl", "isCeleb")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    /**
     * javaObjectType requests the boxed Boolean type, whose Moshi adapter can return null. The
     * primitive boolean adapter would reject a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCeleb")

    override fun toString(): String = "GeneratedJsonAdapter(${"BlockedListItem"})"

    override fun fromJson(reader: JsonReader): BlockedListItem {
        // Each local starts as null, so a null after the loop means the key never appeared. A
        // repeated key overwrites the earlier value.
        var uid: String? = null
        var displayName: String? = null
        var username: String? = null
        var profileUrl: String? = null
        var isCeleb: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string throws here at once, rather than
                // waiting for the missing-key checks below.
                0 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                2 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> profileUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                // There is no null check here. An object whose isCeleb is null and the same object
                // without isCeleb both end with isCeleb = null.
                4 -> isCeleb = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run once the whole object has been read. The first absent key in this order
        // (uid, displayName, username, profileUrl) decides which error is thrown.
        val requiredUid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        val requiredDisplayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
        val requiredUsername = username ?: throw Util.missingProperty("username", "username", reader)
        val requiredProfileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader)

        return BlockedListItem(
            uid = requiredUid,
            displayName = requiredDisplayName,
            username = requiredUsername,
            profileUrl = requiredProfileUrl,
            isCeleb = isCeleb,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlockedListItem?) {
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
        writer.name("isCeleb")
        nullableBooleanAdapter.toJson(writer, value_.isCeleb)
        writer.endObject()
    }
}
