/*
 * Converts SubscribeResult to and from JSON, where all three fields are nullable and have
 * defaults. fromJson records which keys appeared in a bit mask. If every key appeared, it calls
 * the normal constructor; otherwise it calls the Kotlin synthetic defaults constructor by
 * reflection, so absent keys take their defaults. That constructor is looked up once and cached in
 * a volatile field shared across calls. toJson writes every field in a fixed order through the
 * same nullable adapters.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
public class SubscribeResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeResult>() {
    /**
     * The order of these names sets selectName indexes 0, 1 and 2, which match the mask bits 1, 2
     * and 4 cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription",
                                                                    "last4", "isChargeSkipped")

    private val nullableSubscriptionAdapter: JsonAdapter<Subscription?> =
        moshi.adapter(Subscription::class.java, emptySet(), "subscription")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "last4")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChargeSkipped")

    @Volatile
    private var constructorRef: Constructor<SubscribeResult>? = null

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SubscribeResult").append(')')
    }

    public override fun fromJson(reader: JsonReader): SubscribeResult {
        var subscription: Subscription? = null
        var last4: String? = null
        var isChargeSkipped: Boolean? = null
        // All bits start set, and reading a key clears its bit, so a bit that is still set marks
        // an absent key even when a present key held null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    subscription = nullableSubscriptionAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    last4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    isChargeSkipped = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when the low three bits are cleared, meaning every key
        // was present. If only last4 was read, the mask is 0xfffffffd and the reflective path runs
        // with bits 0 and 2 still set.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are provided.
            return SubscribeResult(
                subscription = subscription,
                last4 = last4,
                isChargeSkipped = isChargeSkipped
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<SubscribeResult> =
            this.constructorRef ?: SubscribeResult::class.java.getDeclaredConstructor(
                Subscription::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
                // Caching spares later calls the getDeclaredConstructor lookup; threads that race
                // here only repeat the lookup and store equivalent constructors.
                this.constructorRef = it
            }
        // The mask tells the synthetic constructor which parameters to replace with their
        // defaults; since every default is null, both paths give the same field values.
        return localConstructor.newInstance(
            subscription,
            last4,
            isChargeSkipped,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscribeResult?) {
        if (value_ == null) {
            // A null value is refused here, so writing null needs the nullSafe wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        nullableSubscriptionAdapter.toJson(writer, value_.subscription)

        writer.name("last4")
        nullableStringAdapter.toJson(writer, value_.last4)

        writer.name("isChargeSkipped")
        nullableBooleanAdapter.toJson(writer, value_.isChargeSkipped)

        writer.endObject()
    }
}
