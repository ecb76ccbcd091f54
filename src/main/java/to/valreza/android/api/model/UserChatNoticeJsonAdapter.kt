/*
 * Converts UserChatNotice to and from a JSON object with the keys "enabled" and "text". fromJson
 * collects the two values in any order and ignores other keys. It then builds the notice,
 * requiring enabled and leaving text null when it is absent. toJson writes enabled and then text.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UserChatNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserChatNotice>() {
    /**
     * Index 0 maps to enabled and 1 to text, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "text")

    private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Produces "GeneratedJsonAdapter(UserChatNotice)". 22 is the length of the prefix plus ')'.
     */
    override fun toString(): String {
        val typeName = "UserChatNotice"
    val length = typeName.length
    return StringBuilder(length + 22)
				.append("GeneratedJsonAdapter(")
				.append(typeName)
				.append(')')
				.toString()
}

    override fun fromJson(reader: JsonReader): UserChatNotice {
        var enabled: Boolean? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // enabled is kept as a nullable Boolean so that "never seen" can be told apart
                // from a value. An explicit null throws unexpectedNull.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For unknown keys, both the name and its value are consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"hi"} fails here because enabled is missing, while
        // {"enabled":false} gives text null.
        return UserChatNotice(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            text = text
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserChatNotice?
    ) {
        // Rejects a null notice instead of writing JSON null; nullSafe() is the wrapper for
        // nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("text")
        // text may be null and is passed to the nullable String adapter unchanged.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
