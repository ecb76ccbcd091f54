/*
 * Maps FollowingListItemWithChatBtn to and from a JSON object with five keys. One string adapter
 * serves the four string fields and one int adapter serves followersCount, both taken once from
 * the supplied Moshi. fromJson reads the entries in whatever order they arrive and routes each by
 * its index in the options table. Only after endObject does it check that all five were seen.
 * toJson emits them in the fixed order uid, name, profileUrl, followersCount, cid.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowingListItemWithChatBtnJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowingListItemWithChatBtn>() {
  /**
   * selectName returns the position in this list, so 3 means followersCount and 4 means cid, and
   * the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "profileUrl", "followersCount", "cid")

  /**
   * The "uid" name only labels the adapter lookup, and the same instance also reads and writes
   * name, profileUrl and cid.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "followersCount")

  override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("FollowingListItemWithChatBtn").append(')').toString()

  override fun fromJson(reader: JsonReader): FollowingListItemWithChatBtn {
    var uid: String? = null
    var name: String? = null
    var profileUrl: String? = null
    var followersCount: Int? = null
    var cid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl",
            "profileUrl", reader)
        3 -> followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount",
            "followersCount", reader)
        // For example, {"uid":"a","cid":null} throws here at cid before any missing-field check is
        // reached.
        4 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails at the first absent field in this argument order, so an object lacking
    // both name and cid reports name.
    return FollowingListItemWithChatBtn(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
        followersCount = followersCount ?: throw Util.missingProperty("followersCount",
            "followersCount", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowingListItemWithChatBtn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("profileUrl")
    stringAdapter.toJson(writer, value_.profileUrl)
    writer.name("followersCount")
    intAdapter.toJson(writer, value_.followersCount)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.endObject()
  }
}
