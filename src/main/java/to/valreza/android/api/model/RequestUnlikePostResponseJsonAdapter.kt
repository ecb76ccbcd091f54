/*
 * Converts RequestUnlikePostResponse to and from a JSON object with the single key success.
 * fromJson skips unknown keys and notes in a mask whether success appeared. It then builds the
 * object directly or through a cached default-argument constructor.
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
class RequestUnlikePostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestUnlikePostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * Cached after the first reflective lookup and marked volatile so other threads see it; a race
     * at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestUnlikePostResponse>? = null

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter").append('(').append("RequestUnlikePostResponse").append(')').toString()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RequestUnlikePostResponse {
        var success: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means bit 0 was cleared, so success was in the JSON, even as null. For an
        // empty object {} the mask stays -1, and the reflective constructor gets mask -1 and
        // applies the default null.
        return if (mask0 == -2) {
            RequestUnlikePostResponse(success)
        } else {
            val constructorRef = this.constructorRef ?: RequestUnlikePostResponse::class.java
                    .getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(success, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestUnlikePostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, but for a null success Moshi's JsonWriter drops the pair
        // unless serializeNulls is on.
        writer.name("success")
        this.nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
