/*
 * Converts AlarmSubscriptionExpirationNoticedData to and from JSON, handing the nested
 * subscription object to the AlarmSubscriptionData adapter obtained from Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlarmSubscriptionExpirationNoticedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlarmSubscriptionExpirationNoticedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  private val alarmSubscriptionDataAdapter: JsonAdapter<AlarmSubscriptionData> =
      moshi.adapter(AlarmSubscriptionData::class.java, emptySet(), "subscription")

  /**
   * The capacity 60 equals 21 prefix characters, 38 for the class name and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AlarmSubscriptionExpirationNoticedData").append(')')
      }

  /**
   * The only property has no default, so the constructor is called directly, with no bitmask.
   */
  override fun fromJson(reader: JsonReader): AlarmSubscriptionExpirationNoticedData {
    var subscription: AlarmSubscriptionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, while a missing key throws missingProperty after the
        // object ends; unknown keys are skipped.
        0 -> subscription = alarmSubscriptionDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscription", "subscription", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlarmSubscriptionExpirationNoticedData(
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription",
            reader)
    )
  }

  /**
   * Writes exactly one key. A null argument throws, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AlarmSubscriptionExpirationNoticedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    alarmSubscriptionDataAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
