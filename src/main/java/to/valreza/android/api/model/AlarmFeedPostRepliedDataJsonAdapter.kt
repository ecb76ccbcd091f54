/*
 * Converts AlarmFeedPostRepliedData to and from JSON, where the JSON names are swapped against the
 * property names: postKey holds replyId and parentKey holds postId. fromJson requires both keys,
 * tracks the two optional fields in a bit mask, and builds the object either directly or through
 * the reflective defaults constructor. The constructor is looked up once and then cached in
 * constructorRef. toJson writes the four keys back under the same JSON names, so a round trip
 * keeps the mapping.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class AlarmFeedPostRepliedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlarmFeedPostRepliedData>() {
    /**
     * Indices 0 to 3 here match the fromJson branches; postKey maps to replyId and parentKey maps
     * to postId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postKey", "parentKey",
      "thumbnailUrl", "hasExternalLink")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "replyId")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExternalLink")

    @Volatile
    private var constructorRef: Constructor<AlarmFeedPostRepliedData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AlarmFeedPostRepliedData)"

    override fun fromJson(reader: JsonReader): AlarmFeedPostRepliedData {
        var replyId: String? = null
        var postId: String? = null
        var thumbnailUrl: String? = null
        var hasExternalLink: Boolean? = null
        // Bits 0 and 1 (replyId, postId) are never cleared; bit 2 clears when thumbnailUrl is read
        // and bit 3 when hasExternalLink is read, whatever the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options take the -1 branch, which changes no local and no mask bit; a
            // repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    replyId = stringAdapter.fromJson(reader)
                    // An explicit null under postKey or parentKey fails right away; an absent key
                    // fails only after the loop.
                    if (replyId == null) {
                        throw Util.unexpectedNull("replyId", "postKey", reader)
                    }
                }
                1 -> {
                    postId = stringAdapter.fromJson(reader)
                    if (postId == null) {
                        throw Util.unexpectedNull("postId", "parentKey", reader)
                    }
                }
                2 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    hasExternalLink = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 3 cleared is 0xfffffff3; JSON with only postKey and parentKey keeps
        // the mask at -1, so both optional fields fall to their defaults through the reflective
        // path.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (replyId == null) {
                throw Util.missingProperty("replyId", "postKey", reader)
            }
            if (postId == null) {
                throw Util.missingProperty("postId", "parentKey", reader)
            }
            return AlarmFeedPostRepliedData(
                replyId = replyId,
                postId = postId,
                thumbnailUrl = thumbnailUrl,
                hasExternalLink = hasExternalLink)
        } else {
            // Reflectively invoke the synthetic defaults constructor (it's present when we have any
            // params with defaults)
            val localConstructor: Constructor<AlarmFeedPostRepliedData> =
                this.constructorRef ?:
                    AlarmFeedPostRepliedData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required keys are checked here too, because the mask never records whether they
            // appeared.
            return localConstructor.newInstance(
                replyId ?: throw Util.missingProperty("replyId", "postKey", reader),
                postId ?: throw Util.missingProperty("postId", "parentKey", reader),
                thumbnailUrl,
                hasExternalLink,
                mask0, // mask
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlarmFeedPostRepliedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Properties are written back under the swapped names, so replyId goes out as postKey and
        // postId as parentKey.
        writer.name("postKey")
        stringAdapter.toJson(writer, value_.replyId)
        writer.name("parentKey")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("hasExternalLink")
        nullableBooleanAdapter.toJson(writer, value_.hasExternalLink)
        writer.endObject()
    }
}
