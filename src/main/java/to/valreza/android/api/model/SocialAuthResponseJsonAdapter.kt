/*
 * Converts SocialAuthResponse to and from a JSON object with Moshi. fromJson reads the six names
 * in any order, using one delegate adapter per field type, and skips unknown names. There are no
 * default values, so every field must be present and non-null, and the object is built by a direct
 * constructor call. toJson writes the fields in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.AuthUser

@StabilityInferred(parameters = 0)
class SocialAuthResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialAuthResponse>() {
  /**
   * The when branches 0 to 5 in fromJson follow this order exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "user", "userData", "tokenData", "isSignUp")

  /**
   * Shared by accessToken and refreshToken.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * Nested objects are decoded by Moshi's adapters for their own types.
   */
  private val authUserAdapter: JsonAdapter<AuthUser> = moshi.adapter(AuthUser::class.java,
      emptySet(), "user")

  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,
      emptySet(), "userData")

  private val tokenDataAdapter: JsonAdapter<TokenData> = moshi.adapter(TokenData::class.java,
      emptySet(), "tokenData")

  /**
   * Used only for isSignUp.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSignUp")

  /**
   * 40 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SocialAuthResponse").append(')')
   }

  override fun fromJson(reader: JsonReader): SocialAuthResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var user: AuthUser? = null
    var userData: UserData? = null
    var tokenData: TokenData? = null
    // isSignUp is a nullable Boolean so that an absent key stays null and can be told apart from
    // false.
    var isSignUp: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an explicit JSON null in any field throws
      // immediately.
      when (reader.selectName(options)) {
        0 -> {
          // accessToken
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accessToken", "accessToken", reader)
        }
        1 -> {
          // refreshToken
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "refreshToken", "refreshToken", reader)
        }
        2 -> {
          // user
          user = authUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        3 -> {
          // userData
          userData = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData",
              "userData", reader)
        }
        4 -> {
          // tokenData
          tokenData = tokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenData",
              "tokenData", reader)
        }
        5 -> {
          // isSignUp
          isSignUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSignUp",
              "isSignUp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown name is skipped whole, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON are reported here, after endObject, in parameter order, so only
    // the first missing one is named.
    return SocialAuthResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        userData = userData ?: throw Util.missingProperty("userData", "userData", reader),
        tokenData = tokenData ?: throw Util.missingProperty("tokenData", "tokenData", reader),
        isSignUp = isSignUp ?: throw Util.missingProperty("isSignUp", "isSignUp", reader)
     )
  }

  override fun toJson(writer: JsonWriter, value_: SocialAuthResponse?) {
    if (value_ == null) {
      // Null is rejected; every field is always written, so output from toJson can be read back by
      // fromJson.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("isSignUp")
    booleanAdapter.toJson(writer, value_.isSignUp)
    writer.endObject()
  }
}
