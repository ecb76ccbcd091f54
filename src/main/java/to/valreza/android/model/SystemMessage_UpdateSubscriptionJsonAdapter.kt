/*
 * Maps SystemMessage.UpdateSubscription to and from a JSON object with a single optional
 * "subscription" key, read through a nullable SubscriptionResponse adapter. A mask records whether
 * the key appeared. If it did, the constructor is called directly. If not, a reflective
 * constructor taking the mask is used, so the class's default applies, and that constructor is
 * cached in a volatile field after first use.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.SubscriptionResponse

@StabilityInferred(parameters = 0)
class SystemMessage_UpdateSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage.UpdateSubscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscription")

    private val nullableSubscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?> =
            moshi.adapter<SubscriptionResponse>(SubscriptionResponse::class.java, emptySet(),
            "subscription")

    @Volatile
    private var constructorRef: Constructor<SystemMessage.UpdateSubscription>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SystemMessage.UpdateSubscription").append(')')
            }

    override fun fromJson(reader: JsonReader): SystemMessage.UpdateSubscription {
        var subscription: SubscriptionResponse? = null
        // Bit 0 (value 1) stands for "subscription"; it stays set while the key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    subscription = this.nullableSubscriptionResponseAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null overrides the
                    // default. -1 and ~1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, so no default is needed.
        if (mask0 == -2) {
            return SystemMessage.UpdateSubscription(
                subscription = subscription
            )
        }
        // The lookup matches a constructor of (SubscriptionResponse, int mask, marker). A mask of
        // -1 asks the class to supply its default for subscription.
        val localConstructor: Constructor<SystemMessage.UpdateSubscription> = this.constructorRef ?:
                SystemMessage.UpdateSubscription::class.java.getDeclaredConstructor(
            SubscriptionResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter, which only selects this constructor
        // variant.
        return localConstructor.newInstance(
            subscription,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage.UpdateSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        this.nullableSubscriptionResponseAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
