/*
 * Converts a store item JSON object to and from StoreListResponseStoreItem using Moshi. Each
 * property gets a delegate adapter, built once from the Moshi instance when this adapter is
 * constructed. fromJson matches keys through the options table and collects values into locals. It
 * also records in a bitmask which of the five defaulted properties appeared. If all five appeared,
 * the constructor is called directly; otherwise the synthetic defaults constructor is looked up by
 * reflection, cached and given the mask. toJson writes all fourteen properties in one fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.model.StoreProductSalesTarget
import to.valreza.android.model.StoreProductStatus

@StabilityInferred(parameters = 0)
class StoreListResponseStoreItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreListResponseStoreItem>() {
  @Volatile
  private var constructorRef: Constructor<StoreListResponseStoreItem>? = null

  /**
   * The position of each name here is the index that selectName returns. It also matches the
   * constructor parameter order and the mask bit positions. Reordering this list would send values
   * to the wrong properties unless the when branches and mask constants change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "id", "status",
      "title", "mainCurrency", "price", "salesTarget", "coverMedia", "saleEndOn", "quantity",
      "soldCount", "productType", "temporarilySoldout", "priceByCurrencyMap")

  /**
   * This adapter is shared by uid, id and title. fromJson treats a null result from it as an error
   * for all three.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val storeProductStatusAdapter: JsonAdapter<StoreProductStatus> =
      moshi.adapter(StoreProductStatus::class.java, emptySet(), "status")

  private val storeProductCurrencyAdapter: JsonAdapter<StoreProductCurrency> =
      moshi.adapter(StoreProductCurrency::class.java, emptySet(), "mainCurrency")

  /**
   * Used for price and soldCount, which the defaults constructor takes as primitive doubles.
   * quantity uses the boxed nullableDoubleAdapter instead.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  private val storeProductSalesTargetAdapter: JsonAdapter<StoreProductSalesTarget> =
      moshi.adapter(StoreProductSalesTarget::class.java, emptySet(), "salesTarget")

  private val nullableListOfStoreListResponseStoreItemCoverMediaAdapter:
      JsonAdapter<List<StoreListResponseStoreItemCoverMedia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreListResponseStoreItemCoverMedia::class.java), emptySet(), "coverMedia")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "saleEndOn")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "temporarilySoldout")

  /**
   * The map values use the boxed Double class because a parameterized type argument cannot be
   * primitive.
   */
  private val mapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "priceByCurrencyMap")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StoreListResponseStoreItem").append(')') }

  /**
   * A required property fails in two ways. An explicit JSON null throws unexpectedNull as soon as
   * it is read. A key that never appears throws missingProperty after the object closes.
   */
  override fun fromJson(reader: JsonReader): StoreListResponseStoreItem {
    reader.beginObject()
    // Starts with every bit set. Each defaulted property clears bit (1 shl its constructor
    // position) when its key is read, even when the value is null. So an explicit null overrides
    // the Kotlin default, while an absent key keeps it.
    var mask0 = -1
    var uid: String? = null
    var id: String? = null
    var status: StoreProductStatus? = null
    var title: String? = null
    var mainCurrency: StoreProductCurrency? = null
    var price: Double? = null
    var salesTarget: StoreProductSalesTarget? = null
    var coverMedia: List<StoreListResponseStoreItemCoverMedia>? = null
    var saleEndOn: Instant? = null
    var quantity: Double? = null
    var soldCount: Double? = null
    var productType: String? = null
    var temporarilySoldout: Boolean? = null
    var priceByCurrencyMap: Map<String, Double>? = null
    while (reader.hasNext()) {
      // Duplicate keys are not rejected, so a later occurrence overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
        0 -> {
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
              reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          status = storeProductStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          mainCurrency = storeProductCurrencyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mainCurrency", "mainCurrency", reader)
        }
        5 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        6 -> {
          salesTarget = storeProductSalesTargetAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("salesTarget", "salesTarget", reader)
        }
        7 -> {
          coverMedia = nullableListOfStoreListResponseStoreItemCoverMediaAdapter.fromJson(reader)
          // coverMedia is constructor position 7, so its bit is 1 shl 7 = 0x80. saleEndOn,
          // quantity, productType and temporarilySoldout use positions 8, 9, 11 and 12 the same
          // way.
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          saleEndOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          quantity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          // soldCount is required and has no mask bit, unlike its neighbour quantity. A missing
          // soldCount key therefore ends in missingProperty.
          soldCount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soldCount",
              "soldCount", reader)
        }
        11 -> {
          productType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          temporarilySoldout = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          priceByCurrencyMap = mapOfStringDoubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("priceByCurrencyMap", "priceByCurrencyMap", reader)
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xffffe47f is -1 with bits 7, 8, 9, 11 and 12 cleared (0x80+0x100+0x200+0x800+0x1000 =
    // 0x1B80). It means all five defaulted keys were read. For example, if only coverMedia and
    // saleEndOn appeared, mask0 is 0xfffffe7f and the reflective branch runs. Then quantity,
    // productType and temporarilySoldout get their Kotlin defaults.
    if (mask0 == 0xffffe47f.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      return StoreListResponseStoreItem(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          mainCurrency = mainCurrency ?: throw Util.missingProperty("mainCurrency", "mainCurrency",
              reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          salesTarget = salesTarget ?: throw Util.missingProperty("salesTarget", "salesTarget",
              reader),
          soldCount = soldCount ?: throw Util.missingProperty("soldCount", "soldCount", reader),
          priceByCurrencyMap = priceByCurrencyMap ?: throw
              Util.missingProperty("priceByCurrencyMap", "priceByCurrencyMap", reader),
          coverMedia = coverMedia,
          saleEndOn = saleEndOn,
          quantity = quantity,
          productType = productType,
          temporarilySoldout = temporarilySoldout
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then any args not in the mask (i.e.
      // those with defaults) will be set to their zero-init value/ the value specified in Kotlin.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StoreListResponseStoreItem> =
          this.constructorRef ?:
          StoreListResponseStoreItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, StoreProductStatus::class.java, String::class.java,
              StoreProductCurrency::class.java, Double::class.javaPrimitiveType,
              StoreProductSalesTarget::class.java, List::class.java, Instant::class.java,
              Double::class.javaObjectType, Double::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow constructor order, then the mask, then null for the marker parameter.
      // price and soldCount are unboxed to match the primitive parameter types. Required-property
      // checks run while the arguments are built, so a missing key throws before any instance is
      // created.
      return localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          mainCurrency ?: throw Util.missingProperty("mainCurrency", "mainCurrency", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          salesTarget ?: throw Util.missingProperty("salesTarget", "salesTarget", reader),
          coverMedia,
          saleEndOn,
          quantity,
          soldCount ?: throw Util.missingProperty("soldCount", "soldCount", reader),
          productType,
          temporarilySoldout,
          priceByCurrencyMap ?: throw Util.missingProperty("priceByCurrencyMap",
              "priceByCurrencyMap", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as the options table. Nullable properties go straight to
   * their null-accepting adapters, while required ones always hold non-null values.
   */
  override fun toJson(writer: JsonWriter, value_: StoreListResponseStoreItem?) {
    if (value_ == null) {
      // A null root value is rejected outright rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    storeProductStatusAdapter.toJson(writer, value_.status)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mainCurrency")
    storeProductCurrencyAdapter.toJson(writer, value_.mainCurrency)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("salesTarget")
    storeProductSalesTargetAdapter.toJson(writer, value_.salesTarget)
    writer.name("coverMedia")
    nullableListOfStoreListResponseStoreItemCoverMediaAdapter.toJson(writer, value_.coverMedia)
    writer.name("saleEndOn")
    nullableInstantAdapter.toJson(writer, value_.saleEndOn)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("soldCount")
    doubleAdapter.toJson(writer, value_.soldCount)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.name("temporarilySoldout")
    nullableBooleanAdapter.toJson(writer, value_.temporarilySoldout)
    writer.name("priceByCurrencyMap")
    mapOfStringDoubleAdapter.toJson(writer, value_.priceByCurrencyMap)
    // Closing the object here pairs with beginObject above. Every branch between them writes
    // exactly one name followed by one value.
    writer.endObject()
  }
}
