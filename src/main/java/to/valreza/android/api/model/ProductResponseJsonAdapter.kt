/*
 * Converts ProductResponse objects to and from JSON objects with Moshi, handing each property's
 * value to a child adapter taken from the Moshi instance at construction. Reading matches each key
 * against a fixed name table, keeps values in locals and records in a bit mask which defaulted
 * properties appeared. It then builds the object through the primary constructor or, when some
 * defaulted properties were absent, through Kotlin's synthetic default-argument constructor, which
 * is found by reflection and cached. Writing emits every property under its JSON key in a fixed
 * order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.model.ProductAttachments
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.ProductComposition
import to.valreza.android.model.ProductCoverMedia
import to.valreza.android.model.ProductPaidInfo
import to.valreza.android.model.ProductTaggedValrezaCelebsItem
import to.valreza.android.model.StoreProductLowerLimitMembership
import to.valreza.android.model.StoreProductSalesTarget

@Suppress("unused", "DEPRECATION")
class ProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductResponse>() {
    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    /**
     * The position in this list is the index selectName returns, so the order must stay in step
     * with the when branches in fromJson: inserting, removing or reordering a name shifts every
     * later branch. These are JSON keys, and two differ from the property names:
     * attachmentsForDownload feeds attachmentsDownload, and paidStoreProduct feeds
     * purchasedProductInfo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "content", "status", "uid", "id", "ratedCount",
        "rateScore", "attachments", "coverMedia", "attachmentsForDownload", "paidStoreProduct",
        "salesTarget", "mainCurrency", "price", "composition", "lowerLimitMembership",
        "taggedValrezaCelebs", "taggedValrezaCelebUids", "priceByCurrencyMap")

    /**
     * Shared by the four non-null string properties; fromJson turns a null result from it into an
     * unexpectedNull error naming the property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Same String type as stringAdapter but typed nullable; only content uses it, and a null it
     * returns is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "ratedCount")

    /**
     * Used for both rateScore and price, which are both non-null doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "rateScore")

    /**
     * The list properties are nullable and defaulted, so a JSON null list is stored as null and
     * does not fall back to the default.
     */
    private val nullableListOfProductAttachmentsAdapter:
            JsonAdapter<List<ProductAttachments>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductAttachments::class.java),
                emptySet(), "attachments")

    private val nullableListOfProductCoverMediaAdapter: JsonAdapter<List<ProductCoverMedia>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductCoverMedia::class.java),
                emptySet(), "coverMedia")

    /**
     * Looked up under the label attachmentsDownload, although the JSON key it reads and writes is
     * attachmentsForDownload.
     */
    private val nullableListOfProductAttachmentsDownloadAdapter:
            JsonAdapter<List<ProductAttachmentsDownload>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductAttachmentsDownload::class.java),
                emptySet(), "attachmentsDownload")

    /**
     * Looked up under the property name purchasedProductInfo, while the JSON key used with it is
     * paidStoreProduct.
     */
    private val nullableProductPaidInfoAdapter: JsonAdapter<ProductPaidInfo?> =
        moshi.adapter(ProductPaidInfo::class.java, emptySet(), "purchasedProductInfo")

    private val storeProductSalesTargetAdapter: JsonAdapter<StoreProductSalesTarget> =
        moshi.adapter(StoreProductSalesTarget::class.java, emptySet(), "salesTarget")

    private val storeProductCurrencyAdapter: JsonAdapter<StoreProductCurrency> =
        moshi.adapter(StoreProductCurrency::class.java, emptySet(), "mainCurrency")

    private val nullableProductCompositionAdapter: JsonAdapter<ProductComposition?> =
        moshi.adapter(ProductComposition::class.java, emptySet(), "composition")

    private val nullableStoreProductLowerLimitMembershipAdapter:
            JsonAdapter<StoreProductLowerLimitMembership?> =
        moshi.adapter(StoreProductLowerLimitMembership::class.java, emptySet(),
                "lowerLimitMembership")

    private val nullableListOfProductTaggedValrezaCelebsItemAdapter:
            JsonAdapter<List<ProductTaggedValrezaCelebsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ProductTaggedValrezaCelebsItem::class.java), emptySet(), "taggedValrezaCelebs")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "taggedValrezaCelebUids")

    /**
     * The value type uses the boxed Double class because a generic type argument cannot be the
     * primitive double. The map itself is non-null and required.
     */
    private val mapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Double::class.javaObjectType), emptySet(), "priceByCurrencyMap")

    /**
     * Capacity 37 is the exact finished length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "ProductResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
    }

    /**
     * Required properties are title, status, uid, id, ratedCount, rateScore, salesTarget,
     * mainCurrency, price and priceByCurrencyMap. A JSON null for any of them throws
     * unexpectedNull as soon as it is read, and absence throws missingProperty once the object has
     * ended. The other nine take the value read, including null, or their constructor default when
     * absent. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductResponse {
        // All locals start as null so the checks after the loop can tell a property that never
        // appeared from one that did. For ratedCount, rateScore and price the boxed Int? and
        // Double? types provide that null state.
        var title: String? = null
        var content: String? = null
        var status: String? = null
        var uid: String? = null
        var id: String? = null
        var ratedCount: Int? = null
        var rateScore: Double? = null
        var attachments: List<ProductAttachments>? = null
        var coverMedia: List<ProductCoverMedia>? = null
        var attachmentsDownload: List<ProductAttachmentsDownload>? = null
        var purchasedProductInfo: ProductPaidInfo? = null
        var salesTarget: StoreProductSalesTarget? = null
        var mainCurrency: StoreProductCurrency? = null
        var price: Double? = null
        var composition: ProductComposition? = null
        var lowerLimitMembership: StoreProductLowerLimitMembership? = null
        var taggedValrezaCelebs: List<ProductTaggedValrezaCelebsItem>? = null
        var taggedValrezaCelebUids: List<String>? = null
        var priceByCurrencyMap: Map<String, Double>? = null
        // One bit per property that has a default value; a cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        // Keys may arrive in any order; each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required branches never touch the mask, so their bits stay set. The synthetic
                // constructor ignores those bits because the matching parameters have no default.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // Clearing bit 1 records that content was present even when its value is null, so
                // an explicit null replaces the default instead of triggering it.
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                4 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> ratedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ratedCount", "ratedCount", reader)
                6 -> rateScore = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rateScore", "rateScore", reader)
                // Bit numbers follow parameter positions in the constructor. Attachments is
                // parameter 7 and clears 0x80, and coverMedia, parameter 8, clears 0x100. The
                // pattern continues up to taggedValrezaCelebUids, parameter 17, which clears
                // 0x20000.
                7 -> {
                    attachments = nullableListOfProductAttachmentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    coverMedia = nullableListOfProductCoverMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    attachmentsDownload =
                        nullableListOfProductAttachmentsDownloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    purchasedProductInfo = nullableProductPaidInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> salesTarget = storeProductSalesTargetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("salesTarget", "salesTarget", reader)

                12 -> mainCurrency = storeProductCurrencyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mainCurrency", "mainCurrency", reader)

                13 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                14 -> {
                    composition = nullableProductCompositionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    lowerLimitMembership =
                        nullableStoreProductLowerLimitMembershipAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    taggedValrezaCelebs =
                        nullableListOfProductTaggedValrezaCelebsItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    taggedValrezaCelebUids = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                // An empty JSON object is accepted here as an empty map, but null or an absent key
                // fails.
                18 -> priceByCurrencyMap = mapOfStringDoubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("priceByCurrencyMap", "priceByCurrencyMap", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so an unknown key leaves
                    // the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // The reader has to leave the object here so that a caller reading an enclosing structure
        // continues at the following token.
        reader.endObject()
        // -247683 is -1 with bits 1, 7, 8, 9, 10, 14, 15, 16 and 17 cleared: 0x2 + 0x780 + 0x3C000
        // = 247682, and -1 - 247682 = -247683. Reaching it means all nine defaulted properties
        // appeared, so no default is needed and reflection is skipped. If a property gains or
        // loses a default, both this constant and the bit its branch clears must change.
        if (mask0 == -247683) {
            // Every property with a default was present, so the primary constructor is enough.
            return ProductResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                content = content,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                ratedCount = ratedCount
                    ?: throw Util.missingProperty("ratedCount", "ratedCount", reader),
                rateScore = rateScore
                    ?: throw Util.missingProperty("rateScore", "rateScore", reader),
                attachments = attachments,
                coverMedia = coverMedia,
                attachmentsDownload = attachmentsDownload,
                purchasedProductInfo = purchasedProductInfo,
                salesTarget = salesTarget
                    ?: throw Util.missingProperty("salesTarget", "salesTarget", reader),
                mainCurrency = mainCurrency
                    ?: throw Util.missingProperty("mainCurrency", "mainCurrency", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                composition = composition,
                lowerLimitMembership = lowerLimitMembership,
                taggedValrezaCelebs = taggedValrezaCelebs,
                taggedValrezaCelebUids = taggedValrezaCelebUids,
                priceByCurrencyMap = priceByCurrencyMap ?:
                throw Util.missingProperty("priceByCurrencyMap", "priceByCurrencyMap", reader)
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<ProductResponse> = this.constructorRef
            ?: ProductResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                ProductPaidInfo::class.java,
                StoreProductSalesTarget::class.java,
                StoreProductCurrency::class.java,
                Double::class.javaPrimitiveType,
                ProductComposition::class.java,
                StoreProductLowerLimitMembership::class.java,
                List::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 as the default mask: a set bit tells the synthetic constructor to use that
        // parameter's default, so present properties keep the value read, null or not. The
        // trailing null fills the DefaultConstructorMarker slot. The types looked up above must
        // match the primary constructor exactly, plus the Int mask and the marker, or
        // getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            content,
            status ?: throw Util.missingProperty("status", "status", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            ratedCount ?: throw Util.missingProperty("ratedCount", "ratedCount", reader),
            rateScore ?: throw Util.missingProperty("rateScore", "rateScore", reader),
            attachments,
            coverMedia,
            attachmentsDownload,
            purchasedProductInfo,
            salesTarget ?: throw Util.missingProperty("salesTarget", "salesTarget", reader),
            mainCurrency ?: throw Util.missingProperty("mainCurrency", "mainCurrency", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            composition,
            lowerLimitMembership,
            taggedValrezaCelebs,
            taggedValrezaCelebUids,
            priceByCurrencyMap
                ?: throw Util.missingProperty("priceByCurrencyMap", "priceByCurrencyMap", reader),
            mask0,
            null
        )
    }

    /**
     * Writes the keys in the same order as the option table. The nullable adapters write a null
     * value for a null property. Unless serializeNulls is enabled on the writer, Moshi then drops
     * that name with its null, so reading the output back gives those properties their defaults
     * rather than null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        // A null argument is rejected rather than written as JSON null; an adapter wrapped with
        // nullSafe() deals with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ratedCount")
        intAdapter.toJson(writer, value_.ratedCount)
        writer.name("rateScore")
        doubleAdapter.toJson(writer, value_.rateScore)
        writer.name("attachments")
        nullableListOfProductAttachmentsAdapter.toJson(writer, value_.attachments)
        writer.name("coverMedia")
        nullableListOfProductCoverMediaAdapter.toJson(writer, value_.coverMedia)
        // The property attachmentsDownload goes out under attachmentsForDownload, the key fromJson
        // reads at index 9.
        writer.name("attachmentsForDownload")
        nullableListOfProductAttachmentsDownloadAdapter.toJson(writer, value_.attachmentsDownload)
        // The property purchasedProductInfo goes out under paidStoreProduct, the key fromJson
        // reads at index 10.
        writer.name("paidStoreProduct")
        nullableProductPaidInfoAdapter.toJson(writer, value_.purchasedProductInfo)
        writer.name("salesTarget")
        storeProductSalesTargetAdapter.toJson(writer, value_.salesTarget)
        writer.name("mainCurrency")
        storeProductCurrencyAdapter.toJson(writer, value_.mainCurrency)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("composition")
        nullableProductCompositionAdapter.toJson(writer, value_.composition)
        writer.name("lowerLimitMembership")
        nullableStoreProductLowerLimitMembershipAdapter.toJson(writer, value_.lowerLimitMembership)
        writer.name("taggedValrezaCelebs")
        nullableListOfProductTaggedValrezaCelebsItemAdapter.toJson(writer, value_.taggedValrezaCelebs)
        writer.name("taggedValrezaCelebUids")
        nullableListOfStringAdapter.toJson(writer, value_.taggedValrezaCelebUids)
        writer.name("priceByCurrencyMap")
        // priceByCurrencyMap is non-null, so this always writes an object, possibly an empty one.
        mapOfStringDoubleAdapter.toJson(writer, value_.priceByCurrencyMap)
        writer.endObject()
    }
}
