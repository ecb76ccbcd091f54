/*
 * Converts SetCertifiedAbroadRequest to and from JSON, with both fields optional. Reading records
 * in a bit mask which keys appeared. If both did, it calls the constructor directly; if any was
 * absent, it passes the mask to Kotlin's default-arguments constructor so missing fields take
 * their declared defaults.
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
class SetCertifiedAbroadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetCertifiedAbroadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forSwitchUserType",
        "fromUid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "forSwitchUserType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromUid")

    @Volatile
    private var constructorRef: Constructor<SetCertifiedAbroadRequest>? = null

    override fun fromJson(reader: JsonReader): SetCertifiedAbroadRequest {
        var forSwitchUserType: Boolean? = null
        var fromUid: String? = null
        // All bits start set, meaning every parameter takes its default; bit 0 stands for
        // forSwitchUserType and bit 1 for fromUid.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so it counts as provided, unlike
                    // an absent key.
                    forSwitchUserType = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fromUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"fromUid":"a"} leaves the mask at 0xfffffffd with bit 0 still set, so the
        // reflective path runs and forSwitchUserType gets its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            SetCertifiedAbroadRequest(
                forSwitchUserType = forSwitchUserType,
                fromUid = fromUid
            )
        } else {
            // The lookup asks for the two field types, an int mask and the marker type that Kotlin
            // adds to its defaults constructor; null is passed for the marker below.
            val localConstructor: Constructor<SetCertifiedAbroadRequest> = this.constructorRef ?:
                    SetCertifiedAbroadRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                forSwitchUserType,
				fromUid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SetCertifiedAbroadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forSwitchUserType")
        nullableBooleanAdapter.toJson(writer, value.forSwitchUserType)
        writer.name("fromUid")
        nullableStringAdapter.toJson(writer, value.fromUid)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SetCertifiedAbroadRequest").append(')')
    }
}
