/*
 * Reads and writes a CancelSubscriptionResponse, whose only property is an optional subscription.
 * fromJson records in a bit mask whether the "subscription" key was seen. If it was, the primary
 * constructor is called directly. If it wasn't, Kotlin's default-arguments constructor is called
 * reflectively so the property's declared default is applied. That constructor is looked up once
 * and cached for later calls.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CancelSubscriptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelSubscriptionResponse>() {
    private val options = JsonReader.Options.of("subscription")

    private val nullableSubscriptionResponseAdapter =
        moshi.adapter<SubscriptionResponse?>(SubscriptionResponse::class.java, emptySet(), "subscription")


    /**
     * Concurrent first calls may each look up the constructor, but every lookup finds the same
     * one, so later calls reuse any stored result.
     */
    @Volatile
    private var constructorRef: Constructor<CancelSubscriptionResponse>? = null

    override fun fromJson(reader: JsonReader): CancelSubscriptionResponse {
        var subscription: SubscriptionResponse? = null
        // All bits start set, so every defaulted parameter counts as missing; clearing bit 0 marks
        // subscription as supplied, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscription = nullableSubscriptionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning every defaulted parameter was present.
        if (mask0 == -2) {
            return CancelSubscriptionResponse(subscription)
        } else {
            val localConstructorRef = constructorRef
            val localConstructor: Constructor<CancelSubscriptionResponse> = if (localConstructorRef == null) {
                // The signature is the property type, an int mask and a marker parameter, matching
                // Kotlin's default-arguments constructor.
                CancelSubscriptionResponse::class.java.getDeclaredConstructor(SubscriptionResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            } else {
                localConstructorRef
            }
            // With no "subscription" key, mask0 stays -1, so bit 0 tells the constructor to use
            // the default null.
            return localConstructor.newInstance(subscription, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        nullableSubscriptionResponseAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CancelSubscriptionResponse").append(')')
    }
}
