/*
 * Converts a Product to and from a JSON object with Moshi, handing each property to a per-type
 * adapter that is obtained once from the Moshi instance when this adapter is built. fromJson reads
 * keys in any order into local variables and records in a bit mask which optional properties were
 * present. It then calls Product's constructor directly when all of them appeared, or otherwise
 * uses a cached, reflectively found default-arguments constructor so that absent ones keep
 * Product's defaults. toJson writes every property in one fixed order under the same JSON names
 * that fromJson matches. Two JSON names differ from the property names: attachmentsForDownload
 * fills attachmentsDownload and paidStoreProduct fills purchasedProductInfo.
 */
package to.valreza.android.data.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import to.valreza.android.model.ProductAttachments
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.ProductComposition
import to.valreza.android.model.ProductCoverMedia
import to.valreza.android.model.ProductPaidInfo
import to.valreza.android.model.ProductTaggedValrezaCelebsItem
import to.valreza.android.model.StoreProductLowerLimitMembership
import to.valreza.android.model.StoreProductSalesTarget

@Suppress(
        "NAME_SHADOWING",
        "DEPRECATION",
        "UNCHECKED_CAST",
        "KotlinRedundantDiagnosticSuppress",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "ReplaceJavaStaticMethodWithKotlinAnalog",
)
/**
 * Keeps no per-call state apart from the cached constructor, so one instance serves repeated reads
 * and writes. The moshi argument is only used while the fields below are initialized and is not
 * stored.
 */
class ProductJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * The position of each name in this list is what selectName returns, so the case numbers in
     * fromJson depend on this exact order. Inserting or reordering a name means renumbering those
     * cases, and the mask bits that mirror constructor positions must be checked too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "content",
            "status",
            "uid",
            "id",
            "ratedCount",
            "rateScore",
            "attachments",
            "coverMedia",
            "attachmentsForDownload",
            "paidStoreProduct",
            "salesTarget",
            "mainCurrency",
            "price",
            "composition",
            "lowerLimitMembership",
            "taggedValrezaCelebs",
            "taggedValrezaCelebUids",
            "priceByCurrency",
    )
    /**
     * Shared by title, status, uid and id. It can yield null for a JSON null, which fromJson turns
     * into an unexpectedNull error because these properties are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "title"
    )
    /**
     * Used only for content, where a JSON null is kept as null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "content"
    )
    /**
     * Requested for the primitive int type, so it reads a JSON number; ratedCount is its only
     * user.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(), "ratedCount"
    )
    /**
     * Serves both rateScore and price, since both are read and written as primitive doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaPrimitiveType, emptySet(), "rateScore"
    )
    private val nullableListOfProductAttachmentsAdapter: JsonAdapter<List<ProductAttachments>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, ProductAttachments::class.java),
                    emptySet(),
                    "attachments"
            )
    private val nullableListOfProductCoverMediaAdapter: JsonAdapter<List<ProductCoverMedia>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, ProductCoverMedia::class.java),
                    emptySet(),
                    "coverMedia"
            )
    /**
     * Reads the JSON key attachmentsForDownload, although the property it fills is named
     * attachmentsDownload.
     */
    private val nullableListOfProductAttachmentsDownloadAdapter:
            JsonAdapter<List<ProductAttachmentsDownload>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java, ProductAttachmentsDownload::class.java
                    ),
                    emptySet(),
                    "attachmentsDownload"
            )
    /**
     * Backs the JSON key paidStoreProduct, whose value is stored in purchasedProductInfo. A null
     * it produces is passed on to Product as an explicit null.
     */
    private val nullableProductPaidInfoAdapter: JsonAdapter<ProductPaidInfo?> = moshi.adapter(
            ProductPaidInfo::class.java, emptySet(), "purchasedProductInfo"
    )
    /**
     * Typed as non-null because salesTarget, mainCurrency and priceByCurrency are required, so
     * fromJson rejects a null coming from any of these three adapters.
     */
    private val storeProductSalesTargetAdapter: JsonAdapter<StoreProductSalesTarget> =
            moshi.adapter(
                    StoreProductSalesTarget::class.java, emptySet(), "salesTarget"
            )
    private val storeProductCurrencyAdapter: JsonAdapter<StoreProductCurrency> = moshi.adapter(
            StoreProductCurrency::class.java, emptySet(), "mainCurrency"
    )
    private val nullableProductCompositionAdapter: JsonAdapter<ProductComposition?> =
            moshi.adapter(
                    ProductComposition::class.java, emptySet(), "composition"
            )
    private val nullableStoreProductLowerLimitMembershipAdapter:
            JsonAdapter<StoreProductLowerLimitMembership?> =
            moshi.adapter(
                    StoreProductLowerLimitMembership::class.java,
                    emptySet(),
                    "lowerLimitMembership"
            )
    private val nullableListOfProductTaggedValrezaCelebsItemAdapter: JsonAdapter<List<ProductTaggedValrezaCelebsItem>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java, ProductTaggedValrezaCelebsItem::class.java
                    ),
                    emptySet(),
                    "taggedValrezaCelebs"
            )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "taggedValrezaCelebUids"
    )
    private val storeProductPriceByCurrencyAdapter: JsonAdapter<StoreProductPriceByCurrency> =
            moshi.adapter(
                    StoreProductPriceByCurrency::class.java, emptySet(), "priceByCurrency"
            )

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The capacity 29 is the exact length of the finished string: 21 characters of prefix, 7 for
     * the name and the closing parenthesis.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append(
            "Product"
    ).append(')') }

    /**
     * A required property that is still null after the loop raises missingProperty, while a
     * present key holding JSON null raises unexpectedNull; optional properties accept null either
     * way. A repeated key overwrites the earlier value, and its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): Product {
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
        var priceByCurrency: StoreProductPriceByCurrency? = null
        // Each optional parameter read from JSON clears its bit; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key that is
            // not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so that the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, with the reader's path to the offending
                    // value, rather than at the missing-property check after the loop.
                    title = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("title", "title", reader)
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // The bit number is the parameter's position in Product's constructor: content
                    // is parameter 1, hence 0x2. Clearing it even for a JSON null makes that null
                    // reach Product instead of its default.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("status", "status", reader)
                }
                3 -> {
                    uid = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("uid", "uid", reader)
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }
                5 -> {
                    ratedCount = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("ratedCount", "ratedCount", reader)
                }
                6 -> {
                    rateScore = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("rateScore", "rateScore", reader)
                }
                7 -> {
                    attachments = nullableListOfProductAttachmentsAdapter.fromJson(reader)
                    // attachments is parameter 7, so its bit is 1 shl 7, which is 0x80.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    coverMedia = nullableListOfProductCoverMediaAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    attachmentsDownload =
                            nullableListOfProductAttachmentsDownloadAdapter.fromJson(reader)
                    // Bit 0x200 is 1 shl 9, the position of attachmentsDownload in the
                    // constructor.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    purchasedProductInfo = nullableProductPaidInfoAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    salesTarget = storeProductSalesTargetAdapter.fromJson(reader)
                            ?: throw unexpectedNull("salesTarget", "salesTarget", reader)
                }
                12 -> {
                    mainCurrency = storeProductCurrencyAdapter.fromJson(reader)
                            ?: throw unexpectedNull("mainCurrency", "mainCurrency", reader)
                }
                13 -> {
                    price = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("price", "price", reader)
                }
                14 -> {
                    composition = nullableProductCompositionAdapter.fromJson(reader)
                    // composition is parameter 14, giving 0x4000. Parameters 11 to 13 are required
                    // and therefore have no bit to clear.
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    lowerLimitMembership =
                            nullableStoreProductLowerLimitMembershipAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    taggedValrezaCelebs =
                            nullableListOfProductTaggedValrezaCelebsItemAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    taggedValrezaCelebUids = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    // This case must stay in step with the last options entry, index 18.
                    priceByCurrency = storeProductPriceByCurrencyAdapter.fromJson(reader)
                            ?: throw unexpectedNull("priceByCurrency", "priceByCurrency", reader)
                }
            }
        }
        // Consumes the closing brace; a malformed object makes the reader throw before any Product
        // is built.
        reader.endObject()
        // Clearing bits 1, 7, 8, 9, 10, 14, 15, 16 and 17 from -1 removes
        // 2+128+256+512+1024+16384+32768+65536+131072 = 247682, which leaves -1 - 247682 =
        // -247683. This branch is therefore taken only when every optional key appeared in the
        // JSON, and adding an optional property changes this constant.
        return if (mask == -247683) {
            // With every value known, the ordinary constructor is called and no reflection
            // happens; each required value is still checked for absence as its argument is built.
            Product(
                    title = title ?: throw missingProperty("title", "title", reader),
                    content = content,
                    status = status ?: throw missingProperty("status", "status", reader),
                    uid = uid ?: throw missingProperty("uid", "uid", reader),
                    id = id ?: throw missingProperty("id", "id", reader),
                    ratedCount = ratedCount ?: throw missingProperty(
                            "ratedCount", "ratedCount", reader
                    ),
                    rateScore = rateScore ?: throw missingProperty("rateScore", "rateScore", reader),
                    attachments = attachments,
                    coverMedia = coverMedia,
                    attachmentsDownload = attachmentsDownload,
                    purchasedProductInfo = purchasedProductInfo,
                    salesTarget = salesTarget ?: throw missingProperty(
                            "salesTarget", "salesTarget", reader
                    ),
                    mainCurrency = mainCurrency ?: throw missingProperty(
                            "mainCurrency", "mainCurrency", reader
                    ),
                    price = price ?: throw missingProperty("price", "price", reader),
                    composition = composition,
                    lowerLimitMembership = lowerLimitMembership,
                    taggedValrezaCelebs = taggedValrezaCelebs,
                    taggedValrezaCelebUids = taggedValrezaCelebUids,
                    priceByCurrency = priceByCurrency
                            ?: throw missingProperty("priceByCurrency", "priceByCurrency", reader),
            )
        } else {
            // Looks up Kotlin's default-arguments constructor, whose parameters are the 19
            // property types followed by an Int mask and the marker type. These types must follow
            // Product's declared parameter order exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Product> = this.constructorRef ?: Product::class.java.getDeclaredConstructor(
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
                    StoreProductPriceByCurrency::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes the mask so that each set bit makes Product compute its own default for that
            // parameter, ignoring the null supplied in that slot; the final null fills the marker
            // parameter. For example, JSON without composition leaves 0x4000 set, so Product's
            // default composition is used. Any exception thrown inside Product arrives wrapped in
            // an InvocationTargetException.
            localConstructor.newInstance(
                    title ?: throw missingProperty("title", "title", reader),
                    content,
                    status ?: throw missingProperty("status", "status", reader),
                    uid ?: throw missingProperty("uid", "uid", reader),
                    id ?: throw missingProperty("id", "id", reader),
                    ratedCount ?: throw missingProperty("ratedCount", "ratedCount", reader),
                    rateScore ?: throw missingProperty("rateScore", "rateScore", reader),
                    attachments,
                    coverMedia,
                    attachmentsDownload,
                    purchasedProductInfo,
                    salesTarget ?: throw missingProperty("salesTarget", "salesTarget", reader),
                    mainCurrency ?: throw missingProperty("mainCurrency", "mainCurrency", reader),
                    price ?: throw missingProperty("price", "price", reader),
                    composition,
                    lowerLimitMembership,
                    taggedValrezaCelebs,
                    taggedValrezaCelebUids,
                    priceByCurrency
                            ?: throw missingProperty("priceByCurrency", "priceByCurrency", reader),
                    mask,
                    null
            )
        }

    }

    /**
     * A null Product throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under their JSON names, not their property names.
        // Nullable values go through the nullable adapters, and whether a key holding null is
        // emitted depends on the writer's serializeNulls setting.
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
        // Writes attachmentsDownload under attachmentsForDownload, so option 9 in fromJson reads
        // it back.
        writer.name("attachmentsForDownload")
        nullableListOfProductAttachmentsDownloadAdapter.toJson(writer, value_.attachmentsDownload)
        // The same renaming applies to purchasedProductInfo, which is written as paidStoreProduct.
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
        nullableStoreProductLowerLimitMembershipAdapter.toJson(
                writer, value_.lowerLimitMembership
        )
        writer.name("taggedValrezaCelebs")
        nullableListOfProductTaggedValrezaCelebsItemAdapter.toJson(writer, value_.taggedValrezaCelebs)
        writer.name("taggedValrezaCelebUids")
        nullableListOfStringAdapter.toJson(writer, value_.taggedValrezaCelebUids)
        writer.name("priceByCurrency")
        // priceByCurrency goes through the non-null adapter, matching its required status when
        // read.
        storeProductPriceByCurrencyAdapter.toJson(writer, value_.priceByCurrency)
        writer.endObject()
    }

}
