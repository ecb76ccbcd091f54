/*
 * Reads and writes QuareLinMembershipPlanDefaultValuePayload JSON with Moshi, handing each
 * field to a per-type adapter that is built once. fromJson records in a bit mask which of the four
 * defaulted fields appeared. If all four appeared, it calls the primary constructor. Otherwise it
 * calls Kotlin's default-arguments constructor through reflection, caches that constructor in
 * constructorRef, and lets the missing fields take their declared defaults. The required fields,
 * price and state, are checked only after endObject.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode

@StabilityInferred(parameters = 0)
public class QuareLinMembershipPlanDefaultValuePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuareLinMembershipPlanDefaultValuePayload>() {
    /**
     * The when branches in fromJson depend on this exact order, because selectName returns
     * positions in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "price",
        "state",
        "description",
        "options",
        "mainCurrency",
    )

    /**
     * One String adapter serves title, description and mainCurrency, and a JSON null is kept as
     * null for each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val membershipPlanStateCodeAdapter: JsonAdapter<MembershipPlanStateCode> =
        moshi.adapter(MembershipPlanStateCode::class.java, emptySet(), "state")

    private val nullableMembershipPlanOptionsPayloadAdapter: JsonAdapter<MembershipPlanOptionsPayload> =
        moshi.adapter(MembershipPlanOptionsPayload::class.java, emptySet(), "options")

    public override fun toString(): String = "GeneratedJsonAdapter(${"QuareLinMembershipPlanDefaultValuePayload"})"

    @Volatile
    private var constructorRef: Constructor<QuareLinMembershipPlanDefaultValuePayload>? = null

    public override fun fromJson(reader: JsonReader): QuareLinMembershipPlanDefaultValuePayload {
        var title: String? = null
        var price: Double? = null
        var state: MembershipPlanStateCode? = null
        var description: String? = null
        var optionsPayload: MembershipPlanOptionsPayload? = null
        var mainCurrency: String? = null
        // -1 sets every bit. A set bit means that the parameter at that position uses its default,
        // so reading a field clears its bit: bit 0 for title, 3 for description, 4 for options and
        // 5 for mainCurrency.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and (1.inv())
                }

                // price and state never clear mask bits because they have no defaults, and the
                // defaults constructor ignores their bits.
                1 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> state = membershipPlanStateCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    optionsPayload = nullableMembershipPlanOptionsPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    mainCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -58 means every defaulted property (title, description, options, mainCurrency) was present
        if (mask0 == -58) {
            return QuareLinMembershipPlanDefaultValuePayload(
                title = title,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                description = description,
                options = optionsPayload,
                mainCurrency = mainCurrency,
            )
        } else {
            // Example: if only description is absent, bits 0, 4 and 5 are cleared, giving -50.
            // This branch then runs, and bit 3 makes description take its default.
            var constructor = constructorRef
            if (constructor == null) {
                // The lookup lists the six properties in declaration order, followed by the Int
                // mask and the DefaultConstructorMarker type.
                constructor = QuareLinMembershipPlanDefaultValuePayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    MembershipPlanStateCode::class.java,
                    String::class.java,
                    MembershipPlanOptionsPayload::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor from the primary one.
            val instance: QuareLinMembershipPlanDefaultValuePayload = constructor!!.newInstance(
                title,
                price ?: throw Util.missingProperty("price", "price", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                description,
                optionsPayload,
                mainCurrency,
                mask0,
                null,
            )
            return instance
        }
    }

    /**
     * Writes all six names in a fixed order and hands null fields to their adapters rather than
     * leaving them out. A null value_ is rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: QuareLinMembershipPlanDefaultValuePayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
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
