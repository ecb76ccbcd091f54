/*
 * Maps SubscriberListResponseItem to and from a JSON object with five string keys. A single string
 * adapter serves every field. fromJson gathers values into nullable locals while walking the
 * object and builds the item only after endObject, so the keys may arrive in any order. Unknown
 * keys are skipped, and a JSON null or an absent key for any field throws. toJson writes all five
 * keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriberListResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberListResponseItem>() {
    /**
     * The position of each name in this list is the selector value handled in fromJson, so
     * reordering the list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "name",
        "userType",
        "profileUrl",
        "description"
    )
    /**
     * "uid" is passed only as the field label for the lookup; the same adapter decodes and encodes
     * all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): SubscriberListResponseItem {
        var resultUid: String? = null
        var resultName: String? = null
        var resultUserType: String? = null
        var resultProfileUrl: String? = null
        var resultDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> resultUid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> resultName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> resultUserType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userType", "userType", reader)
                3 -> resultProfileUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                4 -> resultDescription = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-property checks run in argument order. If both uid and name are absent, the
        // error names uid.
        return SubscriberListResponseItem(
            uid = resultUid ?: throw Util.missingProperty("uid", "uid", reader),
            name = resultName ?: throw Util.missingProperty("name", "name", reader),
            userType = resultUserType ?: throw Util.missingProperty("userType", "userType", reader),
            profileUrl = resultProfileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            description = resultDescription ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriberListResponseItem?) {
        // A null value is refused rather than written as JSON null; callers who need null output
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SubscriberListResponseItem"})"
}
