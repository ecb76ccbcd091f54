/*
 * Reads and writes DeleteSocialMediaResponse as a JSON object whose only key, "user", holds a
 * MyProfile handled by the MyProfile adapter obtained from Moshi. Unknown keys are skipped.
 * Parsing fails if "user" is absent or null, so a returned response always carries a profile.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.MyProfile

class DeleteSocialMediaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteSocialMediaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val myProfileAdapter: JsonAdapter<MyProfile> = moshi.adapter(MyProfile::class.java,
            emptySet(), "user")

    override fun fromJson(reader: JsonReader): DeleteSocialMediaResponse {
        var user: MyProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, rather than being treated as a missing key.
                0 -> user = this.myProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        return DeleteSocialMediaResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteSocialMediaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        // The key is always written, because a response always holds a profile.
        this.myProfileAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("DeleteSocialMediaResponse").append(')') }
}
