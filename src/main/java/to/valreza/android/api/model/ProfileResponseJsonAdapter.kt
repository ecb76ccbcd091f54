/*
 * Converts ProfileResponse objects to and from JSON with Moshi, using delegate adapters that are
 * built once from the supplied Moshi instance. fromJson gathers each of the fifteen known keys
 * into a local variable and records in a bitmask which optional fields appeared. It then builds
 * the object in one of two ways: with a direct constructor call when every optional field was
 * present, or otherwise with a constructor found by reflection that takes the mask and is cached
 * in constructorRef. toJson writes the same keys back in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor this adapter holds no mutable state, so one instance can serve
 * repeated reads and writes.
 */
@StabilityInferred(parameters = 0)
class ProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {
  /**
   * selectName returns a position in this list, and the when branches and mask bits in fromJson
   * depend on these positions. Adding or reordering keys means renumbering both of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username",
      "name", "displayName", "profileUrl", "description", "isDefaultProfile", "locale",
      "isSexualCeleb", "sexualLevel", "deleted", "isBirthDayToday", "shouldAddAILabelOnProfile",
      "profileImageDecoration")

  /**
   * This one adapter is shared by every non-null String field, not only uid. The trailing name
   * only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultProfile")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sexualLevel")

  /**
   * Uses the boxed Boolean type so that null can be represented. It serves both isBirthDayToday
   * and shouldAddAILabelOnProfile.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isBirthdayToday")

  private val nullableProfileImageDecorationResponseAdapter:
      JsonAdapter<ProfileImageDecorationResponse?> =
      moshi.adapter(ProfileImageDecorationResponse::class.java, emptySet(),
      "profileImageDecoration")

  @Volatile
  private var constructorRef: Constructor<ProfileResponse>? = null

  /**
   * The capacity of 37 is exactly the length of "GeneratedJsonAdapter(ProfileResponse)": 21 + 15 +
   * 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProfileResponse {
    var uid: String? = null
    var userType: String? = null
    var username: String? = null
    var name: String? = null
    var displayName: String? = null
    var profileUrl: String? = null
    var description: String? = null
    var isDefaultProfile: Boolean? = null
    var locale: String? = null
    var isSexualCeleb: Boolean? = null
    var sexualLevel: Int? = null
    var deleted: Boolean? = null
    var isBirthdayToday: Boolean? = null
    var isAiLabelVisible: Boolean? = null
    var profileImageDecoration: ProfileImageDecorationResponse? = null
    // Starts with all bits set. Reading an optional field clears the bit at that field's
    // constructor position: 5, 12, 13 or 14. A bit that is still set later marks a field the JSON
    // never supplied.
    var mask0 = -1
    reader.beginObject()
    // Key order in the JSON does not matter, and a key that repeats simply overwrites the earlier
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, an explicit JSON null throws at once. A missing key is caught only
        // after the whole object has been read.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> userType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userType", "userType", reader)
        2 -> username = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        3 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        4 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        5 -> {
          profileUrl = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit. The field then becomes null instead of taking
          // whatever default the constructor would give it.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        7 -> isDefaultProfile = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
        8 -> locale = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locale", "locale", reader)
        9 -> isSexualCeleb = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isSexualCeleb", "isSexualCeleb", reader)
        10 -> sexualLevel = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sexualLevel", "sexualLevel", reader)
        11 -> deleted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deleted", "deleted", reader)
        12 -> {
          isBirthdayToday = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          isAiLabelVisible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          profileImageDecoration = nullableProfileImageDecorationResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        -1 -> {
          // Keys not found in options are skipped along with their values, so payloads that carry
          // extra keys still parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8fdf is -1 with bits 0x20, 0x1000, 0x2000 and 0x4000 cleared, meaning all four
    // optional keys were read. For example, if only profileImageDecoration is missing, mask0 is
    // 0xffffcfdf, so control falls to the reflective branch.
    if (mask0 == 0xffff8fdf.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ProfileResponse(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        profileUrl = profileUrl,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        isDefaultProfile = isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile",
            "isDefaultProfile", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        isSexualCeleb = isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb",
            "isSexualCeleb", reader),
        sexualLevel = sexualLevel ?: throw Util.missingProperty("sexualLevel", "sexualLevel",
            reader),
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        isBirthdayToday = isBirthdayToday,
        isAiLabelVisible = isAiLabelVisible,
        profileImageDecoration = profileImageDecoration,
      )
    } else {
      // Looks up a constructor that takes the fifteen field types, then an int mask, then a Util.DEFAULT_CONSTRUCTOR_MARKER
      // parameter. This is the shape Kotlin emits for constructors with default arguments, where
      // each set mask bit selects that parameter's default.
      val localConstructor = constructorRef ?:
          ProfileResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          ProfileImageDecorationResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Required fields are checked for null in the same way as on the direct path. mask0 tells
      // the constructor which optional arguments to replace with defaults, and the trailing null
      // fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        userType ?: throw Util.missingProperty("userType", "userType", reader),
        username ?: throw Util.missingProperty("username", "username", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        profileUrl,
        description ?: throw Util.missingProperty("description", "description", reader),
        isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile", "isDefaultProfile",
            reader),
        locale ?: throw Util.missingProperty("locale", "locale", reader),
        isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),
        sexualLevel ?: throw Util.missingProperty("sexualLevel", "sexualLevel", reader),
        deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        isBirthdayToday,
        isAiLabelVisible,
        profileImageDecoration,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
    // Nullable values have to go through a nullSafe wrapper, because this adapter refuses null
    // outright.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written in the same order. For the nullable fields, Moshi's JsonWriter
    // drops a name whose value is null unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("userType")
    stringAdapter.toJson(writer, value.userType)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value.profileUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("isDefaultProfile")
    booleanAdapter.toJson(writer, value.isDefaultProfile)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("isSexualCeleb")
    booleanAdapter.toJson(writer, value.isSexualCeleb)
    writer.name("sexualLevel")
    intAdapter.toJson(writer, value.sexualLevel)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    // The JSON key spellings differ from the property names here and on the following key, and
    // they must match the entries in options so that a written object reads back the same.
    writer.name("isBirthDayToday")
    nullableBooleanAdapter.toJson(writer, value.isBirthdayToday)
    writer.name("shouldAddAILabelOnProfile")
    nullableBooleanAdapter.toJson(writer, value.isAiLabelVisible)
    writer.name("profileImageDecoration")
    nullableProfileImageDecorationResponseAdapter.toJson(writer, value.profileImageDecoration)
    writer.endObject()
  }
}
