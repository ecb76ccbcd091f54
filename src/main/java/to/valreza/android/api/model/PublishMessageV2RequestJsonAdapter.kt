/*
 * Reads and writes PublishMessageV2Request as a JSON object, giving each value to a typed adapter
 * built once from the Moshi instance. fromJson collects fields into locals and records in mask0
 * which defaultable fields were seen. It then calls the primary constructor, or the Kotlin
 * defaults constructor found by reflection and cached in constructorRef when some were absent.
 * toJson writes all seven keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
class PublishMessageV2RequestJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessageV2Request>() {

    /**
     * Positions 0–6 are the case labels in fromJson; positions 4–6 are also the mask0 bit numbers
     * of the matching constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "localId", "type", "text", "data", "uploads", "chatMessageIdRepliedFor")

    /**
     * Shared by all four required string fields; fromJson treats a null result as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableRawJsonAdapter: JsonAdapter<RawJson> = moshi.adapter(RawJson::class.java, emptySet(), "data")

    private val nullableListOfNullableListOfUploadedItemAdapter: JsonAdapter<List<List<UploadedItem>>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Types.newParameterizedType(MutableList::class.java, UploadedItem::class.java)
        ),
        emptySet(),
        "uploads"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "targetReplyMessageId")

    @Volatile
    private var constructorRef: Constructor<PublishMessageV2Request>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishMessageV2Request)"
    }

    override fun fromJson(reader: JsonReader): PublishMessageV2Request {
        reader.beginObject()
        // All bits start set; reading a defaultable field clears its bit, so a bit left set means
        // that parameter takes its default.
        var mask0 = -1
        var id: String? = null
        var localId: String? = null
        var type: String? = null
        var text: String? = null
        var data: RawJson? = null
        var uploads: List<List<UploadedItem>>? = null
        var targetReplyMessageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId", "localId", reader)

                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

                4 -> {
                    data = nullableRawJsonAdapter.fromJson(reader)
                    // 0xffffffef is the complement of 1 shl 4, clearing the bit for data; an
                    // explicit JSON null still counts as present.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    uploads = nullableListOfNullableListOfUploadedItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(5).inv()
                }

                6 -> {
                    targetReplyMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(6).inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so the primary constructor can be used.
        if (mask0 == -113) {
            return PublishMessageV2Request(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                data = data,
                uploads = uploads,
                targetReplyMessageId = targetReplyMessageId
            )
        }
        // Reads the volatile field once so the null check and the call use the same reference.
        var constructorRef = constructorRef
        if (constructorRef == null) {
            // The seven property types come first, then the int mask and the marker type Kotlin
            // appends; the order must match the primary constructor.
            constructorRef = PublishMessageV2Request::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RawJson::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // Example: if only uploads is absent, mask0 is -81 (bits 4 and 6 cleared), so bit 5 makes
        // uploads default to null. The trailing null fills the marker parameter.
        return constructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            localId ?: throw Util.missingProperty("localId", "localId", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            data,
            uploads,
            targetReplyMessageId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishMessageV2Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("localId")
        stringAdapter.toJson(writer, value_.localId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("data")
        nullableRawJsonAdapter.toJson(writer, value_.data)
        writer.name("uploads")
        nullableListOfNullableListOfUploadedItemAdapter.toJson(writer, value_.uploads)
        // The key differs from the property name, matching the options entry read back in
        // fromJson.
        writer.name("chatMessageIdRepliedFor")
        nullableStringAdapter.toJson(writer, value_.targetReplyMessageId)
        writer.endObject()
    }
}
