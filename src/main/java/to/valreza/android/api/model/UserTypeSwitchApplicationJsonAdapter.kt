/*
 * Converts UserTypeSwitchApplication to and from a JSON object with eleven named properties, using
 * delegate adapters taken once from the supplied Moshi. Reading puts each property into a local
 * and rejects explicit nulls for required properties as they arrive. After the object closes, it
 * calls the constructor directly, or calls the defaults constructor through reflection with a bit
 * mask when agencyCode or accSnsList was absent. Writing always emits every property in one fixed
 * order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

/**
 * ```
 * val uid: String,
 * val username: String?,
 * val name: String,
 * val gender: String?,
 * val locale: String,
 * val userType: String,
 * val agencyCode: String?,
 * val applicationStatus: String,
 * val updatedAt: Instant,
 * val createdAt: Instant,
 * val accSnsList: List&lt;SnsAccountItem&gt;?
 * ```
 * */
class UserTypeSwitchApplicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTypeSwitchApplication>() {
  /**
   * selectName returns a name's position in this list, so this order must match the numbered
   * branches in fromJson; a name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "username", "name",
      "gender", "locale", "userType", "agencyCode", "applicationStatus", "updatedAt", "createdAt",
      "accSnsList")

  /**
   * Shared by every non-null String property, not only uid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Shared by username, gender and agencyCode; null results are kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "updatedAt")

  /**
   * Built as a parameterized List type, so each element is read as SnsAccountItem.
   */
  private val nullableListOfSnsAccountItemAdapter:
      JsonAdapter<List<SnsAccountItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SnsAccountItem::class.java), emptySet(), "accSnsList")

  /**
   * Holds the defaults constructor after its first lookup; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserTypeSwitchApplication>? = null

  /**
   * If a name appears twice, the later value wins because each branch overwrites its local.
   */
  override fun fromJson(reader: JsonReader): UserTypeSwitchApplication {
    // Bits cleared here mark the parameters with defaults that were present in the JSON
    var mask = -1
    // After the loop, a null local means the name was absent, or, for nullable properties, absent
    // or explicitly null.
    var uid: String? = null
    var username: String? = null
    var name: String? = null
    var gender: String? = null
    var locale: String? = null
    var userType: String? = null
    var agencyCode: String? = null
    var applicationStatus: String? = null
    var updatedAt: Instant? = null
    var createdAt: Instant? = null
    var accSnsList: List<SnsAccountItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so unknown
          // properties are ignored.
          reader.skipValue()
        }

        // An explicit null for a required property fails here; an absent one fails later through
        // missingProperty.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)

        // Nullable properties without a mask bit take null whether absent or null.
        1 -> username = nullableStringAdapter.fromJson(reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        3 -> gender = nullableStringAdapter.fromJson(reader)

        4 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
            reader)

        5 -> userType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userType", "userType", reader)

        6 -> {
          agencyCode = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so null overrides the constructor
          // default; bit 10 works the same way for accSnsList.
          mask = mask and (1 shl 6).inv()
        }

        7 -> applicationStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("applicationStatus", "applicationStatus", reader)

        8 -> updatedAt = instantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedAt", "updatedAt", reader)

        9 -> createdAt = instantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)

        10 -> {
          accSnsList = nullableListOfSnsAccountItemAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // Example: both present gives mask = ~(64 or 1024) = -1089, and the plain constructor runs.
    // With accSnsList missing, mask = ~64 = -65; bit 10 stays set, and the reflective path runs.
    if (mask == ((1 shl 6) or (1 shl 10)).inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserTypeSwitchApplication(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          username = username,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          gender = gender,
          locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
          userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
          agencyCode = agencyCode,
          applicationStatus = applicationStatus ?: throw
              Util.missingProperty("applicationStatus", "applicationStatus", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          accSnsList = accSnsList)
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<UserTypeSwitchApplication> = this.constructorRef
        ?: UserTypeSwitchApplication::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Instant::class.java,
            Instant::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set bit makes Kotlin substitute that parameter's default, so a null passed for an absent
    // agencyCode or accSnsList is ignored.
    return localConstructor.newInstance(
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        username,
        name ?: throw Util.missingProperty("name", "name", reader),
        gender,
        locale ?: throw Util.missingProperty("locale", "locale", reader),
        userType ?: throw Util.missingProperty("userType", "userType", reader),
        agencyCode,
        applicationStatus ?: throw
            Util.missingProperty("applicationStatus", "applicationStatus", reader),
        updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        accSnsList,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: UserTypeSwitchApplication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are still named. Whether a null one appears in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("agencyCode")
    nullableStringAdapter.toJson(writer, value_.agencyCode)
    writer.name("applicationStatus")
    stringAdapter.toJson(writer, value_.applicationStatus)
    writer.name("updatedAt")
    instantAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("accSnsList")
    nullableListOfSnsAccountItemAdapter.toJson(writer, value_.accSnsList)
    writer.endObject()
  }

  /**
   * A label for debugging only; it does not affect parsing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(UserTypeSwitchApplication)"
}
