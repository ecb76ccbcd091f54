/*
 * Moshi adapter for RequestLikePostResponse, whose optional success defaults to null. fromJson
 * records in a mask whether the success key appeared. It then uses the primary constructor if it
 * did, and otherwise the reflective defaults constructor cached in constructorRef. toJson always
 * writes success, even when it is null.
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
class RequestLikePostResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestLikePostResponse>() {
        @Volatile
        private var constructorRef: Constructor<RequestLikePostResponse>? = null

        private val options: JsonReader.Options = JsonReader.Options.of(
        "success"
    )

        /**
         * javaObjectType gives a boxed Boolean adapter, so a JSON null is stored as null rather
         * than rejected.
         */
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

        override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequestLikePostResponse").append(')')
    }

        override fun fromJson(reader: JsonReader): RequestLikePostResponse {
        reader.beginObject()
        var success: Boolean? = null
        // Bit stays set while the defaulted parameter is missing from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

            0 -> {
                success = nullableBooleanAdapter.fromJson(reader)
                // -2 clears bit 0. This happens for an explicit null too, so {"success":null}
                // takes the direct constructor path.
                mask = mask and -2
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A mask of -2 means the only defaulted parameter was seen. With an empty object, mask
        // stays -1 and the defaults constructor is used instead.
        @Suppress("ReplaceNullCheckWithElvisThrow", "KotlinConstantConditions")
        return if (mask == -2) {
            RequestLikePostResponse(
            success
        )
        } else {
            // The lookup signature is the boxed Boolean, the int mask and the marker type. A mask
            // of -1 passed there makes the constructor apply the default for success.
            val localConstructor: Constructor<RequestLikePostResponse> = this.constructorRef ?:
                RequestLikePostResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                success,
                mask,
                null
            )
        }
    }

        override fun toJson(writer: JsonWriter, value_: RequestLikePostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
