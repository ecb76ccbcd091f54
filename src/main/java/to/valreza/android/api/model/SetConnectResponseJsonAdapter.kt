/*
 * Converts SetConnectResponse to and from JSON, delegating list, boolean and MyProfile values to
 * adapters that Moshi supplies once at construction. fromJson records in a six-bit mask which keys
 * arrived. A full set calls the normal constructor, and any gap calls the cached default-argument
 * constructor with that mask. toJson writes all six keys under their JSON names, so
 * verifyEmailRequired and marketingConsentRequired carry emailVerificationRequired and
 * emailNotiOnRequired.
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

@StabilityInferred(parameters = 0)
class SetConnectResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetConnectResponse>() {
  /**
   * The positions here are the indices that selectName returns. They must stay in step with the
   * when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screeningList",
      "isAuthentic", "isCaptureWhitelisted", "user", "verifyEmailRequired",
      "marketingConsentRequired")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "screeningList")

  /**
   * One adapter serves all four Boolean properties; the name passed is only that of the first.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAuthentic")

  private val nullableMyProfileAdapter: JsonAdapter<MyProfile?> =
      moshi.adapter(MyProfile::class.java, emptySet(), "user")

  /**
   * Holds the reflective constructor once it has been found. A race between threads at worst
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SetConnectResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SetConnectResponse").append(')') }

  override fun fromJson(reader: JsonReader): SetConnectResponse {
    var screeningList: List<String>? = null
    var isAuthentic: Boolean? = null
    var isCaptureWhitelisted: Boolean? = null
    var user: MyProfile? = null
    var emailVerificationRequired: Boolean? = null
    var emailNotiOnRequired: Boolean? = null
    // Bit n is cleared when the key at options index n is read, even if its value is null, so
    // presence is tracked apart from nullness.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          screeningList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isAuthentic = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isCaptureWhitelisted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          user = nullableMyProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          emailVerificationRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          emailNotiOnRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, which means every key appeared. Example: a body with
    // only isAuthentic and user leaves -1 and 0xfffffffd and 0xfffffff7, which is 0xfffffff5, so
    // the reflective path runs and the other four properties take their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      return SetConnectResponse(
          screeningList = screeningList,
          isAuthentic = isAuthentic,
          isCaptureWhitelisted = isCaptureWhitelisted,
          user = user,
          emailVerificationRequired = emailVerificationRequired,
          emailNotiOnRequired = emailNotiOnRequired
      )
    }
    // The parameter types must follow the six properties in declaration order, then the int mask
    // and the marker type, or the lookup finds no constructor.
    val localConstructor: Constructor<SetConnectResponse> = this.constructorRef ?:
        SetConnectResponse::class.java.getDeclaredConstructor(List::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, MyProfile::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. Set bits in mask0 make the constructor ignore
    // the matching arguments in favour of defaults.
    return localConstructor.newInstance(
        screeningList,
        isAuthentic,
        isCaptureWhitelisted,
        user,
        emailVerificationRequired,
        emailNotiOnRequired,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetConnectResponse?) {
    // A null response cannot be written directly; callers that need null output must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters as well, so whether null entries appear depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("screeningList")
    nullableListOfStringAdapter.toJson(writer, value_.screeningList)
    writer.name("isAuthentic")
    nullableBooleanAdapter.toJson(writer, value_.isAuthentic)
    writer.name("isCaptureWhitelisted")
    nullableBooleanAdapter.toJson(writer, value_.isCaptureWhitelisted)
    writer.name("user")
    nullableMyProfileAdapter.toJson(writer, value_.user)
    writer.name("verifyEmailRequired")
    nullableBooleanAdapter.toJson(writer, value_.emailVerificationRequired)
    writer.name("marketingConsentRequired")
    nullableBooleanAdapter.toJson(writer, value_.emailNotiOnRequired)
    writer.endObject()
  }
}
