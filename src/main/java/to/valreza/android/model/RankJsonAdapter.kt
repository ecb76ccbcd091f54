/*
 * Reads and writes a Rank as a JSON object with the keys followeeUid, followerUid and rank. One
 * String adapter serves both uid fields and one Int adapter serves rank. Parsing accepts keys in
 * any order, skips unknown ones and checks for missing fields only after endObject. Writing always
 * emits all three keys in declaration order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rank>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followeeUid", "followerUid",
      "rank")

  /**
   * The adapter is looked up under the name followeeUid but is also reused for followerUid, since
   * both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "followeeUid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Rank").append(')') }

  override fun fromJson(reader: JsonReader): Rank {
    var followeeUid: String? = null
    var followerUid: String? = null
    // The nullable Int lets null mean "not yet read", so a JSON rank of 0 counts as a real value
    // and not as missing.
    var rank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          followeeUid = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("followeeUid", "followeeUid", reader)
        }
        1 -> {
          followerUid = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("followerUid", "followerUid", reader)
        }
        2 -> {
          rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader at the next name; for example,
          // {"rank":3,"x":{"a":1}} consumes the whole nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Rank(
        followeeUid = followeeUid ?: throw Util.missingProperty("followeeUid", "followeeUid", reader),
        followerUid = followerUid ?: throw Util.missingProperty("followerUid", "followerUid", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Rank?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followeeUid")
    stringAdapter.toJson(writer, value.followeeUid)
    writer.name("followerUid")
    stringAdapter.toJson(writer, value.followerUid)
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.endObject()
  }
}
