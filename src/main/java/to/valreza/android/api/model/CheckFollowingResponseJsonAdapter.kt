/*
 * Converts CheckFollowingResponse to and from a JSON object with the single boolean key
 * "isFollowing". fromJson reads the keys in any order and skips unknown ones. The last
 * "isFollowing" value read is kept. The response is built only when that key was present. toJson
 * always writes exactly that one key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckFollowingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckFollowingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isFollowing")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFollowing")

  /**
   * Capacity 44 matches the result exactly: 21 prefix characters, 22 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckFollowingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckFollowingResponse {
    var isFollowing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "isFollowing" and -1 for any other key; the -1 branch must skip
      // both name and value so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing",
              "isFollowing", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A nullable local is used so "never seen" can be told apart from false; for example, {}
    // reaches here with null and throws rather than defaulting to false.
    return CheckFollowingResponse(
        isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "isFollowing",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckFollowingResponse?): Unit {
    // Writing a null response is refused here; a nullSafe wrapper writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFollowing")
    booleanAdapter.toJson(writer, value_.isFollowing)
    writer.endObject()
  }
}
