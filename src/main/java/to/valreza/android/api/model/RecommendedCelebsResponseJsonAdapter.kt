/*
 * Converts RecommendedCelebsResponse to and from JSON with Moshi, handing each field to a per-type
 * adapter taken from the Moshi instance at construction. Reading walks the object once, matches
 * names against a fixed option table, and keeps values in locals. It also tracks in a bit mask
 * which of the four defaulted properties appeared. If all four appeared it calls the primary
 * constructor; otherwise it calls the synthetic defaults constructor by reflection, passing the
 * mask so the class's own defaults fill the gaps. Writing emits all fourteen properties in a fixed
 * order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RecommendedCelebsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendedCelebsResponse>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the case
   * numbers in fromJson; inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username",
      "name", "displayName", "profileUrl", "description", "isDefaultProfile", "followCnt", "locale",
      "deleted", "isSexualCeleb", "isBirthDayToday", "profileImageDecoration")

  /**
   * Shared by every required string field; the callers turn a null result into an unexpectedNull
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Used for profileUrl and locale, which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultProfile")

  /**
   * javaObjectType requests the boxed Integer so followCnt can hold null; the Boolean adapter
   * below does the same for isBirthDayToday.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "followCnt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBirthdayToday")

  private val nullableProfileImageDecorationResponseAdapter:
      JsonAdapter<ProfileImageDecorationResponse?> =
      moshi.adapter(ProfileImageDecorationResponse::class.java, emptySet(),
      "profileImageDecoration")

  @Volatile
  private var constructorRef: Constructor<RecommendedCelebsResponse>? = null

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecommendedCelebsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecommendedCelebsResponse {
    // Primitive local starting at false because the defaults constructor takes a primitive boolean
    // here; when the name is absent its mask bit stays set and the class default replaces this
    // false.
    var deleted: Boolean = false
    reader.beginObject()
    // All bits set means every defaulted property is still missing; bits 9, 10, 12 and 13 are
    // cleared when locale, deleted, isBirthDayToday and profileImageDecoration are read, each bit
    // number being that parameter's position in the constructor.
    var mask = -1
    var isDefaultProfile: Boolean? = null
    var uid: String? = null
    var userType: String? = null
    var username: String? = null
    var name: String? = null
    var displayName: String? = null
    var profileUrl: String? = null
    var description: String? = null
    var isSexualCeleb: Boolean? = null
    var followCnt: Int? = null
    var locale: String? = null
    var isBirthDayToday: Boolean? = null
    var profileImageDecoration: ProfileImageDecorationResponse? = null
    // A repeated name overwrites the earlier value; names not in options are skipped along with
    // their values, so extra fields never fail the parse.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails here with unexpectedNull, whereas an absent
          // field fails only after the object closes, with missingProperty.
          uid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uid", "uid", reader)
        }
        1 -> {
          userType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userType", "userType", reader)
        }
        2 -> {
          username = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("username", "username", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayName", "displayName", reader)
        }
        5 -> {
          profileUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        7 -> {
          isDefaultProfile = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
        }
        8 -> {
          followCnt = nullableIntAdapter.fromJson(reader)
        }
        9 -> {
          // An explicit JSON null still clears the bit, so locale becomes null rather than taking
          // the class default.
          locale = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          deleted = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deleted", "deleted", reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          isSexualCeleb = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSexualCeleb", "isSexualCeleb", reader)
        }
        12 -> {
          isBirthDayToday = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          profileImageDecoration = nullableProfileImageDecorationResponseAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // -13825 is ~0x3600, that is -1 with exactly bits 9, 10, 12 and 13 cleared, so all four
    // defaulted names appeared. Example: JSON lacking only deleted leaves the mask at -12801, so
    // this branch is skipped and the reflective path runs.
    if (mask == -13825) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendedCelebsResponse(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw
            Util.missingProperty("displayName", "displayName", reader),
        profileUrl = profileUrl,
        description = description ?: throw
            Util.missingProperty("description", "description", reader),
        isDefaultProfile = isDefaultProfile ?: throw
            Util.missingProperty("isDefaultProfile", "isDefaultProfile", reader),
        followCnt = followCnt, locale = locale,
        deleted = deleted,
        isSexualCeleb = isSexualCeleb ?: throw
            Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),
        isBirthdayToday = isBirthDayToday,
        profileImageDecoration = profileImageDecoration
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<RecommendedCelebsResponse> =
        this.constructorRef ?: RecommendedCelebsResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, ProfileImageDecorationResponse::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order, then the mask and null for the marker;
    // absent defaulted values go in as their null or false placeholders and are replaced according
    // to the set bits. Required fields are still checked, so a missing uid throws on this path
    // too.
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
        followCnt,
        locale,
        deleted,
        isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),
        isBirthDayToday,
        profileImageDecoration,
        mask,
        null
    )
  }

  /**
   * Every property is written under its JSON name with the same adapters used for reading; the
   * isBirthDayToday key matches the reading option, so the output parses back.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendedCelebsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("followCnt")
    nullableIntAdapter.toJson(writer, value_.followCnt)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("isSexualCeleb")
    booleanAdapter.toJson(writer, value_.isSexualCeleb)
    writer.name("isBirthDayToday")
    nullableBooleanAdapter.toJson(writer, value_.isBirthdayToday)
    writer.name("profileImageDecoration")
    nullableProfileImageDecorationResponseAdapter.toJson(writer, value_.profileImageDecoration)
    writer.endObject()
  }
}
