/*
 * Converts between JSON objects with a single "isAllowed" boolean and
 * ShowingPaymentLinkAllowedResponse instances using Moshi. fromJson matches each name against a
 * fixed options table and records in a bit mask which defaulted properties were read. If all were
 * read, it calls the primary constructor; otherwise it calls a reflectively found constructor that
 * fills in the defaults. That constructor is looked up once and cached in a shared field, and
 * toJson writes the property back under the same name.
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
class ShowingPaymentLinkAllowedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowingPaymentLinkAllowedResponse>() {
    /**
     * Index 0 of this table is what selectName returns for "isAllowed"; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAllowed")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAllowed")

    @Volatile
    private var constructorRef: Constructor<ShowingPaymentLinkAllowedResponse>? = null

    override fun fromJson(reader: JsonReader): ShowingPaymentLinkAllowedResponse {
        var isAllowed: Boolean? = false
        // A set bit 0 means isAllowed was not read; starting at -1 marks every property absent
        // until its key is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAllowed = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of being treated as absent,
                    // so it never falls back to the default.
                    if (isAllowed == null) {
                        throw Util.unexpectedNull(
                            "isAllowed",
                            "isAllowed",
                            reader
                        )
                    }
                    // Clearing bit 0 turns -1 into -2, which is the value the direct-constructor
                    // check below expects.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == -2) {
            return ShowingPaymentLinkAllowedResponse(
                isAllowed!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the arguments, then the mask, then a
            // marker; a set mask bit makes it use the declared default. Concurrent first calls may
            // each look it up, and they get equivalent results.
            val localConstructor: Constructor<ShowingPaymentLinkAllowedResponse> =
                this.constructorRef ?:
                ShowingPaymentLinkAllowedResponse::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            val allToCall = arrayOfNulls<Any>(3)
            allToCall[0] = isAllowed
            allToCall[1] = mask0
            allToCall[2] = null
            return localConstructor.newInstance(*allToCall)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShowingPaymentLinkAllowedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAllowed")
        booleanAdapter.toJson(writer, value_.isAllowed)
        writer.endObject()
    }

    /**
     * The 55 is only an initial buffer capacity; the returned text is the same either way.
     */
    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("ShowingPaymentLinkAllowedResponse")
            append(')')
        }
    }
}
