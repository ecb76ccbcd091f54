/*
 * Converts AudioData to and from JSON objects with Moshi, passing each property to a per-type
 * adapter that the Moshi instance supplies at construction. fromJson reads name/value pairs in any
 * order into locals and records in a bit mask which defaulted properties appeared. It then either
 * calls the primary constructor directly or, when some default is needed, calls a reflectively
 * found constructor that takes the mask. toJson writes all eleven properties in a fixed order. The
 * order of the options list sets the indices that fromJson's branches match.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

internal class AudioDataJsonAdapter(moshi: Moshi) : JsonAdapter<AudioData>() {
    /**
     * selectName returns the index in this list, 0 to 10, so reordering names would require
     * renumbering the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "url",
            "thumbnailWidth", "thumbnailHeight", "type", "status", "price", "paid", "expiresOn",
            "caption", "duration")

    /**
     * This adapter is shared by thumbnailUrl and type, and its callers turn a null result into an
     * unexpectedNull exception.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
            "thumbnailUrl")

    /**
     * This adapter is used for url, status and caption, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * One Int adapter serves thumbnailWidth, thumbnailHeight and price.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "thumbnailWidth")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java,
            emptySet(), "expiresOn")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    /**
     * This field holds the constructor that applies defaults, stored after its first lookup in
     * fromJson; it is volatile so that a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AudioData>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("AudioData").append(')') }

    override fun fromJson(reader: JsonReader): AudioData {
        reader.beginObject()
        // The mask starts with all bits set, and each defaulted property that is read clears the
        // bit equal to its options index, so price at index 6 clears 0x40. url, status and type
        // never touch the mask.
        var mask = -1
        var thumbnailUrl: String? = null
        var url: String? = null
        // These zeros are placeholders: if the name is absent, its bit stays set and the
        // constructor substitutes the declared default.
        var thumbnailWidth: Int? = 0
        var thumbnailHeight: Int? = 0
        var type: String? = null
        var status: String? = null
        var price: Int? = 0
        var paid: Boolean? = null
        var expiresOn: Instant? = null
        var caption: String? = null
        var duration: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null thumbnailUrl fails at once, whereas an absent one gets
                    // the empty-string default.
                    thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
                            "thumbnailUrl", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> {
                    thumbnailWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailWidth",
                            "thumbnailWidth", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    thumbnailHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailHeight",
                            "thumbnailHeight", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // type has no mask bit: an absent type is reported after the loop as
                    // missingProperty, and a JSON null is reported here as unexpectedNull.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                            reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through as given.
                    paid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    expiresOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present in the JSON.
        if (mask == 0x000007cd.inv()) {
            @Suppress("UNCHECKED_CAST")
            return AudioData(
                thumbnailUrl = thumbnailUrl as String,
                url = url,
                thumbnailWidth = thumbnailWidth as Int,
                thumbnailHeight = thumbnailHeight as Int,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                status = status,
                price = price as Int,
                paid = paid,
                expiresOn = expiresOn,
                caption = caption,
                duration = duration
            )
        } else {
            // The constructor looked up here takes the eleven properties plus an int mask and a
            // marker parameter, and each set mask bit makes it use the declared default for that
            // argument.
            val localConstructor: Constructor<AudioData> = this.constructorRef ?:
            AudioData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, Integer.TYPE,
                        Boolean::class.javaObjectType, Instant::class.java, String::class.java,
                        Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // For JSON holding only type and url, the bits for thumbnailUrl, the sizes, price,
            // paid, expiresOn, caption and duration stay set, so all of them take their defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                thumbnailUrl,
                url,
                thumbnailWidth,
                thumbnailHeight,
                type ?: throw Util.missingProperty("type", "type", reader),
                status,
                price,
                paid,
                expiresOn,
                caption,
                duration,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioData?) {
        // A null AudioData is rejected with an exception rather than written, so callers must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, whether or not a value equals its
        // default.
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumbnailWidth")
        intAdapter.toJson(writer, value_.thumbnailWidth)
        writer.name("thumbnailHeight")
        intAdapter.toJson(writer, value_.thumbnailHeight)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("paid")
        nullableBooleanAdapter.toJson(writer, value_.paid)
        writer.name("expiresOn")
        nullableInstantAdapter.toJson(writer, value_.expiresOn)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
