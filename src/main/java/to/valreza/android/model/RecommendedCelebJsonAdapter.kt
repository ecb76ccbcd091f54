/*
 * Converts between a JSON object and a RecommendedCeleb in one reader pass. fromJson matches keys
 * against a fixed name table and reads each value with an adapter for its type held in a field. It
 * tracks in an int bitmask which properties with defaults were present. Required properties that
 * are null or absent throw. If every defaulted property was present, the plain constructor is
 * called; otherwise a reflective constructor receives the values plus the mask, and it is looked
 * up once and cached in a volatile field. toJson writes all fourteen keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedCelebJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedCeleb>() {

    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this order; for example, "locale" is index 9. Adding or reordering a
     * name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "userType", "username", "name", "displayName", "profileUrl", "description", "isDefaultProfile", "followCnt", "locale", "deleted", "isSexualCeleb", "isBirthdayToday", "profileImageBadgeIconUrl")
    /**
     * One adapter per value type is shared by every property of that type; stringAdapter reads all
     * required string keys, not only uid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "profileUrl")
    /**
     * Although it is looked up with the primitive boolean type, its result is still null-checked
     * in fromJson, where a null value for a required boolean throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefaultProfile")
    /**
     * followCnt is the only integer property, and it may be null both when read and when written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "followCnt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBirthdayToday")

    /**
     * Filled on the first decode that lacks a defaulted key, then reused. Volatile makes a stored
     * reference visible to other threads; if two threads race, each may look it up, and the later
     * write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedCeleb>? = null

    override fun fromJson(reader: JsonReader): RecommendedCeleb {
        reader.beginObject()
        // Bits are cleared for parameters with default values that were present in the JSON
        var mask0 = -1
        // Each local holds one property, in constructor parameter order. Null means the key has
        // not been seen yet, which later separates an absent required key from one that is
        // present.
        var uid: String? = null
        var userType: String? = null
        var username: String? = null
        var name: String? = null
        var displayName: String? = null
        var profileUrl: String? = null
        var description: String? = null
        var isDefaultProfile: Boolean? = null
        var followCnt: Int? = null
        var locale: String? = null
        // Starts as false, not null, so slot 10 of the reflective argument array holds a valid
        // primitive even when the key is absent; the mask bit left set then signals that the
        // default is wanted.
        var deleted: Boolean? = false
        var isSexualCeleb: Boolean? = null
        var isBirthdayToday: Boolean? = null
        var profileImageBadgeIconUrl: String? = null
        // Keys are handled in whatever order they arrive. A repeated key overwrites the earlier
        // value and clears the same mask bit again, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, which may be a nested
                    // object or array, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property aborts right here with a
                    // thrown exception, before the end-of-object checks run.
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }

                1 -> {
                    userType = stringAdapter.fromJson(reader)
                    if (userType == null) {
                        throw Util.unexpectedNull(
                            "userType",
                            "userType",
                            reader
                        )
                    }
                }

                2 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                4 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader
                        )
                    }
                }

                5 -> {
                    // profileUrl is nullable and has no default, so null is kept and no mask bit
                    // is touched; an absent key and an explicit null give the same result.
                    profileUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    }
                }

                7 -> {
                    isDefaultProfile = booleanAdapter.fromJson(reader)
                    if (isDefaultProfile == null) {
                        throw Util.unexpectedNull(
                            "isDefaultProfile",
                            "isDefaultProfile",
                            reader
                        )
                    }
                }

                8 -> {
                    // followCnt likewise accepts null and leaves the mask alone.
                    followCnt = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    // 0xfffffdff has only bit 9 cleared, matching locale's constructor position.
                    // This records that the key was present even when its value is null.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    deleted = booleanAdapter.fromJson(reader)
                    if (deleted == null) {
                        throw Util.unexpectedNull(
                            "deleted",
                            "deleted",
                            reader
                        )
                    }
                    // Clears bit 10 for deleted only after the null check, so a null deleted value
                    // throws rather than counting as present.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    isSexualCeleb = booleanAdapter.fromJson(reader)
                    if (isSexualCeleb == null) {
                        throw Util.unexpectedNull(
                            "isSexualCeleb",
                            "isSexualCeleb",
                            reader
                        )
                    }
                }

                12 -> {
                    isBirthdayToday = nullableBooleanAdapter.fromJson(reader)
                    // Bit 12 is for isBirthdayToday and, below, bit 13 is for
                    // profileImageBadgeIconUrl; both accept null values.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    profileImageBadgeIconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }

        // 0xffffc9ff is -1 with bits 9, 10, 12 and 13 cleared (0x200 + 0x400 + 0x1000 + 0x2000 =
        // 0x3600), so equality holds only when all four defaulted keys appeared. For example, a
        // payload without deleted leaves bit 10 set, so the test fails and decoding falls through
        // to the reflective constructor.
        reader.endObject()
        // All parameters with default values were present, so the primary constructor can be used
        if (mask0 == 0xffffc9ff.toInt()) {
            // Required keys that never appeared are still null here and throw; a key that appeared
            // with a null value already threw inside the loop.
            if (uid == null) {
                throw Util.missingProperty("uid", "uid", reader)
            }

            if (userType == null) {
                throw Util.missingProperty("userType", "userType", reader)
            }

            if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            }

            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }

            if (displayName == null) {
                throw Util.missingProperty("displayName", "displayName", reader)
            }

            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }

            if (isDefaultProfile == null) {
                throw Util.missingProperty(
                    "isDefaultProfile",
                    "isDefaultProfile",
                    reader
                )
            }

            // Never null: the local starts as false and any null read throws, so this cast cannot
            // fail.
            val deletedValue = deleted as Boolean

            if (isSexualCeleb == null) {
                throw Util.missingProperty(
                    "isSexualCeleb",
                    "isSexualCeleb",
                    reader
                )
            }

            // Nullable properties are passed exactly as read, so explicit nulls for locale,
            // isBirthdayToday or profileImageBadgeIconUrl replace their defaults.
            return RecommendedCeleb(
                uid,
                userType,
                username,
                name,
                displayName,
                profileUrl,
                description,
                isDefaultProfile,
                followCnt,
                locale,
                deletedValue,
                isSexualCeleb,
                isBirthdayToday,
                profileImageBadgeIconUrl
            )
        }

        // The parameter types must match the declared constructor exactly: the fourteen property
        // types, then an Int carrying the mask, then a final parameter of type Util.DEFAULT_CONSTRUCTOR_MARKER. Primitive
        // and boxed Boolean differ, which is why isBirthdayToday uses the object type.
        val localConstructor =
            this.constructorRef ?: RecommendedCeleb::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Sixteen slots: indices 0 to 13 follow property order, 14 carries mask0 and 15 stays
        // null.
        val objArray = arrayOfNulls<Any>(16)

        // The required-key checks from the direct path are repeated here, because this path runs
        // whenever any defaulted key was missing.
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        }

        objArray[0] = uid

        if (userType == null) {
            throw Util.missingProperty("userType", "userType", reader)
        }

        objArray[1] = userType

        if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        }

        objArray[2] = username

        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }

        objArray[3] = name

        if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName", reader)
        }

        objArray[4] = displayName
        objArray[5] = profileUrl

        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }

        objArray[6] = description

        if (isDefaultProfile == null) {
            throw Util.missingProperty(
                "isDefaultProfile",
                "isDefaultProfile",
                reader
            )
        }

        objArray[7] = isDefaultProfile

        objArray[8] = followCnt
        objArray[9] = locale
        // Bits still set in mask0 tell the constructor which of slots 9, 10, 12 and 13 to replace
        // with defaults, so the placeholder values stored in those slots are discarded.
        objArray[10] = deleted

        if (isSexualCeleb == null) {
            throw Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader)
        }

        objArray[11] = isSexualCeleb
        objArray[12] = isBirthdayToday
        objArray[13] = profileImageBadgeIconUrl
        objArray[14] = mask0
        objArray[15] = null

        // Reflective exceptions from newInstance are not caught here and propagate to the caller.
        return localConstructor.newInstance(*objArray)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedCeleb?) {
        // Null is rejected rather than written; callers who need JSON null must wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            // Every key is always written, nullable ones included, in the same order as the
            // options table; nullable properties are passed their value even when it is null.
            beginObject()
            name("uid")
            stringAdapter.toJson(writer, value_.uid)
            name("userType")
            stringAdapter.toJson(writer, value_.userType)
            name("username")
            stringAdapter.toJson(writer, value_.username)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            name("displayName")
            stringAdapter.toJson(writer, value_.displayName)
            name("profileUrl")
            nullableStringAdapter.toJson(writer, value_.profileUrl)
            name("description")
            stringAdapter.toJson(writer, value_.description)
            name("isDefaultProfile")
            booleanAdapter.toJson(writer, value_.isDefaultProfile)
            name("followCnt")
            nullableIntAdapter.toJson(writer, value_.followCnt)
            name("locale")
            nullableStringAdapter.toJson(writer, value_.locale)
            name("deleted")
            booleanAdapter.toJson(writer, value_.deleted)
            name("isSexualCeleb")
            booleanAdapter.toJson(writer, value_.isSexualCeleb)
            name("isBirthdayToday")
            nullableBooleanAdapter.toJson(writer, value_.isBirthdayToday)
            name("profileImageBadgeIconUrl")
            nullableStringAdapter.toJson(writer, value_.profileImageBadgeIconUrl)
        }
        // Closes the object that beginObject opened inside the apply block; both calls act on the
        // same writer.
        writer.endObject()
    }

    override fun toString(): String {
        // A fixed label naming the adapted type; it includes no field values.
        return "GeneratedJsonAdapter(RecommendedCeleb)"
    }
}
