/*
 * Converts FollowingListItemWithFollowBtn to and from JSON objects with Moshi. fromJson reads keys
 * in any order into nullable locals, matching names through the options table, and builds the item
 * only after the object is closed. toJson always writes all six fields in a fixed order. The
 * delegate adapters are looked up once, when the adapter is constructed, and both directions share
 * them.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [FollowingListItemWithFollowBtn].
 */
@StabilityInferred(parameters = 0)
class FollowingListItemWithFollowBtnJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingListItemWithFollowBtn>() {

    /**
     * Each name's position here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "uid", "name", "profileUrl", "followersCount", "isFollowing", "isMyItem"
    )
    /**
     * A single String adapter serves uid, name and profileUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "followersCount")
    /**
     * Shared by both isFollowing and isMyItem.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFollowing")

    override fun toString(): String = "GeneratedJsonAdapter(FollowingListItemWithFollowBtn)"

    override fun fromJson(reader: JsonReader): FollowingListItemWithFollowBtn {
        reader.beginObject()
        var uid: String? = null
        var name: String? = null
        var profileUrl: String? = null
        var followersCount: Int? = null
        var isFollowing: Boolean? = null
        var isMyItem: Boolean? = null

        // A key that appears twice keeps its later value, and an explicit JSON null for a known
        // key throws through unexpectedNull.
        while (reader.hasNext()) {
            // selectName returns -1 for keys that are not in options, and both the name and its
            // value are skipped, so extra fields in the payload are ignored.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                3 -> followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount", "followersCount", reader)
                4 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing", "isFollowing", reader)
                5 -> isMyItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMyItem", "isMyItem", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, so construction throws
        // missingProperty for the first such field in this order; for example, {"uid":"a"} fails
        // on name.
        return FollowingListItemWithFollowBtn(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            followersCount = followersCount ?: throw Util.missingProperty("followersCount", "followersCount", reader),
            isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "isFollowing", reader),
            isMyItem = isMyItem ?: throw Util.missingProperty("isMyItem", "isMyItem", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowingListItemWithFollowBtn?) {
        // A null item is rejected here rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid"); stringAdapter.toJson(writer, value.uid)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("profileUrl"); stringAdapter.toJson(writer, value.profileUrl)
        writer.name("followersCount"); intAdapter.toJson(writer, value.followersCount)
        writer.name("isFollowing"); booleanAdapter.toJson(writer, value.isFollowing)
        writer.name("isMyItem"); booleanAdapter.toJson(writer, value.isMyItem)
        writer.endObject()
    }
}
