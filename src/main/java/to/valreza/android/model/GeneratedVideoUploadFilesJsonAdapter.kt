/*
 * Reads and writes GeneratedVideoUploadFiles as a JSON object with the keys resized, thumbnail and
 * preview, passing each value to a Moshi adapter obtained once in the constructor. fromJson
 * matches keys by their position in options, skips unknown keys, and records in a bit mask whether
 * preview appeared. When preview appeared, the primary constructor is called directly. Otherwise a
 * reflective default-argument constructor, looked up once and cached, builds the object so preview
 * takes its default. toJson always emits all three keys in the same order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.UploadFile

@StabilityInferred(parameters = 0)
class GeneratedVideoUploadFilesJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeneratedVideoUploadFiles>() {
    @Volatile
    private var constructorRef: Constructor<GeneratedVideoUploadFiles>? = null

    /**
     * The index of each name here is the case number handled in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("resized", "thumbnail", "preview")

    private val videoAdapter: JsonAdapter<UploadFile.Video> =
        moshi.adapter<UploadFile.Video>(UploadFile.Video::class.java, emptySet(), "resized")

    private val imageAdapter: JsonAdapter<UploadFile.Image> =
        moshi.adapter<UploadFile.Image>(UploadFile.Image::class.java, emptySet(), "thumbnail")

    /**
     * Unlike the two fields above, preview accepts a JSON null without throwing.
     */
    private val nullableImageAdapter: JsonAdapter<UploadFile.Image?> =
        moshi.adapter<UploadFile.Image?>(UploadFile.Image::class.java, emptySet(), "preview")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GeneratedVideoUploadFiles").append(')')
    }

    override fun fromJson(reader: JsonReader): GeneratedVideoUploadFiles {
        var mask0 = -1
        var resized: UploadFile.Video? = null
        var thumbnail: UploadFile.Image? = null
        var preview: UploadFile.Image? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, while an absent field
                    // fails only later, when the object is constructed.
                    resized = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resized",
                        "resized",
                        reader
                    )
                }
                1 -> {
                    thumbnail = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail",
                        "thumbnail",
                        reader
                    )
                }
                2 -> {
                    preview = nullableImageAdapter.fromJson(reader)
                    // Marks "preview" as present so its default value is not used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 (all bits set), and seeing preview clears bit 2 (value 4), which
        // gives 0xfffffffb; so equality here means every defaultable field was present.
        if (mask0 == 0xfffffffb.toInt()) {
            return GeneratedVideoUploadFiles(
                resized
                    ?: throw Util.missingProperty("resized", "resized", reader),
                thumbnail
                    ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                preview
            )
        }
        // Some properties were absent: use the synthetic defaults constructor
        val localConstructor: Constructor<GeneratedVideoUploadFiles> = this.constructorRef
            ?: GeneratedVideoUploadFiles::class.java.getDeclaredConstructor(
                UploadFile.Video::class.java,
                UploadFile.Image::class.java,
                UploadFile.Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as it stands: with preview absent it is -1 and bit 2 is still set, so
        // the constructor applies preview's default, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            resized
                ?: throw Util.missingProperty("resized", "resized", reader),
            thumbnail
                ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            preview,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeneratedVideoUploadFiles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, and preview is handed to its nullable adapter even
        // when it is null.
        writer.beginObject()
        writer.name("resized")
        videoAdapter.toJson(writer, value_.resized)
        writer.name("thumbnail")
        imageAdapter.toJson(writer, value_.thumbnail)
        writer.name("preview")
        nullableImageAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }
}
