/*
 * Converts ChatMessageAttachmentJson to and from a flat JSON object of seventeen keys with Moshi.
 * Reading matches each key by its position in options, hands the value to one of a few shared
 * per-type adapters, and records in a bitmask which defaultable keys appeared. That mask then
 * picks either the primary constructor or a defaults constructor found by reflection and cached.
 * Writing always emits every property in one fixed order.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
internal class ChatMessageAttachmentJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageAttachmentJson>() {
    @Volatile
    private var constructorRef: Constructor<ChatMessageAttachmentJson>? = null

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "index", "total",
        "status", "expiresOn", "price", "paid", "mediaSetPrice", "sumPrice", "thumbnailUrl",
        "thumbnailWidth", "thumbnailHeight", "url", "width", "height", "duration", "caption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * One adapter instance serves every property of its type; this one handles all nine Int?
     * properties, from index to height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "expiresOn")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "duration")

    /**
     * The capacity 47 is the exact length of the result: 21 characters of prefix, 25 of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChatMessageAttachmentJson").append(')') }

    override fun fromJson(reader: JsonReader): ChatMessageAttachmentJson {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter (6..16) that was present in the JSON
        var mask0 = -1
        // Stays null when the key is absent, which is reported through missingProperty only after
        // the whole object has been read.
        var type: String? = null
        var index: Int? = null
        var total: Int? = null
        var status: String? = null
        var expiresOn: Instant? = null
        var price: Int? = null
        var paid: Boolean? = null
        var mediaSetPrice: Int? = null
        var sumPrice: Int? = null
        var thumbnailUrl: String? = null
        var thumbnailWidth: Int? = null
        var thumbnailHeight: Int? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var duration: Long? = null
        var caption: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so that reading can continue
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type fails here at once, unlike a missing key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                    reader)
                // Keys 1 to 5 leave the mask unchanged, so when they are absent the constructor
                // simply receives null for them.
                1 -> index = nullableIntAdapter.fromJson(reader)
                2 -> total = nullableIntAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> expiresOn = nullableInstantAdapter.fromJson(reader)
                5 -> price = nullableIntAdapter.fromJson(reader)
                6 -> {
                    paid = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 6 records that paid was present, even if its value was null, so
                    // its default is not applied.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    mediaSetPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    sumPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    thumbnailWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    thumbnailHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 with all bits set; once keys 6 to 16 have all appeared, bits 6 to
        // 16 are cleared, giving 0xfffe003f. If caption is missing, bit 16 stays set and the else
        // branch runs.
        if (mask0 == 0xfffe003f.toInt()) {
            // Every defaulted parameter was present, so the primary constructor can be used
            return ChatMessageAttachmentJson(
                type = type ?: throw missingProperty("type", "type", reader),
                index = index,
                total = total,
                status = status,
                expiresOn = expiresOn,
                price = price,
                paid = paid,
                mediaSetPrice = mediaSetPrice,
                sumPrice = sumPrice,
                thumbnailUrl = thumbnailUrl,
                thumbnailWidth = thumbnailWidth,
                thumbnailHeight = thumbnailHeight,
                url = url,
                width = width,
                height = height,
                duration = duration,
                caption = caption,
            )
        } else {
            // Let the synthetic defaults constructor fill in the absent parameters
            val localConstructor: Constructor<ChatMessageAttachmentJson> = this.constructorRef
                ?: ChatMessageAttachmentJson::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Instant::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 makes the constructor use the declared default for that
            // parameter and ignore the null passed in its place.
            return localConstructor.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                index,
                total,
                status,
                expiresOn,
                price,
                paid,
                mediaSetPrice,
                sumPrice,
                thumbnailUrl,
                thumbnailWidth,
                thumbnailHeight,
                url,
                width,
                height,
                duration,
                caption,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null value is rejected here rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessageAttachmentJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null or equals its default, so the output
        // never depends on which keys the input contained.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("expiresOn")
        nullableInstantAdapter.toJson(writer, value.expiresOn)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("paid")
        nullableBooleanAdapter.toJson(writer, value.paid)
        writer.name("mediaSetPrice")
        nullableIntAdapter.toJson(writer, value.mediaSetPrice)
        writer.name("sumPrice")
        nullableIntAdapter.toJson(writer, value.sumPrice)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("thumbnailWidth")
        nullableIntAdapter.toJson(writer, value.thumbnailWidth)
        writer.name("thumbnailHeight")
        nullableIntAdapter.toJson(writer, value.thumbnailHeight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.endObject()
    }
}
