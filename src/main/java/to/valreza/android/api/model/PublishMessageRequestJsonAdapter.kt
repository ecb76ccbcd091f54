/*
 * Converts PublishMessageRequest to and from JSON with Moshi's streaming reader and writer,
 * handing each field to a delegate adapter obtained from the supplied Moshi instance. Reading
 * matches keys against a fixed option list, tracks which optional fields appeared in a bit mask,
 * and then builds the object. If all three optional fields appeared, it uses the normal
 * constructor. Otherwise it uses a reflected defaults constructor that takes the mask, so Kotlin's
 * declared defaults fill the absent fields. Writing always emits the seven keys in declaration
 * order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import to.valreza.android.utils.RawJson
import java.lang.reflect.Constructor

class PublishMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "localId", "type", "text", "data", "uploads", "chatMessageIdRepliedFor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableRawJsonAdapter: JsonAdapter<RawJson?> =
        moshi.adapter(RawJson::class.java, emptySet(), "data")

    private val nullableListOfUploadedItemAdapter:
            JsonAdapter<List<UploadedItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            UploadedItem::class.java), emptySet(), "uploads")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetReplyMessageId")

    /**
     * The reflected constructor is looked up lazily and cached. It is not locked, so concurrent
     * first reads may each look it up, but they store equivalent values.
     */
    @Volatile
    private var constructorRef: Constructor<PublishMessageRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PublishMessageRequest").append(')') }

    override fun fromJson(reader: JsonReader): PublishMessageRequest {
        var id: String? = null
        var localId: String? = null
        var type: String? = null
        var text: String? = null
        var data: RawJson? = null
        var uploads: List<UploadedItem>? = null
        var targetReplyMessageId: String? = null
        // All bits start set. Bits 4, 5 and 6 belong to data, uploads and targetReplyMessageId,
        // and each is cleared once its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys get -1, and both the key and its value are skipped. This lets the
            // server add fields without breaking parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required string fails here with unexpectedNull. A
                // key that is wholly absent instead fails after the loop with missingProperty.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> localId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId",
                    "localId", reader)
                2 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                3 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                4 -> {
                    data = this.nullableRawJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    uploads = this.nullableListOfUploadedItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    targetReplyMessageId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4–6 cleared, so this branch runs only when data, uploads and
        // chatMessageIdRepliedFor were all present.
        if (mask0 == 0xffffff8f.toInt()) {
            return PublishMessageRequest(
                id = id ?: throw Util.missingProperty("id",
                    "id", reader),
                localId = localId ?: throw
                Util.missingProperty("localId", "localId", reader),
                type = type ?: throw Util.missingProperty("type",
                    "type", reader),
                text = text ?: throw Util.missingProperty("text",
                    "text", reader), data = data, uploads = uploads,
                targetReplyMessageId = targetReplyMessageId)
        }
        // Example: if only data was read, mask0 is 0xffffffef. Bits 5 and 6 stay set, so uploads
        // and targetReplyMessageId get their declared defaults of null.
        val localConstructor: Constructor<PublishMessageRequest> = this.constructorRef ?:
            PublishMessageRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                RawJson::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the defaults constructor. The required
        // strings are still checked for absence first.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
            localId ?: throw Util.missingProperty("localId", "localId", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            data, uploads, targetReplyMessageId, mask0, null)
    }

    /**
     * A null value is rejected, and callers must wrap the adapter with nullSafe. Null optional
     * fields are handed to the writer, whose null-serialisation setting decides whether their keys
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: PublishMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("localId")
        this.stringAdapter.toJson(writer, value_.localId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("data")
        this.nullableRawJsonAdapter.toJson(writer, value_.data)
        writer.name("uploads")
        this.nullableListOfUploadedItemAdapter.toJson(writer, value_.uploads)
        writer.name("chatMessageIdRepliedFor")
        this.nullableStringAdapter.toJson(writer, value_.targetReplyMessageId)
        writer.endObject()
    }
}
