/*
 * Reads and writes FetchMyProfileResponse as Moshi JSON. fromJson walks the object key by key,
 * matches each name to an index in options and hands the value to a delegate adapter built once in
 * the constructor, skipping unknown keys. A bit mask records which defaulted parameters appeared.
 * It decides between calling the constructor directly and reflectively calling the defaults
 * constructor, which is cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.MyProfile
import to.valreza.android.model.Wallet

@StabilityInferred(parameters = 0)
class FetchMyProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchMyProfileResponse>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * branches 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user",
      "profiles",
      "background",
      "certified",
      "certifiedPhoneNumb",
      "account",
      "wallet",
      "enabledMisaTo")

  private val myProfileAdapter: JsonAdapter<MyProfile> = moshi.adapter(MyProfile::class.java,
      emptySet(), "user")

  private val listOfMediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "profiles")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "background")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "certified")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "certifiedPhoneNumb")

  private val accountInfoResponseAdapter: JsonAdapter<AccountInfoResponse> =
      moshi.adapter(AccountInfoResponse::class.java, emptySet(), "accountInfo")

  private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(),
      "wallet")

  /**
   * The boxed Boolean type lets this adapter yield null for enabledMisaTo, unlike booleanAdapter,
   * which serves the required "certified".
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabledMisaTo")

  /**
   * Looked up lazily on the first reflective path. Volatile makes a stored reference visible to
   * other threads, and threads that race may each look it up and store an equal Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FetchMyProfileResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "FetchMyProfileResponse" + ")"

  override fun fromJson(reader: JsonReader): FetchMyProfileResponse {
    var user: MyProfile? = null
    var profiles: List<Media>? = null
    var background: Media? = null
    var certified: Boolean? = null
    var certifiedPhoneNumb: String? = null
    var accountInfo: AccountInfoResponse? = null
    var wallet: Wallet? = null
    var enabledMisaTo: Boolean? = null
    // Bit i set means parameter i should take its default. Only bit 4 (certifiedPhoneNumb) and bit
    // 7 (enabledMisaTo) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required key that is present but null throws unexpectedNull here. A key that is
          // absent throws missingProperty after the loop.
          user = myProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        1 -> {
          profiles = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profiles",
              "profiles", reader)
        }
        2 -> {
          // background has no default, so an absent key and an explicit null both leave it null,
          // and it needs no mask bit.
          background = nullableMediaAdapter.fromJson(reader)
        }
        3 -> {
          certified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certified",
              "certified", reader)
        }
        4 -> {
          certifiedPhoneNumb = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 even when the JSON value is null, marking the parameter as supplied.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          accountInfo = accountInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accountInfo", "account", reader)
        }
        6 -> {
          wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet",
              reader)
        }
        7 -> {
          enabledMisaTo = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 7 for enabledMisaTo, whether or not the value is null.
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key, and skipValue consumes its whole value, including
          // nested objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF6F is all ones with bits 4 and 7 cleared, which means both defaulted keys appeared.
    // If only certifiedPhoneNumb appeared, the mask is 0xFFFFFF7F and the reflective path runs.
    if (mask0 == 0xFFFFFF6F.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchMyProfileResponse(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
          background = background,
          certified = certified ?: throw Util.missingProperty("certified", "certified", reader),
          certifiedPhoneNumb = certifiedPhoneNumb,
          accountInfo = accountInfo ?: throw Util.missingProperty("accountInfo", "account", reader),
          wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
          enabledMisaTo = enabledMisaTo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          FetchMyProfileResponse::class.java.getDeclaredConstructor(MyProfile::class.java, List::class.java,
          Media::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          AccountInfoResponse::class.java, Wallet::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor signature: the eight properties, then mask0
      // telling the constructor which defaults to apply, then null for the marker parameter.
      return localConstructor.newInstance(
          user ?: throw Util.missingProperty("user", "user", reader),
          profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
          background,
          certified ?: throw Util.missingProperty("certified", "certified", reader),
          certifiedPhoneNumb,
          accountInfo ?: throw Util.missingProperty("accountInfo", "account", reader),
          wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
          enabledMisaTo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FetchMyProfileResponse?) {
    if (value == null) {
      // This adapter rejects null values. Writing null needs a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    myProfileAdapter.toJson(writer, value.user)
    writer.name("profiles")
    listOfMediaAdapter.toJson(writer, value.profiles)
    writer.name("background")
    nullableMediaAdapter.toJson(writer, value.background)
    writer.name("certified")
    booleanAdapter.toJson(writer, value.certified)
    writer.name("certifiedPhoneNumb")
    nullableStringAdapter.toJson(writer, value.certifiedPhoneNumb)
    // The property accountInfo is written under its JSON name "account", so the output can be read
    // back by fromJson.
    writer.name("account")
    accountInfoResponseAdapter.toJson(writer, value.accountInfo)
    writer.name("wallet")
    walletAdapter.toJson(writer, value.wallet)
    writer.name("enabledMisaTo")
    nullableBooleanAdapter.toJson(writer, value.enabledMisaTo)
    writer.endObject()
  }
}
