/*
 * Converts DmConditionInfoResponse to and from JSON through Moshi, passing each field to an
 * adapter obtained once at construction. fromJson walks the object's keys. dmCondition and
 * dmTarget must be present and non-null, while membership may be null or absent. A bitmask records
 * whether membership appeared: if it did, the constructor is called directly; if not, a reflective
 * defaults constructor is looked up, cached in a volatile field, and used so the declared default
 * applies. toJson always writes all three names in a fixed order.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.MembershipPlanResponse

@StabilityInferred(parameters = 0)
class DmConditionInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DmConditionInfoResponse>() {
    /**
     * selectName returns a key's position in this list, so positions 0, 1 and 2 must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dmCondition",
        "dmTarget",
        "membership")

    private val dmConditionResponseAdapter: JsonAdapter<DmConditionResponse> =
        moshi.adapter<DmConditionResponse>(DmConditionResponse::class.java, emptySet(),
        "dmCondition")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "dmTarget")

    private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?> =
        moshi.adapter<MembershipPlanResponse?>(MembershipPlanResponse::class.java, emptySet(),
        "membership")

    @Volatile
    private var constructorRef: Constructor<DmConditionInfoResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DmConditionInfoResponse").append(')') }

    override fun fromJson(reader: JsonReader): DmConditionInfoResponse {
        var dmCondition: DmConditionResponse? = null
        var dmTarget: String? = null
        var membership: MembershipPlanResponse? = null
        // All bits start set. Reading membership clears bit 2, and any bit still set tells the
        // defaults constructor to use that parameter's default.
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
                    // An explicit JSON null throws here, while a missing key only throws later, as
                    // a missing property.
                    dmCondition = dmConditionResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dmCondition", "dmCondition", reader)
                }
                1 -> {
                    dmTarget = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dmTarget", "dmTarget", reader)
                }
                2 -> {
                    membership = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value read is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so equality means membership was present. For
        // example, JSON without a membership key leaves mask at -1 and takes the reflective path.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DmConditionInfoResponse(
                dmCondition = dmCondition ?: throw Util.missingProperty("dmCondition",
                    "dmCondition", reader),
                dmTarget = dmTarget ?: throw Util.missingProperty("dmTarget", "dmTarget",
                    reader),
                membership = membership
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DmConditionInfoResponse> =
                this.constructorRef ?: DmConditionInfoResponse::class.java.getDeclaredConstructor(
                DmConditionResponse::class.java, String::class.java,
                MembershipPlanResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Arguments follow the synthetic constructor's layout: the three fields, then the
            // mask, then a null marker.
            return localConstructor.newInstance(
                dmCondition ?: throw Util.missingProperty("dmCondition", "dmCondition",
                    reader),
                dmTarget ?: throw Util.missingProperty("dmTarget", "dmTarget", reader),
                membership,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DmConditionInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dmCondition")
        dmConditionResponseAdapter.toJson(writer, value_.dmCondition)
        writer.name("dmTarget")
        stringAdapter.toJson(writer, value_.dmTarget)
        writer.name("membership")
        nullableMembershipPlanResponseAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }
}
