/*
 * Converts UpdateProfileResponse to and from a JSON object holding one "user" key, passing the
 * nested MyProfile to the adapter Moshi supplies. Reading accepts extra keys and skips them, and
 * fails when "user" is null or absent. Writing always emits that single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import to.valreza.android.model.MyProfile

@StabilityInferred(parameters = 0)
class UpdateProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileResponse>() {

    /**
     * selectName matches each key against this list and returns its index: 0 for "user", or -1 for
     * any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user"
    )
    private val myProfileAdapter: JsonAdapter<MyProfile> = moshi.adapter(MyProfile::class.java,
        emptySet(), "user")

    /**
     * Capacity 43 is the exact result length: 21 characters of prefix, 21 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateProfileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateProfileResponse {
        var user: MyProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = myProfileAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user",
                    reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key, not inside the unknown value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProfileResponse(
            user = user ?: throw missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        myProfileAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
