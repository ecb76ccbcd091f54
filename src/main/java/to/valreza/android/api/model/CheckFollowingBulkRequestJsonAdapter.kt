/*
 * Converts CheckFollowingBulkRequest to and from a JSON object whose only key is "uids", holding a
 * list of strings. Moshi supplies the list adapter once, at construction. fromJson walks every
 * key, keeps the "uids" value, skips all others, and builds the request only if "uids" appeared.
 * toJson writes that single key back.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CheckFollowingBulkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckFollowingBulkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uids")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "uids")

  /**
   * The capacity 47 is the exact output length: 21 characters of prefix, 25 of the type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CheckFollowingBulkRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckFollowingBulkRequest {
    var uids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the list adapter returns null, the exception is thrown instead of storing it. A
          // repeated "uids" key overwrites the earlier list, so the last one wins.
          uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one holding only unknown keys, leaves uids null and fails here.
    return CheckFollowingBulkRequest(
        uids = uids ?: throw Util.missingProperty("uids", "uids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckFollowingBulkRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uids")
    listOfStringAdapter.toJson(writer, value_.uids)
    writer.endObject()
  }
}
