/*
 * Converts DeletePostResponse to and from JSON with an optional success key. Reading records in a
 * bit mask whether the key appeared, then builds the object directly or through a reflectively
 * found constructor that is cached after first use. Writing always emits success, even as JSON
 * null.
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
class DeletePostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "success")

    @Volatile
    private var constructorRef: Constructor<DeletePostResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeletePostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeletePostResponse {
        reader.beginObject()
        var success: Boolean? = null
        // All bits set means every default still applies. Bit 0 is cleared once success is read,
        // even when its value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"success":true} leaves mask0 at -2 (0xfffffffe) and takes the direct
        // constructor, while {} leaves it at -1 and takes the reflective path, where success falls
        // back to null.
        return if (mask0 == 0xfffffffe.toInt()) {
            DeletePostResponse(
                success = success,
            )
        } else {
            // Kotlin's default-argument constructor takes the values, the int mask of parameters
            // to default, and a last parameter of type Util.DEFAULT_CONSTRUCTOR_MARKER passed as null. Concurrent first
            // reads may each look it up, which only repeats the same lookup.
            val localConstructor: Constructor<DeletePostResponse> = constructorRef ?:
                    DeletePostResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                success,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeletePostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
