/*
 * Converts DeleteChatMessageRequest to and from a JSON object with one optional otherUid key.
 * fromJson uses a bit mask to record whether otherUid was seen. If it was, the plain constructor
 * is used; if not, a default-argument constructor is found by reflection and cached for later
 * reads.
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
class DeleteChatMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteChatMessageRequest>() {

    /**
     * selectName returns 0 for otherUid and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otherUid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "otherUid")

    /**
     * Holds the cached default-argument constructor. It is volatile so a lookup made on one thread
     * is seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteChatMessageRequest>? = null
            override fun toString(): String {
                return "GeneratedJsonAdapter(".plus("DeleteChatMessageRequest").plus(')')
            }

    override fun fromJson(reader: JsonReader): DeleteChatMessageRequest {
        var otherUid: String? = null
        // All bits set means every parameter takes its default. Reading otherUid clears bit 0, so
        // -1 becomes -2, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                        0 -> {
                                otherUid = nullableStringAdapter.fromJson(reader)
                                mask0 = mask0 and 0x00000001.inv()
                                }
                        -1 -> {
                                // selectName leaves an unknown name unread, so the name is skipped
                                // before its value.
                                reader.skipName()
                                reader.skipValue()
                        }
                }
        }
        reader.endObject()
        if (mask0 == -2) {
                return DeleteChatMessageRequest(
                otherUid = otherUid
            )
        } else {
            // Reflective access invoked only if default arguments and/or absent parameters exist.
            // Reflection is rather expensive, so we only use it as a last resort.
                val localConstructor = this.constructorRef ?: DeleteChatMessageRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
                return localConstructor.newInstance(otherUid, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteChatMessageRequest?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("otherUid")
        nullableStringAdapter.toJson(writer, value_.otherUid)
        writer.endObject()
    }
}
