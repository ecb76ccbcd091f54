/*
 * Reads and writes FetchCreatorRelationResponse as a JSON object with the keys isFollowing,
 * subscription and nudge, handing each value to an adapter obtained from the Moshi instance.
 * isFollowing is required and may not be null, while subscription and nudge are nullable and may
 * be left out. When either of those two keys is absent, fromJson builds the object through the
 * constructor that takes a defaults mask, so the class's own default values fill the gap.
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
class FetchCreatorRelationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchCreatorRelationResponse>() {
    /**
     * The order matters because selectName returns the index of the key in this list, and
     * fromJson's branches match on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFollowing", "subscription", "nudge")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isFollowing")
    private val nullableSubscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?> =
        moshi.adapter(SubscriptionResponse::class.java, emptySet(), "subscription")
    private val nullableNudgeDataResponseAdapter: JsonAdapter<NudgeDataResponse?> =
        moshi.adapter(NudgeDataResponse::class.java, emptySet(), "nudge")
    /**
     * The constructor is looked up by reflection the first time it is needed and then cached, and
     * if two threads race they find the same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<FetchCreatorRelationResponse>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FetchCreatorRelationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchCreatorRelationResponse {
        var isFollowing: Boolean? = null
        var subscription: SubscriptionResponse? = null
        var nudge: NudgeDataResponse? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFollowing = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFollowing", "isFollowing", reader)
                }
                1 -> {
                    subscription = nullableSubscriptionResponseAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed through as
                    // null rather than being replaced by the default.
                    mask = mask and 0xFFFFFFFD.toInt()

                }
                2 -> {
                    nudge = nullableNudgeDataResponseAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()

                }
            }
        }
        reader.endObject()
        // The mask equals this value only when bits 1 and 2 are both cleared, meaning both keys
        // were present, so no default is needed and the plain constructor is used. For example, if
        // only subscription is present the mask stays 0xFFFFFFFD, and the mask constructor runs
        // with nudge taking its default.
        if (mask == 0xFFFFFFF9.toInt()) {
            return FetchCreatorRelationResponse(
                isFollowing ?: throw Util.missingProperty("isFollowing", "isFollowing", reader),
                subscription,
                nudge
            )
        }
        val localConstructor: Constructor<FetchCreatorRelationResponse>? = this.constructorRef
        val constructor = localConstructor
                ?: FetchCreatorRelationResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    SubscriptionResponse::class.java, NudgeDataResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // These are the arguments of the mask constructor: the three properties, then the mask,
        // then the marker slot, which is left null.
        var arr = arrayOfNulls<Any?>(5)
        isFollowing?.also {
            arr[0] = it
        }?: throw Util.missingProperty("isFollowing", "isFollowing", reader)
        arr[1] = subscription
        arr[2] = nudge
        arr[3] = mask
        arr[4] = null
        return constructor.newInstance(*arr)
    }

    override fun toJson(writer: JsonWriter, value_: FetchCreatorRelationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("isFollowing")
            this.booleanAdapter.toJson(writer, value_.isFollowing)
            writer.name("subscription")
            this.nullableSubscriptionResponseAdapter.toJson(writer, value_.subscription)
            writer.name("nudge")
            this.nullableNudgeDataResponseAdapter.toJson(writer, value_.nudge)
            writer.endObject()
        }
    }
}
