/*
 * Reads and writes AuthResponse as a JSON object with five keys, accessToken, refreshToken, user,
 * userData and tokenData, delegating each value to a nested Moshi adapter. fromJson scans the keys
 * in any order into nullable locals and builds the object only after endObject, so every key is
 * required. An explicit null value throws as soon as it is read, while an absent key throws once
 * the object is finished. toJson writes all five keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AuthResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.AuthResponse>() {
    /**
     * selectName returns the position of a key in this list, 0 through 4, and the when branches in
     * fromJson depend on those positions.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("accessToken", "refreshToken", "user", "userData", "tokenData")
    /**
     * One String adapter serves both token fields, and both are read and written through it.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "accessToken")
    private val authUserAdapter: com.squareup.moshi.JsonAdapter<to.valreza.android.model.AuthUser> = moshi.adapter(to.valreza.android.model.AuthUser::class.java, kotlin.collections.emptySet(), "user")
    private val userDataAdapter: com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.UserData> = moshi.adapter(to.valreza.android.api.model.UserData::class.java, kotlin.collections.emptySet(), "userData")
    private val tokenDataAdapter: com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.TokenData> = moshi.adapter(to.valreza.android.api.model.TokenData::class.java, kotlin.collections.emptySet(), "tokenData")

    /**
     * Capacity 34 equals the result length: 21 for the prefix, 12 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): to.valreza.android.api.model.AuthResponse {
        var accessToken: kotlin.String? = null
        var refreshToken: kotlin.String? = null
        var user: to.valreza.android.model.AuthUser? = null
        var userData: to.valreza.android.api.model.UserData? = null
        var tokenData: to.valreza.android.api.model.TokenData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key lets the later value replace the earlier one.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("refreshToken", "refreshToken", reader)
                2 -> user = authUserAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("user", "user", reader)
                3 -> userData = userDataAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userData", "userData", reader)
                4 -> tokenData = tokenDataAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("tokenData", "tokenData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra server fields are
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws here with the property name and reader path, and the first
        // missing one in declaration order is the one reported.
        return AuthResponse(
            accessToken = accessToken ?: throw com.squareup.moshi.internal.Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw com.squareup.moshi.internal.Util.missingProperty("refreshToken", "refreshToken", reader),
            user = user ?: throw com.squareup.moshi.internal.Util.missingProperty("user", "user", reader),
            userData = userData ?: throw com.squareup.moshi.internal.Util.missingProperty("userData", "userData", reader),
            tokenData = tokenData ?: throw com.squareup.moshi.internal.Util.missingProperty("tokenData", "tokenData", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: to.valreza.android.api.model.AuthResponse?) {
        // Null is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name and value calls must alternate in this order, with each value written right
        // after its key.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("user")
        authUserAdapter.toJson(writer, value_.user)
        writer.name("userData")
        userDataAdapter.toJson(writer, value_.userData)
        writer.name("tokenData")
        tokenDataAdapter.toJson(writer, value_.tokenData)
        writer.endObject()
    }
}
