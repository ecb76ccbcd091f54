/*
 * Converts NoticeChannelInfo to and from a flat JSON object with Moshi. fromJson walks the object
 * key by key and matches each name against the options table. It decodes each value with one
 * shared Int adapter into a nullable local, and checks the locals and builds the instance only
 * after the object closes. toJson writes the same four keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class NoticeChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeChannelInfo>() {
  /**
   * The when branches in fromJson rely on this order for indexes 0 to 3, so reordering names here
   * alone would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followerCount", "vipCount",
      "subscriberCount", "subscriberWillBeExpiredCount")

  /**
   * A single Int adapter decodes and encodes all four counts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "followerCount")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NoticeChannelInfo").append(')') }

  override fun fromJson(reader: JsonReader): NoticeChannelInfo {
    var followerCount: Int? = null
    var vipCount: Int? = null
    var subscriberCount: Int? = null
    var subscriberWillBeExpiredCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"vipCount":1,"x":true,"followerCount":3,...} this yields 1, then -1 for "x", then 0.
      // A repeated key overwrites the earlier value, and a JSON null throws at once.
      when (reader.selectName(options)) {
        0 -> followerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount",
            "followerCount", reader)
        1 -> vipCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipCount",
            "vipCount", reader)
        2 -> subscriberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberCount",
            "subscriberCount", reader)
        3 -> subscriberWillBeExpiredCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriberWillBeExpiredCount",
            "subscriberWillBeExpiredCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error naming that key, after the whole object has been read.
    return NoticeChannelInfo(
        followerCount = followerCount ?: throw Util.missingProperty("followerCount",
            "followerCount", reader),
        vipCount = vipCount ?: throw Util.missingProperty("vipCount", "vipCount", reader),
        subscriberCount = subscriberCount ?: throw Util.missingProperty("subscriberCount",
            "subscriberCount", reader),
        subscriberWillBeExpiredCount =
            subscriberWillBeExpiredCount ?: throw Util.missingProperty("subscriberWillBeExpiredCount",
            "subscriberWillBeExpiredCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NoticeChannelInfo?) {
    // Only non-null values are accepted, so callers writing nullable values must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followerCount")
    intAdapter.toJson(writer, value_.followerCount)
    writer.name("vipCount")
    intAdapter.toJson(writer, value_.vipCount)
    writer.name("subscriberCount")
    intAdapter.toJson(writer, value_.subscriberCount)
    writer.name("subscriberWillBeExpiredCount")
    intAdapter.toJson(writer, value_.subscriberWillBeExpiredCount)
    writer.endObject()
  }

}
