/*
 * Converts ImageData to and from JSON with Moshi, matching each JSON key to a constructor
 * argument. fromJson reads keys in any order into local variables and records in a bit mask which
 * defaulted arguments appeared. It then builds the object through the plain constructor when every
 * defaulted argument was present, or otherwise through the Kotlin defaults constructor found by
 * reflection, which fills the absent ones from their declared defaults. toJson writes all twelve
 * properties back under the same keys.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class ImageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageData>() {

    /**
     * The position of each name here is the index selectName returns, so the branch numbers in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("thumbnailUrl", "url", "thumbnailWidth",
            "thumbnailHeight", "width", "height", "type", "status", "price", "paid",
            "expiresOn", "caption")

    /**
     * One adapter serves thumbnailUrl, url and type; it can still return null for a JSON null,
     * which fromJson rejects after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "thumbnailWidth")

    /**
     * Used for status and caption, whose JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "expiresOn")

    /**
     * Filled on the first fromJson call that needs the defaults constructor and reused afterward,
     * so getDeclaredConstructor runs only while this is null.
     */
    @Volatile
    private var constructorRef: Constructor<ImageData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ImageData").append(')')
    }


    override fun fromJson(reader: JsonReader): ImageData {
        var thumbnailUrl: String? = null
        var url: String? = null
        // Int slots start at 0 rather than null because an absent value is still passed into the
        // defaults constructor's primitive int parameter, where null could not be unboxed; the set
        // mask bit makes the constructor use the default instead.
        var thumbnailWidth: Int? = 0
        var thumbnailHeight: Int? = 0
        var width: Int? = 0
        var height: Int? = 0
        var type: String? = null
        var status: String? = null
        var price: Int? = 0
        var paid: Boolean? = null
        var expiresOn: Instant? = null
        var caption: String? = null
        // Every bit starts set, and reading a defaulted argument clears its bit, one bit per
        // argument in constructor order, from bit 0 for thumbnailUrl to bit 11 for caption; type
        // and status have no defaults, so bits 6 and 7 are never cleared.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails here instead of falling back to
                    // the default.
                    if (thumbnailUrl === null) throw unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    mask = mask and 0Xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url === null) throw unexpectedNull("url", "url", reader)
                    mask = mask and 0Xfffffffd.toInt()
                }
                2 -> {
                    thumbnailWidth = intAdapter.fromJson(reader)
                    if (thumbnailWidth === null) throw unexpectedNull("thumbnailWidth", "thumbnailWidth", reader)
                    mask = mask and 0Xfffffffb.toInt()
                }
                3 -> {
                    thumbnailHeight = intAdapter.fromJson(reader)
                    if (thumbnailHeight === null) throw unexpectedNull("thumbnailHeight", "thumbnailHeight", reader)
                    mask = mask and 0Xfffffff7.toInt()
                }
                4 -> {
                    width = intAdapter.fromJson(reader)
                    if (width === null) throw unexpectedNull("width", "width", reader)
                    mask = mask and 0Xffffffef.toInt()
                }
                5 -> {
                    height = intAdapter.fromJson(reader)
                    if (height === null) throw unexpectedNull("height", "height", reader)
                    mask = mask and 0Xffffffdf.toInt()
                }
                // type has no default, so it clears no mask bit; if the key never appears, the
                // missing-property error is thrown when the object is built.
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type === null) throw unexpectedNull("type", "type", reader)
                }
                // status is nullable without a default: a JSON null and an absent key both leave
                // it null, and it takes no mask bit.
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    price = intAdapter.fromJson(reader)
                    if (price === null) throw unexpectedNull("price", "price", reader)
                    mask = mask and 0Xfffffeff.toInt()
                }
                // Unlike the non-null fields, an explicit null is accepted and still clears the
                // bit, so the null read from JSON is passed instead of the default.
                9 -> {
                    paid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0Xfffffdff.toInt()
                }
                10 -> {
                    expiresOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0Xfffffbff.toInt()
                }
                11 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0Xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff0c0 is the start value with bits 0 to 5 and 8 to 11 cleared, meaning all ten
        // defaulted keys were seen. For example, JSON with every key except price keeps bit 8 set,
        // fails this test and takes the reflective path.
        if (mask == 0Xfffff0c0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ImageData(
                    thumbnailUrl as String,
                    url as String,
                    thumbnailWidth!!,
                    thumbnailHeight!!,
                    width!!,
                    height!!,
                    type ?: throw missingProperty("type", "type", reader),
                    status,
                    price!!,
                    paid,
                    expiresOn,
                    caption
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            val localConstructor: Constructor<ImageData> = this.constructorRef ?:
                ImageData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Boolean::class.javaObjectType,
                    Instant::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The defaults constructor takes the mask as an extra argument, and each set bit tells
            // it to ignore the passed value and use the declared default. If only type and status
            // were sent, the mask stays all ones and every other property gets its default.
            return localConstructor.newInstance(
                    thumbnailUrl,
                    url,
                    thumbnailWidth,
                    thumbnailHeight,
                    width,
                    height,
                    type ?: throw missingProperty("type", "type", reader),
                    status,
                    price,
                    paid,
                    expiresOn,
                    caption,
                    mask,
                    null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Accepts only non-null values; callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ImageData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on each call, defaults included, in the same key order that
        // the options list uses.
        writer.beginObject()
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("thumbnailWidth")
        intAdapter.toJson(writer, value_.thumbnailWidth)

        writer.name("thumbnailHeight")
        intAdapter.toJson(writer, value_.thumbnailHeight)

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.name("height")
        intAdapter.toJson(writer, value_.height)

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

        writer.endObject()
    }
}
