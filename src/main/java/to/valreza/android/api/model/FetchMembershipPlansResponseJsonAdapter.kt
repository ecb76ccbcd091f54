/*
 * Converts JSON to and from FetchMembershipPlansResponse, whose "memberships" list is required and
 * whose "additionalDataTypes" list is optional. Moshi builds the element adapters from the
 * parameterized List types. A bit mask records whether additionalDataTypes appeared. If it did,
 * the plain constructor runs; otherwise a cached synthetic defaults constructor supplies the null
 * default.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FetchMembershipPlansResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        JsonAdapter<FetchMembershipPlansResponse>() {
    /**
     * Index 0 maps to memberships and 1 to additionalDataTypes in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberships",
            "additionalDataTypes")

    private val listOfMembershipPlanResponseAdapter: JsonAdapter<List<MembershipPlanResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MembershipPlanResponse::class.java), emptySet(), "memberships")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "additionalDataTypes")

    /**
     * Filled on the first fromJson call that lacks additionalDataTypes. Concurrent first calls may
     * each do the lookup, and all get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FetchMembershipPlansResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(${"FetchMembershipPlansResponse"})"

    override fun fromJson(reader: JsonReader): FetchMembershipPlansResponse {
        var memberships: List<MembershipPlanResponse>? = null
        var additionalDataTypes: List<String>? = null
        // Only bit 1 is ever cleared. Bit 0 stays set because memberships has no default, and the
        // synthetic constructor reads mask bits only for defaulted parameters.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list is rejected here, while an empty array is accepted and
                    // gives an empty list.
                    memberships = listOfMembershipPlanResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("memberships", "memberships", reader)
                }

                1 -> {
                    // An explicit null still clears bit 1, so it takes the plain-constructor path
                    // and gives the same null as an absent name.
                    additionalDataTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both names present the mask is -1 and 0xfffffffd, which equals 0xfffffffd,
        // so the direct constructor runs.
        return if (mask == 0xfffffffd.toInt()) {
            FetchMembershipPlansResponse(
                memberships = memberships ?: throw Util.missingProperty("memberships",
                        "memberships", reader),
                additionalDataTypes = additionalDataTypes
            )
        } else {
            val localConstructor: Constructor<FetchMembershipPlansResponse> =
                this.constructorRef ?:
                    FetchMembershipPlansResponse::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // memberships is checked on this path too. The mask is -1 here, and its set bit 1
            // makes additionalDataTypes take its default.
            localConstructor.newInstance(
                memberships ?: throw Util.missingProperty("memberships",
                        "memberships", reader),
                additionalDataTypes,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchMembershipPlansResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberships")
        listOfMembershipPlanResponseAdapter.toJson(writer, value_.memberships)
        writer.name("additionalDataTypes")
        nullableListOfStringAdapter.toJson(writer, value_.additionalDataTypes)
        writer.endObject()
    }
}
