/*
 * Converts RecommendProfile objects to and from JSON objects with Moshi, using fourteen fixed
 * property names. fromJson reads each known key through a per-type delegate adapter into a local
 * variable. It records in a bit mask which parameters that have defaults were present, then builds
 * the object either through the primary constructor or through a reflected constructor that
 * applies the class's defaults. toJson writes every property back under the same names. The only
 * state shared across calls is the cached reflected constructor.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RecommendProfileJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendProfile>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("uid", "userType", "username", "name", "displayName", "profileUrl", "description", "isDefaultProfile", "followCnt", "locale", "deleted", "isSexualCeleb", "isBirthDayToday", "profileImageBadgeIconUrl")
    /**
     * The delegate adapters are resolved once from the given Moshi. The non-null ones yield null
     * only for a JSON null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "uid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "profileUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isDefaultProfile")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "followCnt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isBirthdayToday")

    /**
     * Looked up on the first decode that lacks a defaulted key, then reused. Two threads racing on
     * that first decode may each do the lookup before one write wins.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<RecommendProfile>? = null

    /**
     * Returns the fixed text GeneratedJsonAdapter(RecommendProfile).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecommendProfile").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): RecommendProfile {
        // These locals stay null until their key is read, so null afterwards means the key was
        // absent. deleted starts at false only as a placeholder, which the mask constructor
        // ignores when its key is absent.
        var isDefaultProfile: Boolean? = null
        var deleted = false

        var isSexualCeleb: Boolean? = null
        var isBirthdayToday: Boolean? = null


        var uid: String? = null
        var userType: String? = null
        var username: String? = null
        var name: String? = null
        var displayName: String? = null
        var profileUrl: String? = null
        var description: String? = null
        var followCnt: Int? = null
        var locale: String? = null
        var profileImageBadgeIconUrl: String? = null
        // Starts with all bits set. Bits 0x200, 0x400, 0x1000 and 0x2000 sit at the parameter
        // positions of locale, deleted, isBirthdayToday and profileImageBadgeIconUrl, and each is
        // cleared when its key is read. A bit left set tells the constructor to use that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // don't fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with JSON null for a non-null property throws here, whereas an
                // absent key is reported only at construction. A repeated key overwrites the
                // earlier value.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                // profileUrl and followCnt accept null and clear no mask bit, so an absent key
                // passes null rather than a default.
                5 -> profileUrl = nullableStringAdapter.fromJson(reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                7 -> isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
                8 -> followCnt = nullableIntAdapter.fromJson(reader)
                9 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    deleted = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader))
                    mask = mask and 0x400.inv()
                }
                11 ->{
                    // isSexualCeleb clears no mask bit, so it has no default and an absent key
                    // fails with missingProperty below.
                    isSexualCeleb = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSexualCeleb", "isSexualCeleb", reader))
                }
                12 -> {
                    isBirthdayToday = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    profileImageBadgeIconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used directly.
        if (mask == (0x2000.inv() and 0x1000.inv() and 0x400.inv() and 0x200.inv())) {
            return RecommendProfile(uid
                ?: throw Util.missingProperty("uid", "uid", reader), userType
                ?: throw Util.missingProperty("userType", "userType", reader), username
                ?: throw Util.missingProperty("username", "username", reader), name
                ?: throw Util.missingProperty("name", "name", reader), displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader), profileUrl, description
                ?: throw Util.missingProperty("description", "description", reader), isDefaultProfile
                ?: throw Util.missingProperty("isDefaultProfile", "isDefaultProfile", reader), followCnt,
                locale, deleted, (isSexualCeleb
                    ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader)),isBirthdayToday
                               ,profileImageBadgeIconUrl)
        } else {
            // Some defaulted parameters are missing: use the synthetic constructor that takes the mask.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RecommendProfile> = this.constructorRef ?: RecommendProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, Int::class.javaObjectType, String::class.java,Boolean::class.javaPrimitiveType,Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            // The trailing mask and null fill the Int and marker parameters that end the lookup
            // above. Required properties still throw missingProperty when absent.
            return localConstructor.newInstance(uid ?: throw Util.missingProperty("uid", "uid", reader), userType
                ?: throw Util.missingProperty("userType", "userType", reader), username
                ?: throw Util.missingProperty("username", "username", reader), name
                ?: throw Util.missingProperty("name", "name", reader), displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader), profileUrl, description
                ?: throw Util.missingProperty("description", "description", reader), isDefaultProfile
                ?: throw Util.missingProperty("isDefaultProfile", "isDefaultProfile", reader), followCnt,
                locale, deleted, isSexualCeleb
                    ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader),isBirthdayToday, profileImageBadgeIconUrl, mask, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RecommendProfile?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order with the same spellings, so output read back by
        // fromJson selects the same branches. Null nullable properties go through their nullable
        // adapters.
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

        writer.name("profileImageBadgeIconUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageBadgeIconUrl)

        writer.endObject()
    }
}
