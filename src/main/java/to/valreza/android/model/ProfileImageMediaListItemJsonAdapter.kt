/*
 * Converts ProfileImageMediaListItem to and from a JSON object with the keys media and watermark.
 * fromJson records in a bit mask whether watermark appeared, so an absent key keeps the class's
 * default instead of forcing null. When it appeared, the public constructor is called. Otherwise
 * the Kotlin synthetic defaults constructor is found by reflection, cached in constructorRef and
 * given the mask. media is required on both paths.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.ProfileImageMedia
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ProfileImageMediaListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileImageMediaListItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media", "watermark")

    private val profileImageMediaAdapter: JsonAdapter<ProfileImageMedia> =
        moshi.adapter(ProfileImageMedia::class.java, emptySet(), "media")

    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> =
        moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    /**
     * Holds the cached synthetic constructor. It is volatile so that a lookup stored by one thread
     * is seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileImageMediaListItem>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ProfileImageMediaListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileImageMediaListItem {
        var media: ProfileImageMedia? = null
        var watermark: Watermark? = null

        // A set bit i means parameter i should take its default value. Starting at -1 marks every
        // parameter as defaulted, including watermark at bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> media = profileImageMediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)

                1 -> {
                    watermark = nullableWatermarkAdapter.fromJson(reader)
                    // Clearing bit 1 leaves the mask at 0xfffffffd, which is -3, and records that
                    // watermark was given, even as a JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with watermark present the mask equals -3 and the direct call runs. With it
        // absent the mask stays -1, and the reflective path applies the default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProfileImageMediaListItem(
                media = media ?: throw Util.missingProperty("media", "media", reader),
                watermark = watermark
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    ProfileImageMediaListItem::class.java.getDeclaredConstructor(ProfileImageMedia::class.java, Watermark::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The arguments follow the synthetic constructor's signature: the parameters, then the
            // mask, then the marker slot passed as null.
            return localConstructor.newInstance(
                media ?: throw Util.missingProperty("media", "media", reader),
                watermark,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileImageMediaListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        profileImageMediaAdapter.toJson(writer, value_.media)
        writer.name("watermark")
        nullableWatermarkAdapter.toJson(writer, value_.watermark)
        writer.endObject()
    }
}
