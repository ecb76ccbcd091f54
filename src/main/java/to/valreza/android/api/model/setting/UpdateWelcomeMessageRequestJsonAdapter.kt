/*
 * Serializes UpdateWelcomeMessageRequest as a JSON object with keys texts, media and upload, each
 * handled by its own adapter obtained from Moshi at construction. Reading collects the three
 * values into nullable locals in any key order and builds the object after endObject. Only texts
 * is checked: an explicit null or a missing key fails. Media and upload fall back to null. Writing
 * always emits all three names in a fixed order.
 */
package to.valreza.android.api.model.setting

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadedMedia

@StabilityInferred(parameters = 0)
class UpdateWelcomeMessageRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdateWelcomeMessageRequest>() {
    /**
     * 49 = 21 prefix characters + 27 for the type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateWelcomeMessageRequest").append(')')
    }

    private val options: JsonReader.Options =     JsonReader.Options.of("texts",
            "media",
            "upload")

    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "texts")

    private val nullableWelcomeMessageMediaPayloadAdapter: JsonAdapter<WelcomeMessageMediaPayload?> =
            moshi.adapter(WelcomeMessageMediaPayload::class.java, emptySet(), "media")

    private val nullableUploadedMediaAdapter: JsonAdapter<UploadedMedia?> =
            moshi.adapter(UploadedMedia::class.java, emptySet(), "upload")

    override fun fromJson(reader: JsonReader): UpdateWelcomeMessageRequest {
        reader.beginObject()

        var texts: Map<String, String>? = null
        var media: WelcomeMessageMediaPayload? = null
        var upload: UploadedMedia? = null
        while (reader.hasNext()) {
            // The options table's order sets the indices: 0 is texts, 1 is media, 2 is upload, and
            // -1 is any other name, which is skipped with its value.
            when (reader.selectName(options)) {
                // An explicit null for texts throws here instead of reaching the constructor.
                0 -> texts = mapOfStringNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("texts", "texts", reader)
                1 -> media = nullableWelcomeMessageMediaPayloadAdapter.fromJson(reader)
                2 -> upload = nullableUploadedMediaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A request with no texts key throws through Util.missingProperty. Missing media or upload
        // keys simply pass null.
        return UpdateWelcomeMessageRequest(
                texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
                media = media,
                upload = upload
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateWelcomeMessageRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The names are written unconditionally, and the nullable adapters receive null media or
        // upload values unchanged.
        writer.beginObject()
        writer.name("texts")
        mapOfStringNullableStringAdapter.toJson(writer, value.texts)
        writer.name("media")
        nullableWelcomeMessageMediaPayloadAdapter.toJson(writer, value.media)
        writer.name("upload")
        nullableUploadedMediaAdapter.toJson(writer, value.upload)
        writer.endObject()
    }
}
