/*
 * Converts RegisterSocialMediaResponse to and from JSON, handing the user object to the MyProfile
 * adapter. Reading skips unknown keys and fails rather than build a response without a user.
 * Writing requires a non-null value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.MyProfile

class RegisterSocialMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterSocialMediaResponse>() {
    private val options = JsonReader.Options.of("user")
    private val myProfileAdapter = moshi.adapter<MyProfile>(MyProfile::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): RegisterSocialMediaResponse {
        var user: MyProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user fails at once with unexpectedNull, and a repeated
                // user key keeps the last value.
                0 -> user = myProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If user is still null here, the key never appeared, and this is reported as
        // missingProperty.
        return RegisterSocialMediaResponse(user ?: throw Util.missingProperty("user", "user", reader))
    }

    override fun toJson(writer: JsonWriter, value: RegisterSocialMediaResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user"); myProfileAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterSocialMediaResponse)"
}
