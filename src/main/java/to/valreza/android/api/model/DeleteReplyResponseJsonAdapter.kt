/*
 * Maps DeleteReplyResponse to and from a JSON object with one optional success key. fromJson
 * tracks presence in mask0 and picks the plain constructor when the key was seen, or a reflective
 * default-filling constructor when it was not. toJson rejects a null value and always writes the
 * key.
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
class DeleteReplyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteReplyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "success")

    /**
     * Caches the reflective constructor after the first read that lacks success. It is volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteReplyResponse>? = null

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(DeleteReplyResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeleteReplyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteReplyResponse {
        reader.beginObject()
        var success: Boolean? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and still counts as supplied, so the direct
                    // constructor receives null.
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
        // A mask of -2 means bit 0 was cleared and no default is needed. A mask of -1 means the
        // key was absent, so the mask is forwarded to let the constructor apply the default.
        return if (mask0 == 0xfffffffe.toInt()) {
            DeleteReplyResponse(
                success = success,
            )
        } else {
            val localConstructor: Constructor<DeleteReplyResponse> = constructorRef ?:
                    DeleteReplyResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                success,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteReplyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
