/*
 * Converts LiveAblyMessageChatData to and from a JSON object with the keys giftKey, amount,
 * membership and gift, handing each value to an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order, skips unknown ones and records in a
 * bitmask which properties it saw. If all four were seen, it calls the normal constructor.
 * Otherwise it calls the defaults-aware constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveAblyMessageChatDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessageChatData>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the when
   * branches in fromJson; the JSON key giftKey fills the giftId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftKey", "amount", "membership",
      "gift")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val nullableLiveAblyMessageChatDataMembershipAdapter:
      JsonAdapter<LiveAblyMessageChatDataMembership?> =
      moshi.adapter(LiveAblyMessageChatDataMembership::class.java, emptySet(), "membership")

  private val nullableGiftAdapter: JsonAdapter<Gift?> = moshi.adapter(Gift::class.java, emptySet(),
      "gift")

  /**
   * The constructor is looked up on the first read that lacks some keys and is then reused; if two
   * threads race, each does the lookup and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LiveAblyMessageChatData>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveAblyMessageChatData").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveAblyMessageChatData {
    var giftId: String? = null
    var amount: Int? = null
    var membership: LiveAblyMessageChatDataMembership? = null
    var gift: Gift? = null
    // All bits start set, and each key that is found clears its own bit, from bit 0 for giftKey to
    // bit 3 for gift; a key that appears twice keeps its last value.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          amount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          membership = nullableLiveAblyMessageChatDataMembershipAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          gift = nullableGiftAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only amount is present, the mask is 0xfffffffd, so bits 0, 2 and 3 stay set and
    // the reflective branch lets giftId, membership and gift take their defaults.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveAblyMessageChatData(
          giftId = giftId,
          amount = amount,
          membership = membership,
          gift = gift
      )
    } else {
      val localConstructor: Constructor<LiveAblyMessageChatData> = this.constructorRef ?:
          LiveAblyMessageChatData::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, LiveAblyMessageChatDataMembership::class.java,
          Gift::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      return localConstructor.newInstance(
          giftId,
          amount,
          membership,
          gift,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LiveAblyMessageChatData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftKey")
    nullableStringAdapter.toJson(writer, value.giftId)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("membership")
    nullableLiveAblyMessageChatDataMembershipAdapter.toJson(writer, value.membership)
    writer.name("gift")
    nullableGiftAdapter.toJson(writer, value.gift)
    writer.endObject()
  }
}
