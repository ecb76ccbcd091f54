/*
 * Converts UpdateProfileRequest to and from a JSON object of twelve optional keys. Three of these
 * keys have JSON names that differ from their properties: birthDay and the snake-case utm_ keys.
 * fromJson records each key it meets by clearing one bit of mask0. When all twelve keys were seen,
 * it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef, so unseen properties take their declared defaults.
 * toJson writes every property in one fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdateProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateProfileRequest>() {
    /**
     * Each name's position is the index that selectName returns. Positions must stay in step with
     * the when branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "name",
        "username",
        "gender",
        "description",
        "birthDay",
        "locale",
        "signUpStatus",
        "emailNotiOn",
        "utm_source",
        "utm_medium",
        "utm_content",
        "utm_campaign"
        )

    /**
     * One adapter is shared by all eleven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "name"
        )

    /**
     * The boxed Boolean type lets a JSON null map to null instead of failing as a primitive
     * boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "emailNotiOn"
        )

    @Volatile
    private var constructorRef: Constructor<UpdateProfileRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateProfileRequest {
        var name: String? = null
        var username: String? = null
        var gender: String? = null
        var description: String? = null
        var birthday: String? = null
        var locale: String? = null
        var signUpStatus: String? = null
        var emailNotiOn: Boolean? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        var utmCampaign: String? = null
        // mask0 starts with every bit set, and bit i is cleared when option i is read, so a set
        // bit marks a property absent from the JSON. Example: input with only name and locale
        // clears bits 0 and 5, which leaves 0xffffffde.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed through instead of being replaced by a
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    signUpStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    emailNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    utmSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    utmMedium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    utmContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    utmCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (mask0 == 0xfffff000.toInt()) {
            // This direct call runs only when bits 0 to 11 are all clear. A key that appears twice
            // keeps its last value, because its bit is already cleared.
            return UpdateProfileRequest(
                name = name,
                username = username,
                gender = gender,
                description = description,
                birthday = birthday,
                locale = locale,
                signUpStatus = signUpStatus,
                emailNotiOn = emailNotiOn,
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmContent = utmContent,
                utmCampaign = utmCampaign,
            )
        }
        // Missing properties go through the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<UpdateProfileRequest> =
            this.constructorRef ?: UpdateProfileRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Storing the lookup lets later parses with missing keys skip the reflective
                // getDeclaredConstructor call.
                this@UpdateProfileRequestJsonAdapter.constructorRef = this
            }
        // Arguments follow the constructor's order, then mask0, whose set bits select defaults,
        // then null for the trailing marker parameter. With the 0xffffffde example, name and
        // locale come from the JSON and the other ten properties take their default of null.
        return localConstructor.newInstance(
            name,
            username,
            gender,
            description,
            birthday,
            locale,
            signUpStatus,
            emailNotiOn,
            utmSource,
            utmMedium,
            utmContent,
            utmCampaign,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in the options order with the same JSON names, including birthDay and
        // the utm_ forms, so fromJson reads back what this writes.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("birthDay")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("signUpStatus")
        nullableStringAdapter.toJson(writer, value_.signUpStatus)
        writer.name("emailNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.emailNotiOn)
        writer.name("utm_source")
        nullableStringAdapter.toJson(writer, value_.utmSource)
        writer.name("utm_medium")
        nullableStringAdapter.toJson(writer, value_.utmMedium)
        writer.name("utm_content")
        nullableStringAdapter.toJson(writer, value_.utmContent)
        writer.name("utm_campaign")
        nullableStringAdapter.toJson(writer, value_.utmCampaign)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debugging output; 42 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')')
    }
}
