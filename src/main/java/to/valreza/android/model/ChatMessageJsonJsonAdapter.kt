/*
 * Converts ChatMessageJson objects to and from JSON objects with Moshi. The constructor fetches
 * one delegate adapter per property type from the given Moshi instance. fromJson reads the
 * object's keys, matches each against a fixed option list by index, and passes the value to the
 * matching delegate. Once the object closes, it checks the required properties and builds the
 * result either directly or, when some defaulted properties were absent, through a reflectively
 * found constructor cached in a volatile field. toJson writes the same eighteen keys back in a
 * fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ChatMessageJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageJson>() {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches in fromJson. The keys "deleted" and "chatMessageIdRepliedFor" feed
     * the isDeleted and targetReplyMessageId properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cid", "id", "localId", "fromUid", "type", "name", "text", "data",
            "attachments", "createdOn", "updatedOn", "fromCid", "noticeItemId", "noticeTarget",
            "deleted", "chatMessageIdRepliedFor", "chatMessageItemRepliedFor", "extra")

    
    /**
     * Reads and writes cid, id, fromUid, type and name; fromJson treats a null result from it as
     * an error for those keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cid")

    
    /**
     * Shared by every optional String property, so a JSON null for any of them is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "localId")

    
    /**
     * Handles both data and attachments, keeping each value as RawJson.
     */
    private val nullableRawJsonAdapter: JsonAdapter<RawJson?> = moshi.adapter(RawJson::class.java,
        emptySet(), "data")

    
    /**
     * Only createdOn uses this non-null Instant adapter; updatedOn goes through the nullable one
     * below.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "createdOn")

    
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
        emptySet(), "updatedOn")

    
    /**
     * Uses the boxed Boolean type so that a missing or null deleted value stays null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeleted")

    
    private val nullableChatMessageItemRepliedForAdapter:
            JsonAdapter<ChatMessageItemRepliedFor?> =
        moshi.adapter(ChatMessageItemRepliedFor::class.java, emptySet(),
            "chatMessageItemRepliedFor")

    
    private val nullableChatMessageJsonExtraAdapter: JsonAdapter<ChatMessageJsonExtra?> =
        moshi.adapter(ChatMessageJsonExtra::class.java, emptySet(), "extra")


    /**
     * Holds the defaults constructor after the first reflective lookup, so later objects skip
     * getDeclaredConstructor; concurrent first calls may each do the lookup before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageJson>? = null


    /**
     * The capacity of 37 is the label's exact length: 21 characters for the prefix and its
     * parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChatMessageJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageJson {
        // A null local means the key was not seen, or was seen with a JSON null for an optional
        // property; required properties are checked only after the object closes.
        var cid: String? = null
        var id: String? = null
        var localId: String? = null
        var fromUid: String? = null
        var type: String? = null
        var name: String? = null
        var text: String? = null
        var data: RawJson? = null
        var attachments: RawJson? = null
        var createdOn: Instant? = null
        var updatedOn: Instant? = null
        var fromCid: String? = null
        var noticeItemId: String? = null
        var noticeTarget: String? = null
        var deleted: Boolean? = null
        var chatMessageIdRepliedFor: String? = null
        var chatMessageItemRepliedFor: ChatMessageItemRepliedFor? = null
        var extra: ChatMessageJsonExtra? = null
        // Each set bit marks a constructor parameter that should take its default; only bits 15,
        // 16 and 17 are ever cleared, one for each defaulted property read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value in the object wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null fails at once via unexpectedNull, while a
                    // missing key fails later via missingProperty.
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                        "cid", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                2 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    fromUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromUid",
                        "fromUid", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                6 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    data = nullableRawJsonAdapter.fromJson(reader)
                }
                8 -> {
                    attachments = nullableRawJsonAdapter.fromJson(reader)
                }
                9 -> {
                    createdOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdOn", "createdOn", reader)
                }
                10 -> {
                    updatedOn = nullableInstantAdapter.fromJson(reader)
                }
                11 -> {
                    fromCid = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    noticeItemId = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    noticeTarget = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    chatMessageIdRepliedFor = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default rather than falling back to it.
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    chatMessageItemRepliedFor = nullableChatMessageItemRepliedForAdapter.fromJson(
                        reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    extra = nullableChatMessageJsonExtraAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value must be skipped to keep the reader
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any property checks, so the reader ends past this
        // object even when construction succeeds.
        reader.endObject()
        // For example, if all three defaulted keys appear, mask0 becomes 0xFFFC7FFF and the normal
        // constructor runs; if only "extra" appears, mask0 is 0xFFFDFFFF and the reflective path
        // uses defaults for bits 15 and 16.
        if (mask0 == 0xFFFC7FFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ChatMessageJson(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                localId = localId,
                fromUid = fromUid ?: throw Util.missingProperty("fromUid", "fromUid", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                text = text,
                data = data,
                attachments = attachments,
                createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn",
                    reader),
                updatedOn = updatedOn,
                fromCid = fromCid,
                noticeItemId = noticeItemId,
                noticeTarget = noticeTarget,
                isDeleted = deleted,
                targetReplyMessageId = chatMessageIdRepliedFor,
                chatMessageItemRepliedFor = chatMessageItemRepliedFor,
                extra = extra
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChatMessageJson> =
                this.constructorRef ?: ChatMessageJson::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, RawJson::class.java,
                    RawJson::class.java, Instant::class.java, Instant::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    ChatMessageItemRepliedFor::class.java, ChatMessageJsonExtra::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required properties are checked here as well, so a missing one throws before the
            // constructor is called; mask0 tells the constructor which parameters to default, and
            // the final argument fills the marker parameter with null.
            return localConstructor.newInstance(cid ?: throw Util.missingProperty("cid", "cid",
                reader), id ?: throw Util.missingProperty("id", "id", reader), localId, fromUid
                ?: throw Util.missingProperty("fromUid", "fromUid", reader), type
                ?: throw Util.missingProperty("type", "type", reader), name
                ?: throw Util.missingProperty("name", "name", reader), text, data, attachments,
                createdOn
                ?: throw Util.missingProperty("createdOn", "createdOn", reader), updatedOn, fromCid,
                noticeItemId, noticeTarget, deleted, chatMessageIdRepliedFor,
                chatMessageItemRepliedFor, extra, mask0, /*DefaultConstructorMarker*/ null)
        }
    }

    /**
     * Writes every property under its JSON key in the same order as the options list, so the
     * output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessageJson?) {
        if (value_ == null) {
            // A null object cannot be written as a JSON object here; callers needing nulls must go
            // through nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("fromUid")
        stringAdapter.toJson(writer, value_.fromUid)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("data")
        nullableRawJsonAdapter.toJson(writer, value_.data)
        writer.name("attachments")
        nullableRawJsonAdapter.toJson(writer, value_.attachments)
        writer.name("createdOn")
        instantAdapter.toJson(writer, value_.createdOn)
        writer.name("updatedOn")
        nullableInstantAdapter.toJson(writer, value_.updatedOn)
        writer.name("fromCid")
        nullableStringAdapter.toJson(writer, value_.fromCid)
        writer.name("noticeItemId")
        nullableStringAdapter.toJson(writer, value_.noticeItemId)
        writer.name("noticeTarget")
        nullableStringAdapter.toJson(writer, value_.noticeTarget)
        writer.name("deleted")
        // The isDeleted property goes out under the "deleted" key, matching what fromJson reads.
        nullableBooleanAdapter.toJson(writer, value_.isDeleted)
        writer.name("chatMessageIdRepliedFor")
        // targetReplyMessageId is written as "chatMessageIdRepliedFor", the same key fromJson
        // reads into it.
        nullableStringAdapter.toJson(writer, value_.targetReplyMessageId)
        writer.name("chatMessageItemRepliedFor")
        nullableChatMessageItemRepliedForAdapter.toJson(writer, value_.chatMessageItemRepliedFor)
        writer.name("extra")
        nullableChatMessageJsonExtraAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
