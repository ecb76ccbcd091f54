/*
 * Converts ChargeItems to and from JSON with Moshi, handing the "items" list and the "banners"
 * object to adapters taken from the Moshi instance at construction. Reading matches each field
 * name against a fixed option table, skips unknown fields, and builds the object only after the
 * closing brace. Writing always emits both fields in a fixed order.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.ChargeItemResponse

class ChargeItemsJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeItems>() {

  /**
   * The order here sets the indices selectName returns: 0 for "items" and 1 for "banners", which
   * the branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "banners")

  private val listOfChargeItemResponseAdapter: JsonAdapter<List<ChargeItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChargeItemResponse::class.java), emptySet(), "items")

  private val chargeDialogBannersAdapter: JsonAdapter<ChargeDialogBanners> =
      moshi.adapter(ChargeDialogBanners::class.java, emptySet(), "banners")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChargeItems").append(')')
  }

  override fun fromJson(reader: JsonReader): ChargeItems {
    var items: List<ChargeItemResponse>? = null
    var banners: ChargeDialogBanners? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A field present with an explicit JSON null throws at once, and if a key repeats, the
        // last value read wins.
        0 -> items = listOfChargeItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        1 -> banners = chargeDialogBannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners", "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared throws missingProperty, so {"items":[]} fails on the missing
    // banners.
    return ChargeItems(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargeItems?) {
    // A null value is rejected here, so callers must wrap the adapter with nullSafe to write
    // nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfChargeItemResponseAdapter.toJson(writer, value_.items)
    writer.name("banners")
    chargeDialogBannersAdapter.toJson(writer, value_.banners)
    writer.endObject()
  }
}
