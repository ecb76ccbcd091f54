/*
 * Reads and writes PurchaseStoreProductData as a JSON object through Moshi. fromJson maps each key
 * to an index through options and decodes its value with the adapter for that property's type. It
 * also keeps a bit mask recording whether chargedCurrency appeared, which decides how the object
 * is built. toJson writes all five properties in a fixed order, including chargedCurrency when it
 * is null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED. See @JsonClass annotation on class PurchaseStoreProductData
 */
class PurchaseStoreProductDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseStoreProductData>() {
  public override fun fromJson(reader: JsonReader): PurchaseStoreProductData {
    var productId: String? = null
    var productTitle: String? = null
    var thumbnailUrl: String? = null
    var chargedCurrency: StoreProductPurchasedCurrency? = null
    var chargedAmount: Double? = null
    // Bit 3 stands for chargedCurrency, the fourth constructor parameter and the only one with a
    // default; a set bit means the declared default should be used.
    var `_mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        // A JSON null for a non-null String property fails at once instead of being stored.
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> productTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productTitle", "productTitle", reader)
        2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thumbnailUrl", "thumbnailUrl", reader)
        3 -> {
          chargedCurrency = nullableStoreProductPurchasedCurrencyAdapter.fromJson(reader)
          // Clearing bit 3 records that chargedCurrency was present, even with a null value,
          // turning -1 into 0xfffffff7.
          `_mask0` = `_mask0` and 0x00000008.inv()
        }
        4 -> chargedAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "chargedAmount", "chargedAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next key, so extra fields are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when chargedCurrency was read; required properties still missing raise
    // missingProperty in either branch.
    if (`_mask0` == 0xfffffff7.toInt()) {
      return PurchaseStoreProductData(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        productTitle = productTitle ?: throw Util.missingProperty("productTitle", "productTitle",
            reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
            reader),
          chargedCurrency = chargedCurrency,
          chargedAmount = chargedAmount ?: throw Util.missingProperty("chargedAmount", "chargedAmount", reader),
      )
    } else {
      // The reflective constructor is cached in constructorRef so the lookup runs once; its extra
      // Int and marker parameters carry the mask, here -1, so chargedCurrency gets its default
      // null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PurchaseStoreProductData> =
          this.constructorRef ?: PurchaseStoreProductData::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java,
          StoreProductPurchasedCurrency::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        productTitle ?: throw Util.missingProperty("productTitle", "productTitle", reader),
        thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
          chargedCurrency,
          chargedAmount ?: throw Util.missingProperty("chargedAmount", "chargedAmount", reader),
        `_mask0`,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: to.valreza.android.model.PurchaseStoreProductData?) {
    // A null value is rejected here, so callers must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("productTitle")
    stringAdapter.toJson(writer, value_.productTitle)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("chargedCurrency")
    nullableStoreProductPurchasedCurrencyAdapter.toJson(writer, value_.chargedCurrency)
    writer.name("chargedAmount")
    doubleAdapter.toJson(writer, value_.chargedAmount)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(46) {
      append("GeneratedJsonAdapter(").append("PurchaseStoreProductData").append(')')
      }

  @Volatile
  private var constructorRef: Constructor<PurchaseStoreProductData>? = null

  /**
   * The order of these names fixes the indices matched in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "productTitle",
      "thumbnailUrl", "chargedCurrency", "chargedAmount")

  /**
   * One String adapter serves productId, productTitle and thumbnailUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val nullableStoreProductPurchasedCurrencyAdapter:
      JsonAdapter<StoreProductPurchasedCurrency> =
      moshi.adapter(StoreProductPurchasedCurrency::class.java, emptySet(), "chargedCurrency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "chargedAmount")
}
