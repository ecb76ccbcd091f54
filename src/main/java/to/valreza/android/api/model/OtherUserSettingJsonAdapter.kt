/*
 * Converts between OtherUserSetting and a JSON object with one boolean key,
 * isAllowedMsgFromNotFollowingCeleb, whose name differs from the Kotlin property. fromJson reads
 * the key into a nullable local, skips every other key, and throws if the flag is null or absent.
 * toJson always writes the key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OtherUserSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherUserSetting>() {

    /**
     * Index 0 is the only match; every other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAllowedMsgFromNotFollowingCeleb")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isUnfolloweeMessageAllowed"
    )

    /**
     * The capacity 38 equals the length of "GeneratedJsonAdapter(OtherUserSetting)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("OtherUserSetting").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OtherUserSetting {
        var isUnfolloweeMessageAllowed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error reports both the Kotlin property name and the JSON key, so callers
                    // can trace either one.
                    isUnfolloweeMessageAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isUnfolloweeMessageAllowed",
                        "isAllowedMsgFromNotFollowingCeleb",
                        reader
                    )
                }

                -1 -> {
                    // Unknown pairs are dropped, so extra fields sent alongside the flag do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtherUserSetting(
            isUnfolloweeMessageAllowed = isUnfolloweeMessageAllowed ?: throw Util.missingProperty(
                "isUnfolloweeMessageAllowed",
                "isAllowedMsgFromNotFollowingCeleb",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OtherUserSetting?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is written, not the property name, so the output is read back by fromJson
        // unchanged.
        writer.name("isAllowedMsgFromNotFollowingCeleb")
        booleanAdapter.toJson(writer, value_.isUnfolloweeMessageAllowed)
        writer.endObject()
    }
}
