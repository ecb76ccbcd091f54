/*
 * Converts EmoticonItem to and from JSON, where the image URL is stored under imgUrl and
 * localizedImgUrls is optional with a default. fromJson collects the three fields and records in
 * mask whether the defaulted parameter appeared. It then calls either the primary constructor or a
 * constructor that applies defaults, found by reflection and cached in constructorRef. toJson
 * emits the three keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EmoticonItemJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonItem>() {

    /**
     * The positions here (entityId 0, imgUrl 1, localizedImgUrls 2) are the indexes that the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entityId",
        "imgUrl",
        "localizedImgUrls"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "entityId"
    )

    /**
     * This adapter is nullable, so an explicit JSON null for localizedImgUrls is accepted instead
     * of throwing, unlike the string fields.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "localizedImgUrls"
        )

    @Volatile
    private var constructorRef: Constructor<EmoticonItem>? = null

    /**
     * The capacity of 34 is the exact length of GeneratedJsonAdapter(EmoticonItem).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmoticonItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EmoticonItem {
        var entityId: String? = null
        var imageUrl: String? = null
        var localizedImgUrls: Map<String, String>? = null
        // Bit 2 is cleared once localizedImgUrls was read; set bits mark defaulted parameters
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entityId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("entityId", "entityId", reader)
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("imageUrl", "imgUrl", reader)
                }
                2 -> {
                    localizedImgUrls = nullableMapOfStringStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so {"localizedImgUrls":null}
                    // counts as supplied and mask becomes -5.
                    mask = mask and 0b11111111_11111111_11111111_11111011.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality holds only when localizedImgUrls was present, so every argument is known and
        // the primary constructor is called directly.
        if (mask == 0b11111111_11111111_11111111_11111011.toInt()) {
            return EmoticonItem(
                entityId = entityId ?: throw missingProperty("entityId", "entityId", reader),
                imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imgUrl", reader),
                localizedImgUrls = localizedImgUrls
            )
        } else {
            // Otherwise the constructor that takes the three values plus an Int mask and a marker
            // is used. Because bit 2 is set, it substitutes the declared default. For
            // {"entityId":"a","imgUrl":"b"}, mask stays -1 and localizedImgUrls comes from the
            // default, null.
            val localConstructor = constructorRef ?: EmoticonItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The required strings are checked while the arguments are built, so a missing
            // entityId or imgUrl throws before any instance is created.
            return localConstructor.newInstance(
                entityId ?: throw missingProperty("entityId", "entityId", reader),
                imageUrl ?: throw missingProperty("imageUrl", "imgUrl", reader),
                localizedImgUrls,
                mask,
                null
            )
        }
    }

    /**
     * Writes all three keys in a fixed order. A null value is rejected, so nullable use needs
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: EmoticonItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("localizedImgUrls")
        nullableMapOfStringStringAdapter.toJson(writer, value.localizedImgUrls)
        writer.endObject()
    }
}
