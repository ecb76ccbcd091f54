/*
 * Converts ReceivedBirthdayGiftItem to and from a JSON object using per-type adapters obtained
 * once from Moshi at construction. Reading walks the object's names against a fixed option list
 * and stores each value in a nullable local. It then builds the item, so field order in the input
 * does not matter. Writing emits the seven fields in declaration order.
 */
package to.valreza.android.data.model.gift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

/**
 * Moshi adapter for [ReceivedBirthdayGiftItem] that reads and writes its fields without reflection.
 */
public class ReceivedBirthdayGiftItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceivedBirthdayGiftItem>() {
  /**
   * Indexes in this list match the when branches in fromJson, so adding or reordering a name
   * requires changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "receivedAt", "giftImageUrl",
      "goldReceived", "amount", "text", "profile")

  /**
   * Shared by id and text; the last argument is only the field name Moshi reports in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "receivedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftImageUrl")

  /**
   * Serves both goldReceived and amount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "goldReceived")

  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "profile")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ReceivedBirthdayGiftItem").append(')') 
      }

  public override fun fromJson(reader: JsonReader): ReceivedBirthdayGiftItem {
    reader.beginObject()

    // Every local starts null so that a field absent from the JSON can be detected after the loop.
    var id: String? = null
    var receivedAt: Instant? = null
    var giftImageUrl: String? = null
    var goldReceived: Int? = null
    var amount: Int? = null
    var text: String? = null
    var profile: Profile? = null
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value leaves the reader at the next name.
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, before the item is built; for
        // example, "id": null throws at once.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> receivedAt = instantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receivedAt", "receivedAt", reader)
        // giftImageUrl ends as null whether the JSON gives null or omits it.
        2 -> giftImageUrl = nullableStringAdapter.fromJson(reader)
        3 -> goldReceived = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("goldReceived", "goldReceived", reader)
        4 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        5 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        6 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)
      }
    }
    reader.endObject()
    // A required name that never appeared leaves its local null and raises a missing-property
    // error; a repeated name keeps its last value.
    return ReceivedBirthdayGiftItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        receivedAt = receivedAt ?: throw Util.missingProperty("receivedAt", "receivedAt", reader),
        giftImageUrl = giftImageUrl,
        goldReceived = goldReceived ?: throw Util.missingProperty("goldReceived", "goldReceived",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceivedBirthdayGiftItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("receivedAt")
    instantAdapter.toJson(writer, value_.receivedAt)
    writer.name("giftImageUrl")
    nullableStringAdapter.toJson(writer, value_.giftImageUrl)
    writer.name("goldReceived")
    intAdapter.toJson(writer, value_.goldReceived)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("profile")
    profileAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
