/*
 * Converts one user search result between a JSON object and SearchUserResponse. fromJson reads
 * keys in any order into local variables, matching names by their index in the options table, then
 * checks the required values and builds the object; toJson writes all twelve keys in a fixed
 * order. The four cached adapters are shared per value type, not per property. Two properties,
 * locale and deleted, have constructor defaults, so a bit mask records which of them arrived and
 * decides between the plain constructor and a cached reflective one.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchUserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchUserResponse>() {
    @Volatile
    private var constructorRef: Constructor<SearchUserResponse>? = null

    /**
     * Positions here are the indices selectName returns, and both the when branches and the mask
     * bits rely on them: index 9 pairs with bit 0x200 and index 10 with 0x400, so reordering or
     * inserting names breaks both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "userType",
            "username",
            "name",
            "displayName",
            "profileUrl",
            "description",
            "isDefaultProfile",
            "followCnt",
            "locale",
            "deleted",
            "isSexualCeleb",
        )

    /**
     * Shared by every required String property, so the "uid" label does not limit it to that
     * field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uid",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "profileUrl",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isDefaultProfile",
        )

    /**
     * Requests the boxed Integer type, whose adapter lets JSON null through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "followCnt",
        )

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("SearchUserResponse")
            append(')')
        }

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An explicit JSON null for
     * a required property throws at once through unexpectedNull, while an absent one throws only
     * after the object ends, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): SearchUserResponse {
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
        // This is a primitive placeholder: when the key is absent, the reflective constructor
        // ignores this false and applies the class's own default.
        var deleted: Boolean = false
        var isSexualCeleb: Boolean? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName consumes the unmatched name, so skipValue can drop its value, even
                    // a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userType", "userType", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username", "username", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                4 -> displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName", "displayName", reader)
                // profileUrl and followCnt accept null and have no mask bit, so absent and null
                // both end as null.
                5 -> profileUrl = nullableStringAdapter.fromJson(reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                7 -> isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
                8 -> followCnt = nullableIntAdapter.fromJson(reader)
                9 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    // Even an explicit JSON null clears the bit, so a null locale is kept as null
                    // rather than replaced by the default.
                    mask0 = mask0 and (0x200).inv()
                }

                10 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("deleted", "deleted", reader)
                    mask0 = mask0 and (0x400).inv()
                }

                11 -> isSexualCeleb = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSexualCeleb", "isSexualCeleb", reader)
            }
        }
        reader.endObject()

        // Both defaulted properties (locale, deleted) were present.
        if (mask0 == -1537) {
            // -1537 is -1 with 0x200 and 0x400 cleared (~0x600); only then is the primary
            // constructor called directly, without reflection.
            return SearchUserResponse(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                userType = userType ?: throw missingProperty("userType", "userType", reader),
                username = username ?: throw missingProperty("username", "username", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                displayName = displayName ?: throw missingProperty("displayName", "displayName", reader),
                profileUrl = profileUrl,
                description = description ?: throw missingProperty("description", "description", reader),
                isDefaultProfile = isDefaultProfile ?: throw missingProperty("isDefaultProfile", "isDefaultProfile", reader),
                followCnt = followCnt,
                locale = locale,
                deleted = deleted,
                isSexualCeleb = isSexualCeleb ?: throw missingProperty("isSexualCeleb", "isSexualCeleb", reader),
            )
        }

        // Otherwise go through the synthetic constructor so missing properties get their defaults.
        val localConstructor: Constructor<SearchUserResponse> =
            this.constructorRef
                ?: SearchUserResponse::class.java
                    .getDeclaredConstructor(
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
                        Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // Arguments follow the primary constructor order, then the mask and the marker. For
        // example, JSON with deleted but no locale leaves mask0 at ~0x400 = -1025, so bit 0x200 is
        // still set and the constructor substitutes the default locale, treating the passed null
        // only as a placeholder. Required values are still checked here and throw missingProperty
        // if absent.
        return localConstructor.newInstance(
            uid ?: throw missingProperty("uid", "uid", reader),
            userType ?: throw missingProperty("userType", "userType", reader),
            username ?: throw missingProperty("username", "username", reader),
            name ?: throw missingProperty("name", "name", reader),
            displayName ?: throw missingProperty("displayName", "displayName", reader),
            profileUrl,
            description ?: throw missingProperty("description", "description", reader),
            isDefaultProfile ?: throw missingProperty("isDefaultProfile", "isDefaultProfile", reader),
            followCnt,
            locale,
            deleted,
            isSexualCeleb ?: throw missingProperty("isSexualCeleb", "isSexualCeleb", reader),
            mask0,
            // DefaultConstructorMarker
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchUserResponse?,
    ) {
        // Only non-null values are written; a caller with nullable values must use the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written in options order, including locale and deleted even when
        // they hold their defaults. Null values go through the nullable adapters, and the writer
        // decides whether they are emitted.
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
        writer.name("followCnt")
        nullableIntAdapter.toJson(writer, value.followCnt)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("isSexualCeleb")
        booleanAdapter.toJson(writer, value.isSexualCeleb)
        writer.endObject()
    }
}
