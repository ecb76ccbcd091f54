/*
 * Converts FollowingWithStatus to and from JSON objects with Moshi, in the same way as the
 * six-field list-item adapter. fromJson gathers the three keys in any order into nullable locals
 * and constructs the value after endObject. toJson writes uid, followerCount and isFollowing in
 * that order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [FollowingWithStatus].
 */
@StabilityInferred(parameters = 0)
class FollowingWithStatusJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingWithStatus>() {

    /**
     * The JSON key is followerCount, not followersCount as in FollowingListItemWithFollowBtn, so
     * the two payloads are not interchangeable; positions map to the when branches below.
     */
    private val options = JsonReader.Options.of("uid", "followerCount", "isFollowing")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "followerCount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFollowing")

    override fun toString(): String = "GeneratedJsonAdapter(FollowingWithStatus)"

    override fun fromJson(reader: JsonReader): FollowingWithStatus {
        reader.beginObject()
        var uid: String? = null
        var followerCount: Int? = null
        var isFollowing: Boolean? = null

        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped, and an explicit null for a known key throws
            // unexpectedNull.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> followerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount", "followerCount", reader)
                2 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing", "isFollowing", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Any key that never appeared leaves its local null, so missingProperty is thrown for the
        // first missing field in uid, followerCount, isFollowing order.
        return FollowingWithStatus(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            followerCount = followerCount ?: throw Util.missingProperty("followerCount", "followerCount", reader),
            isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "isFollowing", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowingWithStatus?) {
        // A null value is refused; callers who need to write JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid"); stringAdapter.toJson(writer, value.uid)
        writer.name("followerCount"); intAdapter.toJson(writer, value.followerCount)
        writer.name("isFollowing"); booleanAdapter.toJson(writer, value.isFollowing)
        writer.endObject()
    }
}
