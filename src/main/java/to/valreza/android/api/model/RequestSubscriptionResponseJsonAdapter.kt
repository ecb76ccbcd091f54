/*
 * Reads and writes RequestSubscriptionResponse as a JSON object with the keys subscription,
 * paidMethod and skipCharge, where skipCharge carries the isChargeSkipped property. Reading walks
 * the keys once and hands each value to a nested Moshi adapter. It records in a bit mask which
 * keys appeared, and the mask then picks between the plain constructor and a cached reflective
 * constructor that lets Kotlin fill defaults for absent keys. Writing always emits the three keys
 * in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RequestSubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestSubscriptionResponse>() {
    /**
     * Order matters: selectName returns the index of the matched name in this list, so the cases
     * 0, 1 and 2 in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription",
        "paidMethod", "skipCharge")

    private val nullableSubscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?>
            = moshi.adapter<SubscriptionResponse?>(SubscriptionResponse::class.java, emptySet(), "subscription")

    private val nullablePaymentMethodResponseAdapter: JsonAdapter<PaymentMethodResponse?>
            = moshi.adapter<PaymentMethodResponse?>(PaymentMethodResponse::class.java, emptySet(),
            "paidMethod")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isChargeSkipped")

    @Volatile
    private var constructorRef: Constructor<RequestSubscriptionResponse>? = null

    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter").append('(').append("RequestSubscriptionResponse").append(')').toString()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RequestSubscriptionResponse {
        var subscription: SubscriptionResponse? = null
        var paidMethod: PaymentMethodResponse? = null
        var isChargeSkipped: Boolean? = null
        // Bits 0, 1 and 2 stand for subscription, paidMethod and skipCharge. The value -1 has
        // every bit set, and each key found clears its bit, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subscription = nullableSubscriptionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    paidMethod = nullablePaymentMethodResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    isChargeSkipped = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -8 means the three low bits are all cleared, so every key was present. With
        // only subscription present the mask is -2, and the reflective path passes it on so that
        // Kotlin's default-argument constructor supplies defaults for paidMethod and
        // isChargeSkipped.
        return if (mask0 == -8) {
            RequestSubscriptionResponse(subscription, paidMethod, isChargeSkipped)
        } else {
            val constructorRef = this.constructorRef
                    ?: RequestSubscriptionResponse::class.java.getDeclaredConstructor(
                            SubscriptionResponse::class.java, PaymentMethodResponse::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(subscription, paidMethod, isChargeSkipped, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        this.nullableSubscriptionResponseAdapter.toJson(writer, value_.subscription)
        writer.name("paidMethod")
        this.nullablePaymentMethodResponseAdapter.toJson(writer, value_.paidMethod)
        writer.name("skipCharge")
        this.nullableBooleanAdapter.toJson(writer, value_.isChargeSkipped)
        writer.endObject()
    }
}
