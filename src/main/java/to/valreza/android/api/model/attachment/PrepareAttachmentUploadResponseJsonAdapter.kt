/*
 * Converts between JSON objects and PrepareAttachmentUploadResponse with Moshi, giving each of the
 * three nullable fields its own delegate adapter. fromJson records in a bit mask which keys were
 * present. With all three present it calls the primary constructor; otherwise it calls the
 * synthetic defaults constructor by reflection, passing the mask so that absent fields take their
 * null defaults. That constructor is looked up once and cached. toJson writes all three fields in
 * a fixed order.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepareAttachmentUploadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepareAttachmentUploadResponse>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson rely on that
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sessionUriMap",
            "attachmentId",
            "attachment",
        )

    private val nullablePrepareAttachmentUploadSessionUriResponseAdapter: JsonAdapter<PrepareAttachmentUploadSessionUriResponse?> =
        moshi.adapter(
            PrepareAttachmentUploadSessionUriResponse::class.java,
            emptySet(),
            "sessionUriMap",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attachmentId")

    private val nullableAttachmentResponseAdapter: JsonAdapter<AttachmentResponse?> =
        moshi.adapter(AttachmentResponse::class.java, emptySet(), "attachment")

    /**
     * Caches the reflective constructor. It is volatile so that a lookup made by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PrepareAttachmentUploadResponse>? = null

    /**
     * 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PrepareAttachmentUploadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrepareAttachmentUploadResponse {
        var sessionUriMap: PrepareAttachmentUploadSessionUriResponse? = null
        var attachmentId: String? = null
        var attachment: AttachmentResponse? = null
        // Bits 0, 1 and 2 stand for sessionUriMap, attachmentId and attachment. Each bit is
        // cleared when its key is read, even if the value is null.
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
                    sessionUriMap = nullablePrepareAttachmentUploadSessionUriResponseAdapter.fromJson(
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    attachmentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    attachment = nullableAttachmentResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so it matches only when every key
        // appeared. For example, a body with only attachmentId leaves the mask at 0xfffffffd, so
        // the reflective path runs and sessionUriMap and attachment fall back to null.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrepareAttachmentUploadResponse(
                sessionUriMap = sessionUriMap,
                attachmentId = attachmentId,
                attachment = attachment,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PrepareAttachmentUploadResponse> = this.constructorRef
                ?: PrepareAttachmentUploadResponse::class.java.getDeclaredConstructor(
                    PrepareAttachmentUploadSessionUriResponse::class.java, /* sessionUriMap */
                    String::class.java, /* attachmentId */
                    AttachmentResponse::class.java, /* attachment */
                    Int::class.javaPrimitiveType, /* mask0 */
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    // Caches the constructor so that later decodes skip the reflective lookup.
                    this@PrepareAttachmentUploadResponseJsonAdapter.constructorRef = this
                }

            // The mask bits that are still set select which defaults apply. The final argument
            // fills the marker slot of the synthetic constructor and is always null.
            return localConstructor.newInstance(
                sessionUriMap,
                attachmentId,
                attachment,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepareAttachmentUploadResponse?,
    ) {
        // Null values are rejected; wrap this adapter with nullSafe to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionUriMap")
        nullablePrepareAttachmentUploadSessionUriResponseAdapter.toJson(writer, value_.sessionUriMap)
        writer.name("attachmentId")
        nullableStringAdapter.toJson(writer, value_.attachmentId)
        writer.name("attachment")
        nullableAttachmentResponseAdapter.toJson(writer, value_.attachment)
        writer.endObject()
    }
}
