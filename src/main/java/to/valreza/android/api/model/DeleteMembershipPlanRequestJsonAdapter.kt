/*
 * Reads and writes DeleteMembershipPlanRequest as a JSON object with an optional state key. A
 * state that is present must be non-null. An absent state falls back to the data class default
 * DELETED through Kotlin's default-argument constructor, which is found by reflection on first
 * need and cached. toJson always writes state.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeleteMembershipPlanRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteMembershipPlanRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val membershipPlanStateCodeAdapter:
        JsonAdapter<MembershipPlanStateCode> =
            moshi.adapter(MembershipPlanStateCode::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<DeleteMembershipPlanRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(".plus("DeleteMembershipPlanRequest").plus(')')
    }

    override fun fromJson(reader: JsonReader): DeleteMembershipPlanRequest {
        var state: MembershipPlanStateCode? = null
        // Bit 0 set means state was not read and should take its default. For example, an empty
        // object leaves mask0 at -1, while an object with state clears the bit and gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = membershipPlanStateCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means state was read, so the direct constructor is used. The cast cannot fail because
        // a null value would already have thrown.
        if (mask0 == -2) {
            return DeleteMembershipPlanRequest(
                state = state as MembershipPlanStateCode
            )
        } else {
            // Reflective access invoked only if default arguments and/or absent parameters exist.
            // Reflection is rather expensive, so we only use it as a last resort.
            val localConstructor = this.constructorRef ?: DeleteMembershipPlanRequest::class.java.getDeclaredConstructor(MembershipPlanStateCode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells the default-argument constructor to use the default for state.
            // state is null and unused here, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(state, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteMembershipPlanRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        membershipPlanStateCodeAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
