/*
 * Moshi adapter for StoryResponse: reads "id", "uid", "attachment", "needToAllowSensualContents",
 * "liked", "likeCount", "viewCount", "createdOn" by name, skipping other keys, and writes the same
 * keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.api.model.attachment.AttachmentResponse

/**
 * Decodes a story object into StoryResponse from eight known keys, all required except attachment;
 * each value is read by a type-specific adapter that Moshi supplies once, at construction.
 */
class StoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoryResponse>() {
    /**
     * Positions 0 to 7 here match the when branches in fromJson; reordering this list without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uid", "attachment", "needToAllowSensualContents", "liked", "likeCount",
        "viewCount", "createdOn",
    )

    /**
     * Shared by id and uid, since both are plain strings; the "id" argument only labels the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The only nullable adapter, so attachment may be absent or null without an error.
     */
    private val nullableAttachmentResponseAdapter: JsonAdapter<AttachmentResponse?> =
        moshi.adapter(AttachmentResponse::class.java, emptySet(), "attachment")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "needToAllowSensualContents")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "likeCount")

    /**
     * Moshi resolves the adapter for StoryViewCountResponse, so that nested object follows its own
     * rules, including its required "total".
     */
    private val storyViewCountResponseAdapter: JsonAdapter<StoryViewCountResponse> =
        moshi.adapter(StoryViewCountResponse::class.java, emptySet(), "viewCount")

    /**
     * The textual form of "createdOn" depends on whichever Instant adapter the given Moshi
     * provides.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "createdOn")

    override fun toString(): String = "GeneratedJsonAdapter(StoryResponse)"

    override fun fromJson(reader: JsonReader): StoryResponse {
        // Every field starts null; after the loop, null marks a key that never appeared, and the
        // constructor call checks for it.
        var id: String? = null
        var uid: String? = null
        var attachment: AttachmentResponse? = null
        var needToAllowSensualContents: Boolean? = null
        // The Kotlin property is isLiked while the JSON key is "liked", so the error calls below
        // pass both names.
        var isLiked: Boolean? = null
        var likeCount: Int? = null
        var viewCount: StoryViewCountResponse? = null
        var createdOn: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                // No null check: "attachment": null and a missing key both leave attachment null.
                2 -> attachment = nullableAttachmentResponseAdapter.fromJson(reader)
                3 -> needToAllowSensualContents = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("needToAllowSensualContents", "needToAllowSensualContents", reader)
                4 -> isLiked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLiked", "liked", reader)
                5 -> likeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
                // A repeated key overwrites the earlier value, so with two "viewCount" objects
                // only the last is kept.
                6 -> viewCount = storyViewCountResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
                7 -> createdOn = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdOn", "createdOn", reader)
                -1 -> {
                    // Unknown keys are consumed by name and then by value, so new server fields do
                    // not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both id and uid are missing the thrown error
        // names id.
        return StoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            attachment = attachment,
            needToAllowSensualContents = needToAllowSensualContents ?: throw Util.missingProperty("needToAllowSensualContents", "needToAllowSensualContents", reader),
            isLiked = isLiked ?: throw Util.missingProperty("isLiked", "liked", reader),
            likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
            viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
            createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        )
    }

    /**
     * Writes all eight keys in a fixed order; a null story throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("attachment")
        // A null attachment goes to writer.nullValue, which by Moshi's default drops the key.
        nullableAttachmentResponseAdapter.toJson(writer, value_.attachment)
        writer.name("needToAllowSensualContents")
        booleanAdapter.toJson(writer, value_.needToAllowSensualContents)
        // Written as "liked" rather than isLiked, so a round trip through this adapter keeps the
        // server's key.
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("viewCount")
        storyViewCountResponseAdapter.toJson(writer, value_.viewCount)
        writer.name("createdOn")
        instantAdapter.toJson(writer, value_.createdOn)
        writer.endObject()
    }
}
