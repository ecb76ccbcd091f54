/*
 * Converts ProfileImage to and from a JSON object with the keys uid, profiles and background. Each
 * value is handled by an adapter taken from the supplied Moshi once, at construction. Reading
 * gathers the fields in local variables in whatever order the keys appear and skips unknown keys.
 * It builds the object only after the closing brace, and fails if uid is absent or null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.Media

@StabilityInferred(parameters = 0)
class ProfileImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileImage>() {
    /**
     * selectName returns the position of a key in this list, so indexes 0, 1 and 2 must stay
     * aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "profiles", "background")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    private val nullableMutableListOfMediaAdapter: JsonAdapter<List<Media>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Media::class.java), emptySet(), "profiles")

    private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java, emptySet(), "background")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProfileImage").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileImage {
        var uid: String? = null
        var profiles: List<Media>? = null
        var background: Media? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for uid throws here instead of being kept, because uid cannot be
                // null in ProfileImage.
                0 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                // An explicit null and a missing key both leave profiles null, and a repeated key
                // overwrites the earlier value.
                1 -> profiles = nullableMutableListOfMediaAdapter.fromJson(reader)
                2 -> background = nullableMediaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing uid is caught only after endObject, so the whole object has already been
        // consumed when this throws.
        return ProfileImage(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            profiles = profiles,
            background = background,
        )
    }

    /**
     * All three names are always written in a fixed order, and whether null values appear depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("profiles")
        nullableMutableListOfMediaAdapter.toJson(writer, value_.profiles)
        writer.name("background")
        nullableMediaAdapter.toJson(writer, value_.background)
        writer.endObject()
    }
}
