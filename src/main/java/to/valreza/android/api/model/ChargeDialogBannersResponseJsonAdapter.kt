/*
 * Converts ChargeDialogBannersResponse to and from JSON with Moshi, using a list adapter for the
 * banners and a Long adapter for the interval. Both fields are required, so reading needs no
 * bitmask or reflection: the primary constructor is called once both keys have been seen.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChargeDialogBannersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeDialogBannersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "rollingIntervalInMs")

  /**
   * Built from a parameterized List type, so each element is decoded by Moshi's adapter for
   * ChargeDialogBannerResponse.
   */
  private val listOfChargeDialogBannerResponseAdapter:
      JsonAdapter<List<ChargeDialogBannerResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ChargeDialogBannerResponse::class.java), emptySet(), "items")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "rollingIntervalInMillis")

  /**
   * 49 is the exact length of the resulting string, one more than the single-banner adapter
   * because of the extra s.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChargeDialogBannersResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ChargeDialogBannersResponse {
    var items: List<ChargeDialogBannerResponse>? = null
    var rollingIntervalInMillis: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null list is rejected here, while an empty list is accepted.
          items = listOfChargeDialogBannerResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
        }
        1 -> {
          rollingIntervalInMillis = longAdapter.fromJson(reader)
                    ?:
              throw Util.unexpectedNull("rollingIntervalInMillis",
              "rollingIntervalInMs", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // A missing key fails here, after the whole object is consumed, whereas a null value already
    // failed inside the loop.
    return ChargeDialogBannersResponse(
      items = items ?: throw Util.missingProperty("items", "items", reader),
      rollingIntervalInMillis = rollingIntervalInMillis ?: throw
          Util.missingProperty("rollingIntervalInMillis", "rollingIntervalInMs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargeDialogBannersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfChargeDialogBannerResponseAdapter.toJson(writer, value_.items)
    // Written back under rollingIntervalInMs, so the output reads back through fromJson.
    writer.name("rollingIntervalInMs")
    longAdapter.toJson(writer, value_.rollingIntervalInMillis)
    writer.endObject()
  }
}
