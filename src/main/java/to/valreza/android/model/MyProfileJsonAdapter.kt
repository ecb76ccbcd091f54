/*
 * Converts MyProfile to and from JSON objects with Moshi. Reading matches each key against a fixed
 * option table and stores the value in a local. For each property that has a default, it also
 * clears a bit in one of two int masks when that key is actually seen. After the object closes,
 * the masks decide which constructor builds the result. If every such key was present, the primary
 * constructor is called directly. Otherwise a cached reflective lookup finds the constructor that
 * also takes the masks, and Kotlin fills in declared defaults for absent keys. Writing emits every
 * property in a fixed order, under the same keys reading accepts.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProfileLink
import to.valreza.android.api.model.SnsAccountItem

/**
 * Holds one delegate adapter per value shape. Each is obtained from the Moshi instance once, at
 * construction, and reused on every call.
 */
@StabilityInferred(parameters = 0)
class MyProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyProfile>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and both the when
   * branches and the mask bit positions in fromJson depend on it. Inserting a key therefore shifts
   * every later branch. Several keys differ from the property names, for example birthDay for
   * birthday and membershipPriceUpperLimit for membershipPlanPriceUpperLimit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username",
      "name", "displayName", "profileUrl", "description", "isDefaultProfile", "locale",
      "isUsernameChanged", "email", "gender", "birthDay", "links", "agencyCode", "country",
      "isSexualCeleb", "membershipPriceUpperLimit", "sexualLevel", "createdAt",
      "hasBirthdayChanged", "birthdayAsPublic", "isBirthDayToday", "accFbId", "accFbName",
      "accInstaUid", "accInstaUsername", "accYoutubeUid", "accYoutubeChannelTitle", "accTwitchUid",
      "accTwitchName", "accAftvUsername", "accTwitterId", "accSnsList", "utm_medium",
      "kycVerified", "sensualContentsAllowed")

  /**
   * Shared by all non-null String properties. A JSON null read through it comes back as null, and
   * the caller turns that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultProfile")

  /**
   * Used for every optional String property, so an explicit JSON null is accepted and stored as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locale")

  private val nullableListOfProfileLinkAdapter: JsonAdapter<List<ProfileLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileLink::class.java),
      emptySet(), "links")

  /**
   * javaObjectType requests the boxed Double so the adapter can carry null; the boxed Int and
   * Boolean adapters below do the same.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "membershipPlanPriceUpperLimit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sexualLevel")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBirthdayChanged")

  private val nullableListOfSnsAccountItemAdapter: JsonAdapter<List<SnsAccountItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SnsAccountItem::class.java),
      emptySet(), "accSnsList")

  /**
   * Caches the reflective lookup of the defaults constructor. Volatile makes a value stored by one
   * thread visible to others. Two racing threads may both look it up, but they store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MyProfile>? = null

  /**
   * The 31 is only a capacity hint for the builder.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MyProfile").append(')') }

  /**
   * Reads one JSON object and fails on a null or missing required property. Optional properties
   * may be absent or null.
   */
  override fun fromJson(reader: JsonReader): MyProfile {
    // Both masks start with every bit set. Reading a defaultable property clears the bit at its
    // parameter position: mask0 covers positions 0 to 31 and mask1 covers positions 32 onward. A
    // bit still set later tells the defaults constructor to use the declared default for that
    // parameter.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // Every value starts as null. After the loop, null means the key was absent or, for optional
    // properties, explicitly null.
    var uid: String? = null
    var userType: String? = null
    var username: String? = null
    var name: String? = null
    var displayName: String? = null
    var profileUrl: String? = null
    var description: String? = null
    var isDefaultProfile: Boolean? = null
    var locale: String? = null
    var isUsernameChanged: Boolean? = null
    var email: String? = null
    var gender: String? = null
    var birthday: String? = null
    var links: List<ProfileLink>? = null
    var agencyCode: String? = null
    var country: String? = null
    var isSexualCeleb: Boolean? = null
    var membershipPlanPriceUpperLimit: Double? = null
    var sexualLevel: Int? = null
    var createdAt: Instant? = null
    var hasBirthdayChanged: Boolean? = null
    var isBirthdayPublic: Boolean? = null
    var isBirthdayToday: Boolean? = null
    var accFbId: String? = null
    var accFbName: String? = null
    var accInstaUid: String? = null
    var accInstaUsername: String? = null
    var accYoutubeUid: String? = null
    var accYoutubeChannelTitle: String? = null
    var accTwitchUid: String? = null
    var accTwitchName: String? = null
    var accAftvUsername: String? = null
    var accTwitterId: String? = null
    var accSnsList: List<SnsAccountItem>? = null
    var utmMedium: String? = null
    var kycVerified: Boolean? = null
    var sensualContentsAllowed: Boolean? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays.
          reader.skipName()
          reader.skipValue()
        }
        // Required String: an explicit JSON null fails right here with unexpectedNull. An absent
        // key is caught only after the loop, with missingProperty.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "userType", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayName", "displayName", reader)
        5 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl",
            "profileUrl", reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        7 -> isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
        8 -> {
          locale = nullableStringAdapter.fromJson(reader)
          // Clears bit 8, the position of locale, since 0xfffffeff has only that bit off. Even an
          // explicit null clears it, so null is passed on rather than the declared default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> isUsernameChanged = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isUsernameChanged", "isUsernameChanged", reader)
        // email, gender, birthday and links clear no mask bit, so an absent key and an explicit
        // null both end up as null in the object.
        10 -> email = nullableStringAdapter.fromJson(reader)
        11 -> gender = nullableStringAdapter.fromJson(reader)
        12 -> birthday = nullableStringAdapter.fromJson(reader)
        13 -> links = nullableListOfProfileLinkAdapter.fromJson(reader)
        14 -> {
          agencyCode = nullableStringAdapter.fromJson(reader)
          // 0xffffbfff clears bit 14, matching agencyCode's position; country below clears bit 15
          // the same way.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isSexualCeleb = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSexualCeleb", "isSexualCeleb", reader)
        }
        17 -> {
          membershipPlanPriceUpperLimit = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          sexualLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        // createdAt is required, so a JSON null is rejected just like the required Strings and
        // Booleans.
        19 -> createdAt = instantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
        20 -> {
          hasBirthdayChanged = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isBirthdayPublic = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          isBirthdayToday = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> accFbId = nullableStringAdapter.fromJson(reader)
        24 -> accFbName = nullableStringAdapter.fromJson(reader)
        25 -> accInstaUid = nullableStringAdapter.fromJson(reader)
        26 -> accInstaUsername = nullableStringAdapter.fromJson(reader)
        27 -> accYoutubeUid = nullableStringAdapter.fromJson(reader)
        28 -> accYoutubeChannelTitle = nullableStringAdapter.fromJson(reader)
        29 -> accTwitchUid = nullableStringAdapter.fromJson(reader)
        30 -> accTwitchName = nullableStringAdapter.fromJson(reader)
        31 -> accAftvUsername = nullableStringAdapter.fromJson(reader)
        32 -> {
          accTwitterId = nullableStringAdapter.fromJson(reader)
          // Bit 0 of mask1 stands for parameter 32, so accTwitterId through sensualContentsAllowed
          // use bits 0 to 4.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          accSnsList = nullableListOfSnsAccountItemAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          utmMedium = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          kycVerified = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          sensualContentsAllowed = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace before any required-property check, so a malformed object fails
    // here before any missingProperty error.
    reader.endObject()
    // Takes the direct constructor only when every defaultable key was seen. 0xff893eff is all
    // ones with bits 8, 14, 15, 17, 18, 20, 21 and 22 cleared, and 0xffffffe0 has bits 0 to 4
    // cleared. Example: JSON without country leaves bit 15 set, so mask0 ends as 0xff89beff and
    // the defaults path runs.
    return if (mask0 == 0xff893eff.toInt() && mask1 == 0xffffffe0.toInt()) {
      MyProfile(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        isDefaultProfile = isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile",
            "isDefaultProfile", reader),
        locale = locale,
        isUsernameChanged = isUsernameChanged ?: throw
            Util.missingProperty("isUsernameChanged", "isUsernameChanged", reader),
        email = email,
        gender = gender,
        birthday = birthday,
        links = links,
        agencyCode = agencyCode,
        country = country,
        isSexualCeleb = isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb",
            "isSexualCeleb", reader),
        membershipPlanPriceUpperLimit = membershipPlanPriceUpperLimit,
        sexualLevel = sexualLevel,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        hasBirthdayChanged = hasBirthdayChanged,
        isBirthdayPublic = isBirthdayPublic,
        isBirthdayToday = isBirthdayToday,
        accFbId = accFbId,
        accFbName = accFbName,
        accInstaUid = accInstaUid,
        accInstaUsername = accInstaUsername,
        accYoutubeUid = accYoutubeUid,
        accYoutubeChannelTitle = accYoutubeChannelTitle,
        accTwitchUid = accTwitchUid,
        accTwitchName = accTwitchName,
        accAftvUsername = accAftvUsername,
        accTwitterId = accTwitterId,
        accSnsList = accSnsList,
        utmMedium = utmMedium,
        kycVerified = kycVerified,
        sensualContentsAllowed = sensualContentsAllowed
      )
    } else {
      // The parameter types mirror MyProfile's constructor parameters, followed by two Ints for
      // the masks and the marker type. Non-null Booleans are primitive and nullable ones are
      // boxed. If MyProfile's parameters change without this list matching, getDeclaredConstructor
      // throws NoSuchMethodException.
      val localConstructor: Constructor<MyProfile> = this.constructorRef ?:
          MyProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Double::class.javaObjectType, Int::class.javaObjectType, Instant::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored so later reads that need defaults skip the reflective lookup.
              this.constructorRef = it }
      // Arguments follow the same order, and absent required properties still fail. The trailing
      // null fills the marker slot. For each parameter whose mask bit is still set, the passed
      // null is ignored and the declared default is used.
      localConstructor.newInstance(
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        userType ?: throw Util.missingProperty("userType", "userType", reader),
        username ?: throw Util.missingProperty("username", "username", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        isDefaultProfile ?: throw Util.missingProperty("isDefaultProfile", "isDefaultProfile",
            reader),
        locale,
        isUsernameChanged ?: throw Util.missingProperty("isUsernameChanged", "isUsernameChanged",
            reader),
        email,
        gender,
        birthday,
        links,
        agencyCode,
        country,
        isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),
        membershipPlanPriceUpperLimit,
        sexualLevel,
        createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        hasBirthdayChanged,
        isBirthdayPublic,
        isBirthdayToday,
        accFbId,
        accFbName,
        accInstaUid,
        accInstaUsername,
        accYoutubeUid,
        accYoutubeChannelTitle,
        accTwitchUid,
        accTwitchName,
        accAftvUsername,
        accTwitterId,
        accSnsList,
        utmMedium,
        kycVerified,
        sensualContentsAllowed,
        mask0,
        mask1,
        null
      )
    }
  }

  /**
   * Writes one MyProfile as a JSON object, with keys in the same order as the option table.
   */
  override fun toJson(writer: JsonWriter, value_: MyProfile?) {
    // A null MyProfile is rejected here. Wrapping the adapter with nullSafe() writes JSON null
    // instead.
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
    stringAdapter.toJson(writer, value_.profileUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("isDefaultProfile")
    booleanAdapter.toJson(writer, value_.isDefaultProfile)
    writer.name("locale")
    // Whether a name followed by a null value reaches the output depends on the writer's
    // serializeNulls setting. With it off, null optional properties are dropped, and a later
    // fromJson applies their declared defaults instead.
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("isUsernameChanged")
    booleanAdapter.toJson(writer, value_.isUsernameChanged)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    // Written as birthDay to match the key fromJson recognizes at index 12, not the property name.
    writer.name("birthDay")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("links")
    nullableListOfProfileLinkAdapter.toJson(writer, value_.links)
    writer.name("agencyCode")
    nullableStringAdapter.toJson(writer, value_.agencyCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("isSexualCeleb")
    booleanAdapter.toJson(writer, value_.isSexualCeleb)
    // The key omits Plan, unlike the property, so reading and writing stay symmetric only through
    // this exact spelling.
    writer.name("membershipPriceUpperLimit")
    nullableDoubleAdapter.toJson(writer, value_.membershipPlanPriceUpperLimit)
    writer.name("sexualLevel")
    nullableIntAdapter.toJson(writer, value_.sexualLevel)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("hasBirthdayChanged")
    nullableBooleanAdapter.toJson(writer, value_.hasBirthdayChanged)
    writer.name("birthdayAsPublic")
    nullableBooleanAdapter.toJson(writer, value_.isBirthdayPublic)
    writer.name("isBirthDayToday")
    nullableBooleanAdapter.toJson(writer, value_.isBirthdayToday)
    writer.name("accFbId")
    nullableStringAdapter.toJson(writer, value_.accFbId)
    writer.name("accFbName")
    nullableStringAdapter.toJson(writer, value_.accFbName)
    writer.name("accInstaUid")
    nullableStringAdapter.toJson(writer, value_.accInstaUid)
    writer.name("accInstaUsername")
    nullableStringAdapter.toJson(writer, value_.accInstaUsername)
    writer.name("accYoutubeUid")
    nullableStringAdapter.toJson(writer, value_.accYoutubeUid)
    writer.name("accYoutubeChannelTitle")
    nullableStringAdapter.toJson(writer, value_.accYoutubeChannelTitle)
    writer.name("accTwitchUid")
    nullableStringAdapter.toJson(writer, value_.accTwitchUid)
    writer.name("accTwitchName")
    nullableStringAdapter.toJson(writer, value_.accTwitchName)
    writer.name("accAftvUsername")
    nullableStringAdapter.toJson(writer, value_.accAftvUsername)
    writer.name("accTwitterId")
    nullableStringAdapter.toJson(writer, value_.accTwitterId)
    writer.name("accSnsList")
    nullableListOfSnsAccountItemAdapter.toJson(writer, value_.accSnsList)
    // The underscore form matches option index 34; utmMedium would be skipped as unknown on read.
    writer.name("utm_medium")
    nullableStringAdapter.toJson(writer, value_.utmMedium)
    writer.name("kycVerified")
    nullableBooleanAdapter.toJson(writer, value_.kycVerified)
    writer.name("sensualContentsAllowed")
    nullableBooleanAdapter.toJson(writer, value_.sensualContentsAllowed)
    // Closes the object after all 37 keys; the writer itself decides whether null-valued ones were
    // kept.
    writer.endObject()
  }
}
