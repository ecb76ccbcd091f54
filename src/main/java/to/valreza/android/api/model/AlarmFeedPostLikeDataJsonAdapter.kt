/*
 * Converts AlarmFeedPostLikeData to and from JSON, reading and writing the property postId under
 * the JSON name postKey. fromJson goes through the object's names and records in a bit mask which
 * optional fields appeared. It then either calls the constructor directly or reflectively calls
 * the Kotlin defaults constructor, so absent fields get their declared defaults. The cached
 * constructor is the only state kept between calls.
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
class AlarmFeedPostLikeDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlarmFeedPostLikeData>() {
    /**
     * Each name's position is the branch index used in fromJson (0 postKey, 1 thumbnailUrl, 2
     * hasExternalLink), so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postKey", "thumbnailUrl",
      "hasExternalLink")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "postId")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExternalLink")

    /**
     * Filled only the first time some optional field is absent; a concurrent first lookup just
     * stores an equivalent constructor again.
     */
    @Volatile
    private var constructorRef: Constructor<AlarmFeedPostLikeData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AlarmFeedPostLikeData)"

    override fun fromJson(reader: JsonReader): AlarmFeedPostLikeData {
        var postId: String? = null
        var thumbnailUrl: String? = null
        var hasExternalLink: Boolean? = null
        // Every bit starts set; reading thumbnailUrl clears bit 1 and reading hasExternalLink
        // clears bit 2, even when the JSON value is null; postId has no default, so bit 0 stays
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postId = stringAdapter.fromJson(reader)
                    // An explicit null under postKey fails here at once, while a missing postKey
                    // fails after the loop.
                    if (postId == null) {
                        throw Util.unexpectedNull("postId", "postKey", reader)
                    }
                }
                1 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    hasExternalLink = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is 0xfffffff9, so this holds only when both optional keys
        // appeared; JSON with postKey and thumbnailUrl alone leaves 0xfffffffd and takes the else
        // branch.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (postId == null) {
                throw Util.missingProperty("postId", "postKey", reader)
            }
            return AlarmFeedPostLikeData(
                postId = postId,
                thumbnailUrl = thumbnailUrl,
                hasExternalLink = hasExternalLink)
        } else {
            // Reflectively invoke the synthetic defaults constructor (it's present when we have any
            // params with defaults)
            val localConstructor: Constructor<AlarmFeedPostLikeData> =
                this.constructorRef ?:
                    AlarmFeedPostLikeData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A still-set mask bit makes the synthetic constructor use that parameter's default,
            // so in the example hasExternalLink gets its default while thumbnailUrl keeps the
            // parsed value.
            return localConstructor.newInstance(
                postId ?: throw Util.missingProperty("postId", "postKey", reader),
                thumbnailUrl,
                hasExternalLink,
                mask0, // mask
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlarmFeedPostLikeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All three keys are always written in this order, with the nullable values handed to
        // their adapters even when null.
        writer.name("postKey")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("hasExternalLink")
        nullableBooleanAdapter.toJson(writer, value_.hasExternalLink)
        writer.endObject()
    }
}
