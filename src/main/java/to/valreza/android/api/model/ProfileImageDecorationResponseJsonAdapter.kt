/*
 * Maps ProfileImageDecorationResponse to and from a JSON object with the string keys id and
 * imageUrl. Both fields have the same type, so one String delegate, obtained once from Moshi,
 * serves them both. Reading collects the fields in any order, skips unknown keys and builds the
 * object after endObject, so a null value or an absent key throws. Writing always emits id first
 * and then imageUrl.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ProfileImageDecorationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageDecorationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProfileImageDecorationResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProfileImageDecorationResponse {
        var id: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys are not rejected, because a later id or imageUrl value overwrites
                // the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"id":"a"}, the loop ends with imageUrl still null, so missingProperty
        // throws here.
        return ProfileImageDecorationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProfileImageDecorationResponse?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
