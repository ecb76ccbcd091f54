/*
 * Reads and writes a Following as a JSON object with "uid" and "followerCount", using string and
 * int adapters obtained once from Moshi at construction. fromJson accepts keys in any order, keeps
 * the last value seen for each and skips unknown keys. After endObject it builds the object only
 * if both keys were present and non-null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Following>() {
  /**
   * The position in this list is the index selectName returns, so reordering it without changing
   * the when branches in fromJson would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "followerCount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "followerCount")

  override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("Following").append(')').toString()

  override fun fromJson(reader: JsonReader): Following {
    var uid: String? = null
    var followerCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> followerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount",
            "followerCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue discard both halves of an unrecognised entry, so extra
          // fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Following(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        followerCount = followerCount ?: throw Util.missingProperty("followerCount", "followerCount",
            reader)
    )
  }

  /**
   * The null check keeps the plain adapter strict, so callers that need null output must wrap it
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Following?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("followerCount")
    intAdapter.toJson(writer, value_.followerCount)
    writer.endObject()
  }
}
