/*
 * Reads and writes a LogoutRequest as a JSON object whose uid and fcmToken keys are both optional
 * and may be null. fromJson records which keys appeared in a bit mask. When both appeared, it
 * calls the ordinary constructor. Otherwise it calls Kotlin's defaults-applying constructor,
 * looked up by reflection once and then cached, so absent keys get their declared defaults. toJson
 * writes both keys every time, writing JSON null for a null value.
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
class LogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "fcmToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * Volatile so a constructor found on one thread is seen by the others; concurrent first calls
     * may each look it up, and the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutRequest>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var uid: String? = null
        var fcmToken: String? = null
        // All bits start set. Bit 0 is cleared once uid is read and bit 1 once fcmToken is read,
        // even when the value read is JSON null.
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
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    fcmToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen. If only uid was
        // present, the mask is -2, and its still-set bit 1 tells the constructor to default
        // fcmToken.
        if (mask0 == 0xfffffffc.toInt()) {
            return LogoutRequest(
                uid = uid,
                fcmToken = fcmToken
            )
        }
        // Not every property was present: let the synthetic constructor apply the defaults.
        val localConstructor: Constructor<LogoutRequest> = this.constructorRef ?:
            LogoutRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
            uid,
            fcmToken,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value_.fcmToken)
        writer.endObject()
    }
}
