/*
 * Converts FetchSubscriptionResponse to and from JSON with Moshi, reading only the "subscription"
 * key and handing its value to the SubscriptionInfoResponse adapter. fromJson records in a bitmask
 * whether the key appeared, then calls either the plain constructor or, through reflection, the
 * default-arguments constructor. toJson always writes the key, even when its value is null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchSubscriptionResponse>() {
    /**
     * selectName returns index 0 for the key "subscription" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription")
    private val nullableSubscriptionInfoResponseAdapter:
            JsonAdapter<SubscriptionInfoResponse?> =
            moshi.adapter(SubscriptionInfoResponse::class.java,
            emptySet(), "subscription")

    /**
     * Set on the first use of the reflective path and reused afterwards; volatile so other threads
     * see the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchSubscriptionResponse>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FetchSubscriptionResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchSubscriptionResponse {
        var subscription: SubscriptionInfoResponse? = null
        // With every bit set, every parameter still uses its default; clearing bit 0 marks
        // subscription as read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscription = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so {"subscription":null} counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // reply do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was read, the mask is -1 & 0xfffffffe = 0xfffffffe and the plain
        // constructor runs; with {} it stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            FetchSubscriptionResponse(
                subscription = subscription
            )
        } else {
            // Looks up the Kotlin default-arguments constructor, which takes the value, an int
            // mask and a marker; bit 0 still set makes it use the declared default of null.
            val localConstructor: Constructor<FetchSubscriptionResponse> =
                this.constructorRef ?: FetchSubscriptionResponse::class.java.getDeclaredConstructor(
                SubscriptionInfoResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    subscription,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchSubscriptionResponse?) {
        if (value == null) {
            // Null top-level values are rejected here; nullSafe() is the way to accept them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value.subscription)
        writer.endObject()
    }
}
