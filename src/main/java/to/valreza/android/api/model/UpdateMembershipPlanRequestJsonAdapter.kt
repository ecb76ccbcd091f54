/*
 * Converts UpdateMembershipPlanRequest to and from JSON. fromJson reads keys in any order into
 * locals and tracks in a bit mask which defaulted fields were present. If all of them were
 * present, it calls the primary constructor. Otherwise it reflectively calls Kotlin's synthetic
 * default-argument constructor, cached in constructorRef, and passes the mask so that absent
 * fields take their defaults. toJson always writes all six keys in declaration order.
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
public class UpdateMembershipPlanRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateMembershipPlanRequest>() {
    /**
     * Looked up lazily on the first read that lacks an optional field; volatile so other threads
     * see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateMembershipPlanRequest>? = null

    /**
     * This order fixes the selectName indexes 0 to 5 used in fromJson, and bit i of the mask
     * belongs to index i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "state",
        "description", "options", "mainCurrency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    private val membershipPlanStateCodeAdapter: JsonAdapter<MembershipPlanStateCode> =
        moshi.adapter(MembershipPlanStateCode::class.java, emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableMembershipPlanOptionsPayloadAdapter:
            JsonAdapter<MembershipPlanOptionsPayload?> =
        moshi.adapter(MembershipPlanOptionsPayload::class.java, emptySet(), "options")

    /**
     * 49 is 21 characters of prefix, 27 of the class name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateMembershipPlanRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateMembershipPlanRequest {
        var title_: String? = null
        var price: Double? = null
        var state_: MembershipPlanStateCode? = null
        var description: String? = null
        var options: MembershipPlanOptionsPayload? = null
        var mainCurrency: String? = null
        // Bits stay set for optional properties that were absent, so their defaults apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for title throws here; an absent title throws later via
                    // missingProperty.
                    title_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    // Clearing bit value 2 records that price was given, even as an explicit null.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    state_ = membershipPlanStateCodeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("state", "state", reader)
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    options = nullableMembershipPlanOptionsPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // description and mainCurrency share one nullable string adapter, each
                    // clearing its own bit.
                    mainCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -59 is -1 with the values 2, 8, 16 and 32 cleared (58 in total), meaning all four
        // optional keys appeared; the title and state bits stay set either way.
        if (mask0 == -59) {
            return UpdateMembershipPlanRequest(
                title = title_ ?: throw Util.missingProperty("title", "title", reader),
                price = price,
                state = state_ ?: throw Util.missingProperty("state", "state", reader),
                description = description,
                options = options,
                mainCurrency = mainCurrency,
            )
        }
        // Some optional properties are missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<UpdateMembershipPlanRequest> = this.constructorRef
            ?: UpdateMembershipPlanRequest::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, MembershipPlanStateCode::class.java, String::class.java,
                MembershipPlanOptionsPayload::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON that lacks only description leaves the 8 bit set, so mask0 is -51 and the
        // constructor uses description's default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            title_ ?: throw Util.missingProperty("title", "title", reader),
            price,
            state_ ?: throw Util.missingProperty("state", "state", reader),
            description,
            options,
            mainCurrency,
            mask0,
            null,
        )
    }

    /**
     * Null fields are passed to the writer as JSON null; whether they appear depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateMembershipPlanRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("state")
        membershipPlanStateCodeAdapter.toJson(writer, value_.state)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("options")
        nullableMembershipPlanOptionsPayloadAdapter.toJson(writer, value_.options)
        writer.name("mainCurrency")
        nullableStringAdapter.toJson(writer, value_.mainCurrency)
        writer.endObject()
    }
}
