/*
 * Converts CallerProfile to and from a JSON object with six string keys, all required and
 * non-null. fromJson matches each key by index against a precomputed Options table, reads each
 * value through one shared String adapter and rejects an explicit null at once. After the object
 * closes, any key it never saw raises a missing-property error. toJson writes all six keys in a
 * fixed order and refuses a null profile, so callers that need nullable output must wrap the
 * adapter with nullSafe().
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class CallerProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallerProfile>() {
    /**
     * The order here must match the when-branches in fromJson (uid is 0, profileUrl is 5);
     * reordering one without the other maps values to the wrong fields.
     */
    private val options: Options =
        Options.of("uid", "userType", "username", "name", "displayName", "profileUrl")

    /**
     * One non-null String adapter serves all six fields; the "uid" argument only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun toString(): String = "GeneratedJsonAdapter(CallerProfile)"

    override fun fromJson(reader: JsonReader): CallerProfile {
        reader.beginObject()
        var uid: String? = null
        var userType: String? = null
        var username: String? = null
        var name: String? = null
        var displayName: String? = null
        var profileUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws here instead of being stored, so only an absent
                // key can leave a local null for the checks after the loop.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                5 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after the object is closed, and a duplicate key simply
        // overwrites the value read earlier.
        reader.endObject()
        return CallerProfile(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallerProfile?) {
        // The null check runs before beginObject, so nothing partial is written when it throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.name("userType"); stringAdapter.toJson(writer, value_.userType)
        writer.name("username"); stringAdapter.toJson(writer, value_.username)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("displayName"); stringAdapter.toJson(writer, value_.displayName)
        writer.name("profileUrl"); stringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
