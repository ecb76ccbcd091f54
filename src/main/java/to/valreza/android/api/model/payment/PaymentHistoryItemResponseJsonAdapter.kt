/*
 * Converts payment history items between JSON objects and PaymentHistoryItemResponse values using
 * Moshi. One child adapter per field type is obtained from the Moshi instance at construction, and
 * both fromJson and toJson delegate every value to them. fromJson reads keys in any order into
 * local variables and records in the bit mask mask0 which defaulted properties were present. It
 * then calls either the primary constructor or a cached reflective defaults constructor. toJson
 * writes every property back under its JSON key, so the JSON names and the Kotlin names differ in
 * the same places in both directions.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProductResponse

/**
 * The class keeps no state per call except the lazily cached constructor, so one instance can
 * serve many fromJson and toJson calls.
 */
@StabilityInferred(parameters = 0)
class PaymentHistoryItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentHistoryItemResponse>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, and
     * it also matches the constructor parameter order and the bit in mask0. Inserting or
     * reordering a name means renumbering the when branches and the mask constants together. Some
     * keys map to differently named properties: needHighlight to isHighlighted, leftTopStatusLabel
     * to itemState, storeProduct to productResponse, and nicknameForDetailView to
     * oppositeUserDisplayName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "rouletteId", "title", "body", "thumbnailImage", "createdAt",
        "currency", "vat", "amount", "paymentFeeAndTax", "needHighlight",
        "leftTopStatusLabel", "actionButton", "rouletteCustomRewardSentStateButtonInfo",
        "shippingInfo", "rouletteWinHistoryId", "paidStoreProductId",
        "storeProduct", "purchaseConfirmation", "paymentCheckoutId", "nicknameForDetailView",
        "rouletteRewardNeedShipping"
    )

    /**
     * Used for the non-null string fields id, title and currency; fromJson turns a JSON null from
     * it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by every nullable string field, so a JSON null is stored as a Kotlin null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "rouletteId")

    private val paymentHistoryItemResponseThumbnailAdapter:
            JsonAdapter<PaymentHistoryItemResponseThumbnail> =
        moshi.adapter(PaymentHistoryItemResponseThumbnail::class.java, emptySet(),
            "thumbnailImage")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "createdAt")

    /**
     * Uses the boxed Double type so that vat and paymentFeeAndTax can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "vat")

    /**
     * The primitive double adapter for amount, which must be present and non-null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "amount")

    /**
     * The primitive boolean adapter for the required needHighlight key, which is stored as
     * isHighlighted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isHighlighted")

    private val nullablePaymentHistoryItemResponseItemStateAdapter:
            JsonAdapter<PaymentHistoryItemResponseItemState?> =
        moshi.adapter(PaymentHistoryItemResponseItemState::class.java, emptySet(), "itemState")

    private val nullablePaymentHistoryItemResponseActionButtonAdapter:
            JsonAdapter<PaymentHistoryItemResponseActionButton?> =
        moshi.adapter(PaymentHistoryItemResponseActionButton::class.java, emptySet(),
            "actionButton")

    private val nullableRouletteCustomRewardSentStateButtonInfoResponseAdapter:
            JsonAdapter<RouletteCustomRewardSentStateButtonInfoResponse?> =
        moshi.adapter(RouletteCustomRewardSentStateButtonInfoResponse::class.java, emptySet(),
            "rouletteCustomRewardSentStateButtonInfo")

    private val nullableShippingInfoResponseAdapter:
            JsonAdapter<ShippingInfoResponse?> =
        moshi.adapter(ShippingInfoResponse::class.java, emptySet(), "shippingInfo")

    private val nullableProductResponseAdapter:
            JsonAdapter<ProductResponse?> =
        moshi.adapter(ProductResponse::class.java,
            emptySet(), "storeProduct")

    private val nullablePurchaseConfirmationResponseAdapter:
            JsonAdapter<PurchaseConfirmationResponse?> =
        moshi.adapter(PurchaseConfirmationResponse::class.java, emptySet(), "purchaseConfirmation")

    /**
     * Uses the boxed Boolean type so rouletteRewardNeedShipping can be null, unlike isHighlighted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "rouletteRewardNeedShipping")

    /**
     * Filled on the first fromJson call that needs defaults, then reused. Concurrent first calls
     * may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentHistoryItemResponse>? = null
    /**
     * The capacity of 48 only presizes the builder for the fixed text
     * "GeneratedJsonAdapter(PaymentHistoryItemResponse)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentHistoryItemResponse").append(')')
    }

    /**
     * Reads one JSON object and requires id, title, thumbnailImage, createdAt, currency, amount
     * and needHighlight to be present and non-null. Every other key is optional, and unknown keys
     * are ignored. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PaymentHistoryItemResponse {
        reader.beginObject()
        // All 32 bits start set. Reading a defaulted property clears the bit at its index, so a
        // bit that is still set later means "use the Kotlin default" for that parameter.
        var mask0 = -1
        var id: String? = null
        var rouletteId: String? = null
        var title: String? = null
        var body: String? = null
        var thumbnailImage: PaymentHistoryItemResponseThumbnail? = null
        var createdAt: Instant? = null
        var currency: String? = null
        var vat: Double? = null
        var amount: Double? = null
        var paymentFeeAndTax: Double? = null
        var isHighlighted: Boolean? = null
        var itemState: PaymentHistoryItemResponseItemState? = null
        var actionButton: PaymentHistoryItemResponseActionButton? = null
        var rouletteCustomRewardSentStateButtonInfo:
                RouletteCustomRewardSentStateButtonInfoResponse? = null
        var shippingInfo: ShippingInfoResponse? = null
        var rouletteWinHistoryId: String? = null
        var paidStoreProductId: String? = null
        var productResponse: ProductResponse? = null
        var purchaseConfirmationResponse: PurchaseConfirmationResponse? = null
        var paymentCheckoutId: String? = null
        var oppositeUserDisplayName: String? = null
        var rouletteRewardNeedShipping: Boolean? = null
        // Each iteration consumes exactly one name and its value. This keeps the reader positioned
        // correctly for the next key, or for endObject once the keys run out.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is skipped together with its value, so new
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields clear no mask bit because they have no default. A JSON null here
                // fails immediately; an absent key is caught after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    rouletteId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 (0x0002) happens even when the value read is null, so an
                    // explicit JSON null replaces the Kotlin default instead of falling back to
                    // it.
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> thumbnailImage = paymentHistoryItemResponseThumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImage", "thumbnailImage", reader)
                5 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                7 -> {
                    vat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                9 -> {
                    paymentFeeAndTax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                // The error reports both the property name isHighlighted and the JSON key
                // needHighlight, so a failure can be traced from either side.
                10 -> isHighlighted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHighlighted",
                    "needHighlight", reader)
                11 -> {
                    itemState = nullablePaymentHistoryItemResponseItemStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    actionButton =
                        nullablePaymentHistoryItemResponseActionButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    rouletteCustomRewardSentStateButtonInfo =
                        nullableRouletteCustomRewardSentStateButtonInfoResponseAdapter
                            .fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    shippingInfo =
                        nullableShippingInfoResponseAdapter
                            .fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    rouletteWinHistoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    paidStoreProductId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    productResponse = nullableProductResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    purchaseConfirmationResponse =
                        nullablePurchaseConfirmationResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    paymentCheckoutId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    oppositeUserDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    rouletteRewardNeedShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
            }
        }
        // Consumes the closing brace; the required properties are only checked for absence after
        // this point.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xFFC00575.toInt()) {
            // Reached only when mask0 equals 0xFFC00575, meaning bits 1, 3, 7, 9 and 11 through 21
            // were all cleared. The bits still set are the required indexes 0, 2, 4, 5, 6, 8, 10
            // and the unused bits 22 to 31. For example, JSON missing only "body" leaves bit 3
            // set, giving 0xFFC0057D, which goes to the defaults constructor instead.
            return PaymentHistoryItemResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                rouletteId = rouletteId,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body,
                thumbnailImage = thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage",
                    reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                vat = vat,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                paymentFeeAndTax = paymentFeeAndTax,
                isHighlighted = isHighlighted ?: throw Util.missingProperty("isHighlighted", "needHighlight",
                    reader),
                itemState = itemState,
                actionButton = actionButton,
                rouletteCustomRewardSentStateButtonInfo =
                rouletteCustomRewardSentStateButtonInfo,
                shippingInfo = shippingInfo,
                rouletteWinHistoryId = rouletteWinHistoryId,
                paidStoreProductId = paidStoreProductId,
                storeProduct = productResponse,
                purchaseConfirmation = purchaseConfirmationResponse,
                paymentCheckoutId = paymentCheckoutId,
                oppositeUserDisplayName = oppositeUserDisplayName,
                rouletteRewardNeedShipping = rouletteRewardNeedShipping,
            )
        }
        // Some defaulted properties are missing: go through the synthetic defaults constructor.
        val localConstructorRef = this.constructorRef
            ?: PaymentHistoryItemResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                PaymentHistoryItemResponseThumbnail::class.java, Instant::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.java,
                Double::class.javaObjectType, Boolean::class.java,
                PaymentHistoryItemResponseItemState::class.java,
                PaymentHistoryItemResponseActionButton::class.java,
                RouletteCustomRewardSentStateButtonInfoResponse::class.java,
                ShippingInfoResponse::class.java, String::class.java, String::class.java,
                ProductResponse::class.java,
                PurchaseConfirmationResponse::class.java,
                String::class.java, String::class.java,
                Boolean::class.javaObjectType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The Kotlin synthetic defaults constructor takes all properties in declaration order,
        // then the mask, then a marker. It applies each property's default wherever its mask bit
        // is set and ignores the passed value at that position. Required properties still throw
        // missingProperty first, so the mask only ever selects defaults for optional ones.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            rouletteId,
            title ?: throw Util.missingProperty("title", "title", reader),
            body,
            thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            vat,
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            paymentFeeAndTax,
            isHighlighted ?: throw Util.missingProperty("isHighlighted", "needHighlight", reader),
            itemState,
            actionButton,
            rouletteCustomRewardSentStateButtonInfo,
            shippingInfo,
            rouletteWinHistoryId,
            paidStoreProductId,
            productResponse,
            purchaseConfirmationResponse,
            paymentCheckoutId,
            oppositeUserDisplayName,
            rouletteRewardNeedShipping,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * Writes all 22 keys in options order, using the JSON names rather than the Kotlin property
     * names, so output from this method parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentHistoryItemResponse?) {
        // A null top-level value is rejected; callers that need null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are passed to their adapters even when null. Whether the name and a
        // null are then emitted or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("rouletteId")
        nullableStringAdapter.toJson(writer, value_.rouletteId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("thumbnailImage")
        paymentHistoryItemResponseThumbnailAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("vat")
        nullableDoubleAdapter.toJson(writer, value_.vat)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("paymentFeeAndTax")
        nullableDoubleAdapter.toJson(writer, value_.paymentFeeAndTax)
        // The property isHighlighted goes back out under its JSON key needHighlight, mirroring
        // index 10 in fromJson.
        writer.name("needHighlight")
        booleanAdapter.toJson(writer, value_.isHighlighted)
        writer.name("leftTopStatusLabel")
        nullablePaymentHistoryItemResponseItemStateAdapter.toJson(writer, value_.itemState)
        writer.name("actionButton")
        nullablePaymentHistoryItemResponseActionButtonAdapter.toJson(writer, value_.actionButton)
        writer.name("rouletteCustomRewardSentStateButtonInfo")
        nullableRouletteCustomRewardSentStateButtonInfoResponseAdapter
            .toJson(writer, value_.rouletteCustomRewardSentStateButtonInfo)
        writer.name("shippingInfo")
        nullableShippingInfoResponseAdapter
            .toJson(writer, value_.shippingInfo)
        writer.name("rouletteWinHistoryId")
        nullableStringAdapter.toJson(writer, value_.rouletteWinHistoryId)
        writer.name("paidStoreProductId")
        nullableStringAdapter.toJson(writer, value_.paidStoreProductId)
        writer.name("storeProduct")
        nullableProductResponseAdapter.toJson(writer, value_.storeProduct)
        writer.name("purchaseConfirmation")
        nullablePurchaseConfirmationResponseAdapter.toJson(writer,
            value_.purchaseConfirmation)
        writer.name("paymentCheckoutId")
        nullableStringAdapter.toJson(writer, value_.paymentCheckoutId)
        // oppositeUserDisplayName is written under nicknameForDetailView, the same key fromJson
        // reads at index 20.
        writer.name("nicknameForDetailView")
        nullableStringAdapter.toJson(writer, value_.oppositeUserDisplayName)
        writer.name("rouletteRewardNeedShipping")
        nullableBooleanAdapter.toJson(writer, value_.rouletteRewardNeedShipping)
        // Closes the object opened by beginObject; every name written above must be followed by
        // exactly one value for the writer to accept this.
        writer.endObject()
    }
}
