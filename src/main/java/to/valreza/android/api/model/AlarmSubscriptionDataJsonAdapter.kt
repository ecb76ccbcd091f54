/*
 * Converts AlarmSubscriptionData to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables, using adapters built once per instance, and records in a bitmask
 * which optional keys appeared. It then builds the object directly, or through a Kotlin defaults
 * constructor that it finds by reflection and caches. toJson writes all seven keys in a fixed
 * order under their JSON names.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState

class AlarmSubscriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmSubscriptionData>() {
  /**
   * The order of these keys fixes the indexes that selectName returns: 0 for uid through 6 for
   * expiresOn, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "celebUid", "state",
      "subscribedPrice", "subscribedCurrency", "renewedOn", "expiresOn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriberUid")

  private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "subscribedFee")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subscribedCurrency")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "renewedOn")

  @Volatile
  private var constructorRef: Constructor<AlarmSubscriptionData>? = null

  /**
   * 43 is the exact length of the result: 21 characters for the prefix, 21 for the class name and
   * one for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AlarmSubscriptionData").append(')') }

  override fun fromJson(reader: JsonReader): AlarmSubscriptionData {
    var subscriberUid: String? = null
    var targetUid: String? = null
    var state: SubscriptionState? = null
    var subscribedFee: Double? = null
    var subscribedCurrency: String? = null
    var renewedOn: Instant? = null
    var expiresOn: Instant? = null
    // Starts with every bit set. Bits 4, 5 and 6 stand for the optional parameters
    // subscribedCurrency, renewedOn and expiresOn, and each bit is cleared when its key is read,
    // even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required value that is present but null throws here, and a duplicate key overwrites
        // the earlier value.
        0 -> subscriberUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriberUid", "uid", reader)
        1 -> targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid",
            "celebUid", reader)
        2 -> state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        3 -> subscribedFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscribedFee", "subscribedPrice", reader)
        4 -> {
          subscribedCurrency = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (value 16), marking subscribedCurrency as supplied.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          renewedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          expiresOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is all ones with bits 16, 32 and 64 cleared, so this path runs only when every
    // optional key was present.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with reflection default values are present, invoke the constructor directly
      return AlarmSubscriptionData(
          subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid",
              reader),
          targetUid = targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          subscribedFee = subscribedFee ?: throw Util.missingProperty("subscribedFee",
              "subscribedPrice", reader),
          subscribedCurrency = subscribedCurrency,
          renewedOn = renewedOn,
          expiresOn = expiresOn
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AlarmSubscriptionData> =
        this.constructorRef ?: AlarmSubscriptionData::class.java.getDeclaredConstructor(String::class.java, String::class.java, SubscriptionState::class.java, Double::class.javaPrimitiveType, String::class.java, Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The set bits in mask0 make the constructor use the declared defaults, all null here, for
    // absent optional keys. For example, with only renewedOn absent, mask0 is 0xffffffaf and bit 5
    // stays set. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        subscriberUid ?: throw Util.missingProperty("subscriberUid", "uid", reader),
        targetUid ?: throw Util.missingProperty("targetUid", "celebUid", reader),
        state ?: throw Util.missingProperty("state", "state", reader),
        subscribedFee ?: throw Util.missingProperty("subscribedFee", "subscribedPrice", reader),
        subscribedCurrency,
        renewedOn,
        expiresOn,
        mask0,
        null
    )
  }

  /**
   * Passes every field, null or not, to its adapter. A null argument throws, so nullable use needs
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AlarmSubscriptionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.subscriberUid)
    writer.name("celebUid")
    stringAdapter.toJson(writer, value_.targetUid)
    writer.name("state")
    subscriptionStateAdapter.toJson(writer, value_.state)
    writer.name("subscribedPrice")
    doubleAdapter.toJson(writer, value_.subscribedFee)
    writer.name("subscribedCurrency")
    nullableStringAdapter.toJson(writer, value_.subscribedCurrency)
    writer.name("renewedOn")
    nullableInstantAdapter.toJson(writer, value_.renewedOn)
    writer.name("expiresOn")
    nullableInstantAdapter.toJson(writer, value_.expiresOn)
    writer.endObject()
  }
}
