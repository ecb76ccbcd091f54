/*
 * Converts AlarmNewSubscriptionData to and from a JSON object with the keys subscription and
 * membership. fromJson reads the object once and hands each known key to a nested adapter built in
 * the constructor. It records in mask0 whether membership was read. After the object closes, the
 * mask picks either the plain constructor or a reflective call to the Kotlin defaults constructor,
 * which is cached in constructorRef. toJson writes both keys in a fixed order through the same
 * nested adapters.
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
class AlarmNewSubscriptionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmNewSubscriptionData>() {
    /**
     * The order here fixes the indices selectName returns: 0 for subscription, 1 for membership,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription", "membership")

    private val alarmSubscriptionDataAdapter: JsonAdapter<AlarmSubscriptionData>
        = moshi.adapter(AlarmSubscriptionData::class.java, emptySet(), "subscription")

    private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?>
        = moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membership")

    @Volatile
    private var constructorRef: Constructor<AlarmNewSubscriptionData>? = null

    /**
     * Capacity 46 matches the output: 21 characters of prefix, 24 of the type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlarmNewSubscriptionData").append(')')
    }

    override fun fromJson(reader: JsonReader): AlarmNewSubscriptionData {
        var subscription: AlarmSubscriptionData? = null
        var membership: MembershipPlanResponse? = null
        // Starts with every bit set; bit 1 is cleared once membership is read, even when its value
        // is null, and a bit left set tells the defaults constructor to supply that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val subscriptionValue: AlarmSubscriptionData? = alarmSubscriptionDataAdapter.fromJson(reader)
                    if (subscriptionValue == null) {
                        // An explicit JSON null for the required subscription fails here, while an
                        // absent key fails after the loop.
                        throw Util.unexpectedNull("subscription", "subscription", reader)
                    } else {
                        subscription = subscriptionValue
                    }
                }
                1 -> {
                    membership = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 cleared, so this branch runs only when membership was
        // present in the JSON.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            if (subscription == null) {
                throw Util.missingProperty("subscription", "subscription", reader)
            }
            return AlarmNewSubscriptionData(subscription, membership)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<AlarmNewSubscriptionData> = this.constructorRef ?:
            AlarmNewSubscriptionData::class.java.getDeclaredConstructor(AlarmSubscriptionData::class.java,
                MembershipPlanResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            if (subscription == null) {
                throw Util.missingProperty("subscription", "subscription", reader)
            }

            return localConstructorRef.newInstance(subscription, membership, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AlarmNewSubscriptionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        alarmSubscriptionDataAdapter.toJson(writer, value.subscription)
        // A null membership is handed to the nullable adapter, so whether the key appears depends
        // on the writer's serializeNulls setting.
        writer.name("membership")
        nullableMembershipPlanResponseAdapter.toJson(writer, value.membership)
        writer.endObject()
    }
}
