/*
 * Converts between JSON objects and PrepareAttachmentUploadRequestPayload with Moshi, passing each
 * of the six fields to a per-type delegate adapter. fromJson records in a bit mask which optional
 * fields arrived. When all three are present it calls the constructor directly; otherwise it calls
 * the Kotlin synthetic defaults constructor by reflection, passing the mask so that absent fields
 * take their defaults. The reflected constructor is looked up once and cached in constructorRef.
 * toJson writes every field in a fixed order and uses the JSON name noAudioStream for the
 * hasNoAudio property.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepareAttachmentUploadRequestPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepareAttachmentUploadRequestPayload>() {
    /**
     * selectName returns the index of a name in this list, so the branches of the when in fromJson
     * depend on this order. The last entry is the JSON name for the hasNoAudio property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contentType",
            "fileHashSha256",
            "type",
            "extName",
            "fileName",
            "noAudioStream",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extName")

    /**
     * Looks up the boxed Boolean class, which matches the nullable hasNoAudio value that fromJson
     * passes to either constructor.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNoAudio")

    /**
     * Caches the reflective defaults constructor. It is volatile so that a lookup made by one
     * thread is seen by others; if two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PrepareAttachmentUploadRequestPayload>? = null

    /**
     * The capacity 59 is the exact length of the result: 21 characters for the prefix, 37 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PrepareAttachmentUploadRequestPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): PrepareAttachmentUploadRequestPayload {
        var contentType: String? = null
        var fileHashSha256: String? = null
        var type: String? = null
        var extName: String? = null
        var fileName: String? = null
        var hasNoAudio: Boolean? = null
        // Starts with every bit set. Each optional field that is found clears its own bit: bit 3
        // for extName, bit 4 for fileName and bit 5 for hasNoAudio, matching their parameter
        // positions.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // This field is required. An explicit JSON null throws here at once, while a
                    // missing key is only detected after the object ends.
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType",
                        "contentType",
                        reader,
                    )
                }

                1 -> {
                    fileHashSha256 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileHashSha256",
                            "fileHashSha256",
                            reader,
                        )
                }

                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                3 -> {
                    extName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of being treated as absent.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    hasNoAudio = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so it matches only when all three
        // optional keys appeared. For example, a payload with extName but no fileName or
        // noAudioStream leaves the mask at 0xfffffff7 and takes the reflective branch.
        if (mask == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrepareAttachmentUploadRequestPayload(
                contentType = contentType ?: throw Util.missingProperty(
                    "contentType",
                    "contentType",
                    reader,
                ),
                fileHashSha256 = fileHashSha256 ?: throw Util.missingProperty(
                    "fileHashSha256",
                    "fileHashSha256",
                    reader,
                ),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                extName = extName,
                fileName = fileName,
                hasNoAudio = hasNoAudio,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PrepareAttachmentUploadRequestPayload> = this.constructorRef
                ?: PrepareAttachmentUploadRequestPayload::class.java.getDeclaredConstructor(
                    String::class.java, /* contentType */
                    String::class.java, /* fileHashSha256 */
                    String::class.java, /* type */
                    String::class.java, /* extName */
                    String::class.java, /* fileName */
                    Boolean::class.javaObjectType, /* hasNoAudio */
                    Int::class.javaPrimitiveType, /* mask0 */
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    // Stores the found constructor so that later calls skip
                    // getDeclaredConstructor.
                    this@PrepareAttachmentUploadRequestPayloadJsonAdapter.constructorRef = this
                }

            // A bit that is still set in the mask tells the synthetic constructor to use that
            // parameter's default. The required fields are checked for absence as arguments are
            // built, so a missing contentType throws before newInstance is called.
            return localConstructor.newInstance(
                contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                fileHashSha256
                    ?: throw Util.missingProperty("fileHashSha256", "fileHashSha256", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                extName,
                fileName,
                hasNoAudio,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepareAttachmentUploadRequestPayload?,
    ) {
        // Rejects null instead of writing JSON null; callers that need null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("fileHashSha256")
        stringAdapter.toJson(writer, value_.fileHashSha256)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Null optional values are still handed to their adapters, and the writer's
        // null-serialization setting decides whether the name is written.
        writer.name("extName")
        nullableStringAdapter.toJson(writer, value_.extName)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        // Writes the JSON name noAudioStream, not the property name, which matches the key read in
        // fromJson.
        writer.name("noAudioStream")
        nullableBooleanAdapter.toJson(writer, value_.hasNoAudio)
        writer.endObject()
    }
}
