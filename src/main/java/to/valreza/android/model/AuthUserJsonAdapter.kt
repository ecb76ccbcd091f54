/*
 * Converts AuthUser to and from JSON objects with Moshi. Keys are matched through one prebuilt
 * options table, and each value is read with a type-specific adapter taken from the Moshi instance
 * when the adapter is built. Required fields are checked only after the whole object has been
 * read. A bit mask records which of the fourteen fields with Kotlin defaults were present, and that
 * mask decides whether the plain constructor or a defaults constructor found by reflection builds
 * the result; that constructor is cached across calls.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
 class AuthUserJsonAdapter(
 moshi: Moshi
) : JsonAdapter<AuthUser>() {
 /**
  * The index of each name here is the number selectName returns, so the order must match the when
  * branches in fromJson; a new field means appending a name here and adding a branch with that
  * index.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username",
      "name", "displayName", "profileUrl", "description", "isDefaultProfile", "locale",
      "email", "signUpStatus", "agencyCode", "country", "utmMedium", "kycVerified",
      "sensualContentsAllowed", "greetings", "activeIcon", "verifiedIconUrl", "currentIcon",
      "currentIconUrl", "isOfficialNotice", "subscriberCount", "followersCount", "followingCount")

 /**
  * Serves every required String field, not only uid; a JSON null comes back as null, which
  * fromJson turns into an error.
  */
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

 /**
  * Used for the optional String fields, where a JSON null is kept as null.
  */
 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileUrl")

 /**
  * Boolean::class.java is the primitive boolean type, and this adapter is used only for
  * isDefaultProfile.
  */
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDefaultProfile")

 /**
  * javaObjectType asks for the boxed Boolean, so kycVerified and sensualContentsAllowed can hold
  * null.
  */
 private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "kycVerified")

 /**
  * Holds the defaults constructor once reflection has found it. It is volatile so a value set by
  * one thread is seen by others, and it stays null until the first parse that misses a defaulted
  * field.
  */
 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "followersCount")

 private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "subscriberCount")

 @Volatile
 private var constructorRef: Constructor<AuthUser>? = null

 override fun toString(): String = buildString(30) {
 append("GeneratedJsonAdapter(").append("AuthUser").append(')')
 }

 /**
  * Keys may arrive in any order, and unknown ones are skipped; if a key repeats, the later value
  * replaces the earlier one. Each local stays null until its key is read, so null at the end means
  * the key was absent or, for nullable fields, explicitly null.
  */
 override fun fromJson(reader: JsonReader): AuthUser {
 var uid: String? = null
 var userType: String? = null
 var username: String? = null
 var name: String? = null
 var displayName: String? = null
 var profileUrl: String? = null
 var description: String? = null
 var isDefaultProfile: Boolean? = null
 var locale: String? = null
 var email: String? = null
 var signUpStatus: String? = null
 var agencyCode: String? = null
 var country: String? = null
 var utmMedium: String? = null
 var kycVerified: Boolean? = null
 var sensualContentsAllowed: Boolean? = null
 var greetings: String? = null
 var activeIcon: Boolean? = false
 var verifiedIconUrl: String? = null
 var currentIcon: String? = null
 var currentIconUrl: String? = null
 var isOfficialNotice: Boolean? = false
 var subscriberCount: Int? = null
 var followersCount: Int? = 0
 var followingCount: Int? = 0
 // mask0 starts with all 32 bits set, and bit n stands for constructor parameter n; clearing a bit
 // marks that the JSON supplied that field. Only bits 11 to 24 are ever cleared, for agencyCode
 // through followingCount.
 var mask0 = -1
 reader.beginObject()
 while (reader.hasNext()) {
      when (reader.selectName(options)) {
           0 -> {
                // A JSON null for a required field fails at once with unexpectedNull, while an
                // absent key is caught later by missingProperty.
                uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                     reader)
           }
           1 -> {
                userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                     "userType", reader)
           }
           2 -> {
                username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                     "username", reader)
           }
           3 -> {
                name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                     reader)
           }
           4 -> {
                displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                     "displayName", reader)
           }
           5 -> {
                // profileUrl, locale and email are nullable but have no defaults, so they touch no
                // mask bit and stay null when absent.
                profileUrl = nullableStringAdapter.fromJson(reader)
           }
           6 -> {
                description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                     "description", reader)
           }
           7 -> {
                isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultProfile",
                     "isDefaultProfile", reader)
           }
           8 -> {
                locale = nullableStringAdapter.fromJson(reader)
           }
           9 -> {
                email = nullableStringAdapter.fromJson(reader)
           }
           10 -> {
                signUpStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signUpStatus",
                     "signUpStatus", reader)
           }
           11 -> {
                agencyCode = nullableStringAdapter.fromJson(reader)
                // Bit 11 is cleared even when the value is JSON null, so an explicit null is
                // passed through instead of the default.
                mask0 = mask0 and (0xffffffff.toInt() xor 0b100000000000)
           }
           12 -> {
                country = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor 0b1000000000000)
           }
           13 -> {
                utmMedium = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor 0b10000000000000)
           }
           14 -> {
                kycVerified = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor 0b100000000000000)
           }
           15 -> {
                sensualContentsAllowed = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor 0b1000000000000000)
           }
           16 -> {
                greetings = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 16))
           }
           17 -> {
                activeIcon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeIcon", "activeIcon", reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 17))
           }
           18 -> {
                verifiedIconUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 18))
           }
           19 -> {
                currentIcon = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 19))
           }
           20 -> {
                currentIconUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 20))
           }
           21 -> {
                isOfficialNotice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOfficialNotice", "isOfficialNotice", reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 21))
           }
           22 -> {
                subscriberCount = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 22))
           }
           23 -> {
                followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount", "followersCount", reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 23))
           }
           24 -> {
                followingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingCount", "followingCount", reader)
                mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 24))
           }
           -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // selectName leaves an unmatched name unread, so both the name and its value are
                // consumed to bring the reader to the next key.
                reader.skipValue()
           }
      }
 }
 reader.endObject()
 // 0xfe0007ff is all bits set except 11 to 24, so this holds only when all fourteen defaulted fields
 // appeared. For example, with only agencyCode absent, bit 11 stays set, mask0 is 0xfe000fff and
 // the else branch runs.
 if (mask0 == 0xfe0007ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuthUser(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          userType = userType ?: throw Util.missingProperty("userType", "userType",
               reader),
          username = username ?: throw Util.missingProperty("username", "username",
               reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
              reader),
          profileUrl = profileUrl,
          description = description ?: throw Util.missingProperty("description",
               "description", reader),
          isDefaultProfile = isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile",
               "isDefaultProfile", reader),
          locale = locale,
          email = email,
          signUpStatus = signUpStatus ?: throw Util.missingProperty("signUpStatus",
               "signUpStatus", reader),
          agencyCode = agencyCode,
          country = country,
          utmMedium = utmMedium,
          kycVerified = kycVerified,
          sensualContentsAllowed = sensualContentsAllowed,
          greetings = greetings,
          activeIcon = activeIcon!!,
          verifiedIconUrl = verifiedIconUrl,
          currentIcon = currentIcon,
          currentIconUrl = currentIconUrl,
          isOfficialNotice = isOfficialNotice!!,
          subscriberCount = subscriberCount,
          followersCount = followersCount!!,
          followingCount = followingCount!!
      )
 } else {
      // The parameter list is the twenty-five fields in order, then the Int mask and the marker type
      // that Kotlin's defaults constructor takes; it is looked up on first need and reused by
      // later calls.
      val localConstructor = this.constructorRef ?:
      AuthUser::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
               this.constructorRef = it
          }

      // Set mask bits make the constructor use the Kotlin default for those parameters and ignore
      // the null passed in, and the final null fills the marker slot. Required fields are still
      // checked here before the call.
      return localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          userType ?: throw Util.missingProperty("userType", "userType", reader),
          username ?: throw Util.missingProperty("username", "username", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          profileUrl,
          description ?: throw Util.missingProperty("description", "description", reader),
          isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile", "isDefaultProfile", reader),
          locale,
          email,
          signUpStatus ?: throw Util.missingProperty("signUpStatus", "signUpStatus", reader),
          agencyCode,
          country,
          utmMedium,
          kycVerified,
          sensualContentsAllowed,
          greetings,
          activeIcon,
          verifiedIconUrl,
          currentIcon,
          currentIconUrl,
          isOfficialNotice,
          subscriberCount,
          followersCount,
          followingCount,
          mask0,
          null
      )
 }
 }

 /**
  * Writes all twenty-five keys in a fixed order whatever their values; nullable fields go through the
  * nullable adapters, so a null value is handed to the writer rather than skipped here.
  */
 override fun toJson(writer: JsonWriter, value_: AuthUser?) {
 if (value_ == null) {
     // A null root object is rejected rather than written as JSON null.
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
 writer.name("locale")
 nullableStringAdapter.toJson(writer, value_.locale)
 writer.name("email")
 nullableStringAdapter.toJson(writer, value_.email)
 writer.name("signUpStatus")
 stringAdapter.toJson(writer, value_.signUpStatus)
 writer.name("agencyCode")
 nullableStringAdapter.toJson(writer, value_.agencyCode)
 writer.name("country")
 nullableStringAdapter.toJson(writer, value_.country)
 writer.name("utmMedium")
 nullableStringAdapter.toJson(writer, value_.utmMedium)
 writer.name("kycVerified")
 nullableBooleanAdapter.toJson(writer, value_.kycVerified)
 writer.name("sensualContentsAllowed")
 nullableBooleanAdapter.toJson(writer, value_.sensualContentsAllowed)
 writer.name("greetings")
 nullableStringAdapter.toJson(writer, value_.greetings)
 writer.name("activeIcon")
 booleanAdapter.toJson(writer, value_.activeIcon)
 writer.name("verifiedIconUrl")
 nullableStringAdapter.toJson(writer, value_.verifiedIconUrl)
 writer.name("currentIcon")
 nullableStringAdapter.toJson(writer, value_.currentIcon)
 writer.name("currentIconUrl")
 nullableStringAdapter.toJson(writer, value_.currentIconUrl)
 writer.name("isOfficialNotice")
 booleanAdapter.toJson(writer, value_.isOfficialNotice)
 writer.name("subscriberCount")
 nullableIntAdapter.toJson(writer, value_.subscriberCount)
 writer.name("followersCount")
 intAdapter.toJson(writer, value_.followersCount)
 writer.name("followingCount")
 intAdapter.toJson(writer, value_.followingCount)
 writer.endObject()
 }
}
