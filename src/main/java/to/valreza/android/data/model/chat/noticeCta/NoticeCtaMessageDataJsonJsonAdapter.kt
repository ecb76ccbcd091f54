/*
 * Converts the JSON form of a notice call-to-action chat message to and from
 * NoticeCtaMessageDataJson with Moshi. fromJson reads the object once. It matches each key through
 * options, passes each value to a typed sub-adapter, and clears a bit in mask for each optional
 * field it sees. It then builds the object with the primary constructor, or with the cached
 * reflective defaults constructor when some defaulted field was absent. toJson writes the same
 * seven keys in a fixed order, where text maps to body, useDefaultImage to isDefaultImageUsed and
 * callToActionButtons to ctaButtons.
 */
package to.valreza.android.data.model.chat.noticeCta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NoticeCtaMessageDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeCtaMessageDataJson>() {
    /**
     * The position of each name is the index selectName returns, so any reordering here must be
     * matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "caption",
        "useDefaultImage", "eventName", "eventId", "callToActionButtons")

    /**
     * Shared by title, caption and eventName, so a JSON null decodes to a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used for body and eventId, and the caller turns a decoded null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "body")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefaultImageUsed")

    private val listOfNoticeCtaMessageButtonJsonAdapter:
        JsonAdapter<List<NoticeCtaMessageButtonJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        NoticeCtaMessageButtonJson::class.java), emptySet(), "ctaButtons")

    /**
     * Filled on the first decode that lacks a defaulted field. Two threads racing here may each
     * look it up once before it is reused.
     */
    @Volatile
    private var constructorRef: Constructor<NoticeCtaMessageDataJson>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NoticeCtaMessageDataJson").append(')') }

    override fun fromJson(reader: JsonReader): NoticeCtaMessageDataJson {
        var title: String? = null
        var body: String? = null
        var caption: String? = null
        var isDefaultImageUsed: Boolean? = null
        var eventName: String? = null
        var eventId: String? = null
        var ctaButtons: List<NoticeCtaMessageButtonJson>? = null
        // All bits start set. Bits 0, 2, 3 and 4 are cleared when title, caption, useDefaultImage
        // or eventName appear, so a bit that stays set marks a missing value that should take its
        // default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)

                    mask = mask and (1.inv())
                }
                1 -> {
                    // An explicit JSON null for text fails here, while an absent text fails later
                    // as a missing property.
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "text", reader)
                }
                2 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    isDefaultImageUsed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    eventName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                }
                6 -> {
                    ctaButtons = listOfNoticeCtaMessageButtonJsonAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("ctaButtons", "callToActionButtons", reader)
                }
                -1 -> {
                    // Unknown keys are consumed whole so the reader stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used.
        if (mask == 0xFFFFFFE2.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NoticeCtaMessageDataJson(
                title = title,
                body = body ?: throw Util.missingProperty("body", "text", reader),
                caption = caption,
                isDefaultImageUsed = isDefaultImageUsed,
                eventName = eventName,
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                ctaButtons = ctaButtons ?: throw Util.missingProperty("ctaButtons",
                    "callToActionButtons", reader)
            )
        }
        // Otherwise go through the synthetic defaults constructor, passing the mask of missing values.
        val localConstructor: Constructor<NoticeCtaMessageDataJson>? = constructorRef
        // The signature is the seven properties in declaration order, then the Int mask and the
        // marker type. A mismatch makes getDeclaredConstructor throw.
        val constructorFinal = localConstructor ?: NoticeCtaMessageDataJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@NoticeCtaMessageDataJsonJsonAdapter.constructorRef = this
        }
        // Required fields are still checked here, so missing text, eventId or callToActionButtons
        // fail whatever the mask holds.
        return constructorFinal.newInstance(
                title,
                body ?: throw Util.missingProperty("body", "text", reader),
                caption,
                isDefaultImageUsed,
                eventName,
                eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                ctaButtons ?: throw Util.missingProperty("ctaButtons", "callToActionButtons",
                    reader),
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeCtaMessageDataJson?) {
        // Only non-null values are accepted, so callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.body)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("useDefaultImage")
        nullableBooleanAdapter.toJson(writer, value_.isDefaultImageUsed)
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("callToActionButtons")
        listOfNoticeCtaMessageButtonJsonAdapter.toJson(writer, value_.ctaButtons)
        writer.endObject()
    }
}
