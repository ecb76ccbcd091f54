/*
 * Converts LinkMetadata to and from JSON objects for Moshi. Reading looks each name up in options,
 * decodes its value with a per-type adapter into locals, and clears one mask bit for each property
 * that has a Kotlin default. When all of those bits are clear it calls the primary constructor.
 * Otherwise it passes the mask to the synthetic defaults constructor, which is found by reflection
 * once and cached in constructorRef, so absent properties get their declared defaults. Writing
 * emits all twelve properties in declaration order through the same adapters.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class LinkMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkMetadata>() {

    @Volatile
    private var constructorRef: Constructor<LinkMetadata>? = null

    /**
     * The position of each name is the index selectName returns. The when branches in fromJson and
     * the mask bit numbers follow that index, so reordering this list would route values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link",
        "title",
        "imageUrl",
        "imageWidth",
        "imageHeight",
        "width",
        "height",
        "urlHost",
        "isValid",
        "oEmbedHtml",
        "isPrivate",
        "createdAt",
    )

    /**
     * Used only for link; a null result from it becomes an unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link",
    )

    /**
     * Shared by title, imageUrl, urlHost and oEmbedHtml, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Uses the boxed Int type so the four dimension properties can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "imageWidth",
    )

    /**
     * Uses the primitive boolean type for isValid, which has no default and must appear in the
     * JSON.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isValid",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPrivate",
    )

    /**
     * createdAt has a default, but a JSON null for it is still rejected in fromJson.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "createdAt",
    )

    override fun toString(): String = buildString(34) { 
        append("GeneratedJsonAdapter(").append("LinkMetadata").append(')')
    }

    /**
     * Locals start as null so that a required property that never appears can be detected after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): LinkMetadata {
        var link: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var imageWidth: Int? = null
        var imageHeight: Int? = null
        var width: Int? = null
        var height: Int? = null
        var urlHost: String? = null
        var isValid: Boolean? = null
        var oEmbedHtml: String? = null
        var isPrivate: Boolean? = null
        var createdAt: Instant? = null
        // A cleared bit marks a defaultable property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // link has no default, so it clears no bit; a JSON null throws here, and an absent
                // key throws when the object is constructed.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link",
                    "link",
                    reader,
                )
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Bit n matches options index n, here 1 for title. The bit is cleared even
                    // when the value is JSON null, so an explicit null overrides the default.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    imageWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    imageHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    urlHost = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                // Like link, isValid is required and has no bit, so bit 8 always stays set.
                8 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isValid",
                    "isValid",
                    reader,
                )
                9 -> {
                    oEmbedHtml = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    isPrivate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    // Unlike the other defaultable properties, createdAt rejects an explicit null
                    // instead of storing it.
                    createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader,
                    )
                    mask = mask and (1 shl 11).inv()
                }
                -1 -> {
                    // Unknown names and their values are both consumed, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaultable property was present, so the primary constructor can be used directly.
        if (mask == -3839) {
            // Clearing bits 1 to 7 and 9 to 11 from -1 removes 254 + 3584 = 3838, leaving -3839
            // with only bits 0 and 8 set. createdAt is non-null on this path because its branch
            // throws on null, so the cast holds.
            return LinkMetadata(
                link = link ?: throw Util.missingProperty("link", "link", reader),
                title = title,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                width = width,
                height = height,
                urlHost = urlHost,
                isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
                oEmbedHtml = oEmbedHtml,
                isPrivate = isPrivate,
                createdAt = createdAt as Instant,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<LinkMetadata> = this.constructorRef
            ?: LinkMetadata::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Instant::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The synthetic constructor uses a property's default wherever its mask bit is set. For
        // example, JSON with only link and isValid leaves all defaultable bits set, so createdAt
        // becomes Instant.now() and the nullable fields take null. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            link ?: throw Util.missingProperty("link", "link", reader),
            title,
            imageUrl,
            imageWidth,
            imageHeight,
            width,
            height,
            urlHost,
            isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
            oEmbedHtml,
            isPrivate,
            createdAt,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, using the same adapters fromJson reads
        // with.
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageWidth")
        nullableIntAdapter.toJson(writer, value.imageWidth)
        writer.name("imageHeight")
        nullableIntAdapter.toJson(writer, value.imageHeight)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("urlHost")
        nullableStringAdapter.toJson(writer, value.urlHost)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.name("oEmbedHtml")
        nullableStringAdapter.toJson(writer, value.oEmbedHtml)
        writer.name("isPrivate")
        nullableBooleanAdapter.toJson(writer, value.isPrivate)
        writer.name("createdAt")
        // Writing the stored createdAt lets a round trip keep the original timestamp instead of a
        // fresh Instant.now().
        instantAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
