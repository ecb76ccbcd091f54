/*
 * Converts ChatRoomAdResponse to and from JSON with Moshi, passing each field to an adapter
 * fetched from the Moshi instance once, at construction. Reading walks the object's keys in any
 * order and matches them against a fixed option table. It collects values into nullable locals,
 * then builds the response only when all four are present. Writing emits the four keys in a fixed
 * order. Profile and click-action values go through their own adapters, so those adapters' rules
 * apply inside this one.
 */
package to.valreza.android.data.model.chatRoom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.Profile

public class ChatRoomAdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomAdResponse>() {
  /**
   * Key order here fixes the indices selectName returns (0 id, 1 user, 2 onClickAction, 3 index),
   * so any reordering must be matched in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "onClickAction",
      "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "user")

  private val onClickActionResponseAdapter: JsonAdapter<OnClickActionResponse> =
      moshi.adapter(OnClickActionResponse::class.java, emptySet(), "onClickAction")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChatRoomAdResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatRoomAdResponse {
    var id: String? = null
    var user: Profile? = null
    var onClickAction: OnClickActionResponse? = null
    var index: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            // An explicit JSON null is rejected at once, so a null key and an absent key raise
            // different errors.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            user = profileAdapter.fromJson(reader)
            if (user == null) {
                throw Util.unexpectedNull("user", "user", reader)
            }
        }
        2 -> {
            onClickAction = onClickActionResponseAdapter.fromJson(reader)
            if (onClickAction == null) {
                throw Util.unexpectedNull("onClickAction", "onClickAction", reader)
            }
        }
        3 -> {
            index = intAdapter.fromJson(reader)
            if (index == null) {
                throw Util.unexpectedNull("index", "index", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so input with
          // an extra key such as "extra": 5 still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, and a key never seen throws here, after the whole
    // object has been consumed.
    return ChatRoomAdResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        onClickAction = onClickAction ?: throw Util.missingProperty("onClickAction", "onClickAction",
            reader),
        index = index ?: throw Util.missingProperty("index", "index", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatRoomAdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    profileAdapter.toJson(writer, value_.user)
    writer.name("onClickAction")
    onClickActionResponseAdapter.toJson(writer, value_.onClickAction)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.endObject()
  }
}
