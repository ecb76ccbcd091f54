/*
 * Converts WelcomeMessageConfigResponse to and from JSON with Moshi, handing the "texts" map and
 * the "media" object to child adapters taken from the Moshi instance at construction. fromJson
 * reads the fields in any order and records in a bitmask which ones appeared. It then builds the
 * object with the plain constructor, or, when a field was absent, with a cached reflective
 * constructor that applies the Kotlin defaults. toJson always writes both names.
 */
package to.valreza.android.api.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class WelcomeMessageConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelcomeMessageConfigResponse>() {
    /**
     * This index order drives the branches in fromJson: 0 is "texts" and 1 is "media".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("texts", "media")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            kotlin.String::class.java, kotlin.String::class.java), emptySet(), "texts")

    private val nullableWelcomeMessageMediaPayloadAdapter:
            JsonAdapter<WelcomeMessageMediaPayload?> = moshi.adapter(WelcomeMessageMediaPayload::class.java, emptySet(), "media")

    /**
     * The reflective defaults constructor is looked up the first time a field is missing and
     * reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<WelcomeMessageConfigResponse>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("WelcomeMessageConfigResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): WelcomeMessageConfigResponse {
        var texts: Map<String, String>? = null
        var media: WelcomeMessageMediaPayload? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    texts = nullableMapOfStringStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as present and is not replaced by a default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    media = nullableWelcomeMessageMediaPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared (-1 and not 1 and not 2), so every field
        // appeared; any other value means at least one was missing.
        if (mask0 == -4) {
            return WelcomeMessageConfigResponse(
                texts = texts,
                media = media,
            )
        }
        // Some properties were missing: use the defaults constructor.
        val localConstructor: Constructor<WelcomeMessageConfigResponse> = this.constructorRef
            ?: WelcomeMessageConfigResponse::class.java.getDeclaredConstructor(Map::class.java,
                WelcomeMessageMediaPayload::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // The bits still set in mask0 tell the defaults constructor which parameters to fill with
        // their defaults; for example, if only "texts" is present the mask is -2, so media takes
        // its default of null.
        return localConstructor.newInstance(texts, media, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WelcomeMessageConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("texts")
        nullableMapOfStringStringAdapter.toJson(writer, value_.texts)
        writer.name("media")
        nullableWelcomeMessageMediaPayloadAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

}
