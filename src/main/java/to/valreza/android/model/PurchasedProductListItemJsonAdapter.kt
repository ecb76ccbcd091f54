/*
 * Reads and writes PurchasedProductListItem as a JSON object, using one Moshi adapter per property
 * type. fromJson matches each name against the options table and stores its value in a local. It
 * also tracks in a bit mask which defaulted properties appeared, and throws when a required
 * property is missing or null. When every optional property appeared, it calls the primary
 * constructor; otherwise it calls the reflective default-arguments constructor with the mask.
 * toJson writes all seven properties in declaration order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class PurchasedProductListItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PurchasedProductListItem>() {

    /**
     * Order matters: selectName returns the index of the matched name here, which is the case
     * number in fromJson, or -1 for an unknown name.
     */
    private val options = JsonReader.Options.of(
            "title", "productId", "author", "thumbnailUrl", "productType", "limitedStockCount", "saleEndOn"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java, emptySet(), "author")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val storeProductTypeAdapter: JsonAdapter<StoreProductType> = moshi.adapter(StoreProductType::class.java, emptySet(), "productType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limitedStockCount")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "saleEndOn")

    @Volatile
    private var constructorRef: Constructor<PurchasedProductListItem>? = null

    override fun toString(): String {
        // 46 is only the builder's initial capacity.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("PurchasedProductListItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PurchasedProductListItem {
        var title: String? = null
        var productId: String? = null
        var author: Profile? = null
        var thumbnailUrl: String? = null
        var productType: StoreProductType? = null
        var limitedStockCount: Int? = null
        var saleEndOn: Instant? = null
        // Bits of optional fields read from JSON are cleared; set bits fall back to constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property throws at once, while an absent
                // one is only caught after the object ends.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                1 -> productId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productId", "productId", reader)
                2 -> {
                    author = nullableProfileAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed instead of the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> productType = storeProductTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productType", "productType", reader)
                5 -> {
                    limitedStockCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    saleEndOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4, 8, 0x20 and 0x40 cleared is -1 & ~108 = -109. If, say, only saleEndOn is
        // absent, the mask is -1 & ~44 = -45, and the constructor path below runs.
        if (mask == -109) {
            // All optional fields were present.
            return PurchasedProductListItem(
                    title = title ?: throw missingProperty("title", "title", reader),
                    productId = productId ?: throw missingProperty("productId", "productId", reader),
                    author = author,
                    thumbnailUrl = thumbnailUrl,
                    productType = productType ?: throw missingProperty("productType", "productType", reader),
                    limitedStockCount = limitedStockCount,
                    saleEndOn = saleEndOn
            )
        }
        // This is the default-arguments constructor signature: the seven properties, then the mask
        // as a primitive int, then the marker. getDeclaredConstructor throws if no such
        // constructor exists.
        val localConstructor: Constructor<PurchasedProductListItem> = this.constructorRef
                ?: PurchasedProductListItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Profile::class.java,
                        String::class.java,
                        StoreProductType::class.java,
                        Int::class.javaObjectType,
                        Instant::class.java,
                        Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // A set mask bit makes the constructor ignore the passed value and use the declared
        // default, which is null for all four of these parameters; the final null fills the marker
        // slot.
        return localConstructor.newInstance(
                title ?: throw missingProperty("title", "title", reader),
                productId ?: throw missingProperty("productId", "productId", reader),
                author,
                thumbnailUrl,
                productType ?: throw missingProperty("productType", "productType", reader),
                limitedStockCount,
                saleEndOn,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchasedProductListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null optional ones included, in the same order as the options
        // table; how nulls appear depends on the writer.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("author")
        nullableProfileAdapter.toJson(writer, value_.author)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("productType")
        storeProductTypeAdapter.toJson(writer, value_.productType)
        writer.name("limitedStockCount")
        nullableIntAdapter.toJson(writer, value_.limitedStockCount)
        writer.name("saleEndOn")
        nullableInstantAdapter.toJson(writer, value_.saleEndOn)
        writer.endObject()
    }
}
