/*
 * Converts Profile objects to and from JSON with Moshi. Each of sixteen named keys is read into a
 * local variable, and a Profile is built once the whole object has been read. The nested adapters
 * created in the constructor handle each value type, and options fixes the key order that
 * selectName indexes into. fromJson records in a bit mask which keys with defaults appeared. When
 * all of them did, it calls the Profile constructor directly; otherwise it calls a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes every key in that
 * same order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import org.threeten.bp.Instant
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * All fields are set when the adapter is built from its Moshi instance, and only constructorRef
 * changes afterwards.
 */
@StabilityInferred(parameters = 0)
class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * The position of a name in this list is the index selectName returns, so the cases in fromJson
   * must follow this order. A new key has to be added here, in fromJson and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username",
      "name", "displayName", "profileUrl", "description", "isDefaultProfile", "locale",
      "isSexualCeleb", "deleted", "updatedAt", "sexualLevel", "isBirthDayToday",
      "shouldAddAILabelOnProfile", "profileImageBadgeIconUrl")

  /**
   * The trailing string in these adapter lookups only names the property in error messages, and no
   * qualifier annotations are requested.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultProfile")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "updatedAt")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read and written.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sexualLevel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBirthdayToday")

  /**
   * Volatile makes a constructor found by one thread visible to others. Two first calls may each
   * look it up, and the later write replaces it with an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  /**
   * The capacity 29 is the exact length of the result: 21 characters of prefix, 7 for Profile and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }

  /**
   * Explicit null for a required key throws unexpectedNull at once. An absent required key throws
   * missingProperty only after the whole object has been read. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): Profile {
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
    // This starts at false rather than null, so a missing key still leaves a non-null value. The
    // defaults constructor ignores that value while bit 10 stays set.
    var deleted: Boolean? = false
    var updatedAt: Instant? = null
    var sexualLevel: Int? = null
    var isBirthdayToday: Boolean? = null
    var shouldAddAILabelOnProfile: Boolean? = null
    var profileImageBadgeIconUrl: String? = null
    // A cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "userType", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        // profileUrl accepts explicit null and has no mask bit, so an absent key passes null
        // rather than a default.
        5 -> profileUrl = nullableStringAdapter.fromJson(reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        7 -> isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isDefaultProfile", "isDefaultProfile", reader)
        8 -> {
          locale = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces
          // locale's default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> isSexualCeleb = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSexualCeleb", "isSexualCeleb", reader)
        10 -> {
          deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
              "deleted", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          sexualLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isBirthdayToday = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          shouldAddAILabelOnProfile = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          profileImageBadgeIconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // selectName returns -1 for a name not in options, so both the name and its value are
          // dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff02ff has bits 8 and 10 to 15 clear and every other bit set, so equality means every
    // key with a default appeared. For example, JSON lacking only "locale" leaves bit 8 set, mask0
    // becomes 0xffff03ff, and the reflective branch runs.
    if (mask0 == 0xffff02ff.toInt()) {
      // deleted!! and the updatedAt cast cannot fail here, because bits 10 and 11 are cleared only
      // after a non-null read. The JSON key shouldAddAILabelOnProfile fills the isAiLabelVisible
      // property.
      return Profile(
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
          locale = locale,
          isSexualCeleb = isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb",
              "isSexualCeleb", reader),
          deleted = deleted!!,
          updatedAt = updatedAt as Instant,
          sexualLevel = sexualLevel,
          isBirthdayToday = isBirthdayToday,
          isAiLabelVisible = shouldAddAILabelOnProfile,
          profileImageBadgeIconUrl = profileImageBadgeIconUrl)
    } else {
      // Some properties were absent: let the synthetic defaults constructor fill them in.
      val localConstructor: Constructor<Profile> = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Instant::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The reflective lookup runs once per adapter and is then reused. Its parameter list is
          // the sixteen properties, then an int mask, then the marker type.
          this.constructorRef = it }
      // A set bit in mask0 tells the defaults constructor to replace that argument with its
      // default. The trailing null fills the marker parameter. Required values are still checked
      // for presence before the call.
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
          locale,
          isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),
          deleted,
          updatedAt,
          sexualLevel,
          isBirthdayToday,
          shouldAddAILabelOnProfile,
          profileImageBadgeIconUrl,
          mask0,
          null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Profile?) {
    // A null value is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order with the spellings fromJson expects. A written Profile
    // therefore reads back with every key that has a default present, and takes the direct
    // constructor path.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value_.profileUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("isDefaultProfile")
    booleanAdapter.toJson(writer, value_.isDefaultProfile)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("isSexualCeleb")
    booleanAdapter.toJson(writer, value_.isSexualCeleb)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("updatedAt")
    instantAdapter.toJson(writer, value_.updatedAt)
    writer.name("sexualLevel")
    nullableIntAdapter.toJson(writer, value_.sexualLevel)
    writer.name("isBirthDayToday")
    nullableBooleanAdapter.toJson(writer, value_.isBirthdayToday)
    writer.name("shouldAddAILabelOnProfile")
    // isAiLabelVisible is written under the shouldAddAILabelOnProfile key, matching index 14 in
    // fromJson.
    nullableBooleanAdapter.toJson(writer, value_.isAiLabelVisible)
    writer.name("profileImageBadgeIconUrl")
    nullableStringAdapter.toJson(writer, value_.profileImageBadgeIconUrl)
    writer.endObject()
  }
}
