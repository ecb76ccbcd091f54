/*
 * Converts AlarmSubscriptionExpiredData to and from a JSON object with one key, subscription, and
 * passes the nested value to the adapter Moshi supplies for AlarmSubscriptionData. Reading matches
 * each key against a prebuilt option list and stores the result in a local variable. The object is
 * built only after the closing brace is read.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AlarmSubscriptionExpiredDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmSubscriptionExpiredData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  private val alarmSubscriptionDataAdapter: JsonAdapter<AlarmSubscriptionData> =
      moshi.adapter(AlarmSubscriptionData::class.java, emptySet(), "subscription")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AlarmSubscriptionExpiredData").append(')') }

  override fun fromJson(reader: JsonReader): AlarmSubscriptionExpiredData {
    var subscription: AlarmSubscriptionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, which is 0 for subscription, or -1 for
      // any other key.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here, and if the key is repeated the last value is
            // kept.
            subscription = alarmSubscriptionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription",
                "subscription", reader)
          }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing subscription key throws instead of building an object with a null field.
    return AlarmSubscriptionExpiredData(
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlarmSubscriptionExpiredData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    alarmSubscriptionDataAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
