/*
 * Converts ApplyUserTypeSwitchRequest to and from JSON with Moshi, handing each field to a
 * per-type adapter that is built once in the constructor. fromJson reads keys in any order and
 * skips unknown ones. It rejects null for the five required strings and records in a bitmask which
 * of the three optional fields appeared. That mask decides whether the data class is built
 * directly or through the Kotlin defaults constructor, which is looked up by reflection once and
 * then cached. toJson writes all eight keys in a fixed order and refuses a null value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApplyUserTypeSwitchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyUserTypeSwitchRequest>() {
    /**
     * Key order here fixes the indices that selectName returns: uid is 0 and asSexualCeleb is 7,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "username",
            "birthDay", "name", "gender", "agencyCode", "certifyImg", "asSexualCeleb")

    /**
     * Shared by all five required String fields; fromJson turns its null results into errors.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "agencyCode")

    private val nullableCertifyImageAdapter: JsonAdapter<CertifyImage?> =
            moshi.adapter<CertifyImage?>(CertifyImage::class.java, emptySet(), "certifyImg")

    /**
     * Uses the boxed Boolean type so that a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "asSexualCeleb")

    /**
     * Defaults constructor, filled on first use in fromJson; concurrent first calls may each do
     * the lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ApplyUserTypeSwitchRequest>? = null

    /**
     * Capacity 48 is the exact output length: 21 characters of prefix, 26 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ApplyUserTypeSwitchRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ApplyUserTypeSwitchRequest {
        var uid: String? = null
        var username: String? = null
        var birthDay: String? = null
        var name: String? = null
        var gender: String? = null
        var agencyCode: String? = null
        var certifyImg: CertifyImage? = null
        var asSexualCeleb: Boolean? = null
        // Starts with every bit set; bits 5, 6 and 7 stand for agencyCode, certifyImg and
        // asSexualCeleb, and each is cleared when its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid",
                            reader)
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username", 
                            "username", reader)
                }
                2 -> {
                    birthDay = stringAdapter.fromJson(reader) ?: throw unexpectedNull("birthDay", 
                            "birthDay", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                4 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gender", 
                            "gender", reader)
                }
                5 -> {
                    agencyCode = nullableStringAdapter.fromJson(reader)
                    // clear the default bit for agencyCode
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    certifyImg = nullableCertifyImageAdapter.fromJson(reader)
                    // clear the default bit for certifyImg
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    asSexualCeleb = nullableBooleanAdapter.fromJson(reader)
                    // clear the default bit for asSexualCeleb
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff1f is -1 with bits 5 to 7 cleared, so this holds only when all three optional
        // keys were present; a body with only agencyCode leaves mask0 at 0xffffffdf and takes the
        // else branch.
        if (mask0 == 0xffffff1f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            uid = uid ?: throw missingProperty("uid", "uid", reader)
            username = username ?: throw missingProperty("username", "username", reader)
            birthDay = birthDay ?: throw missingProperty("birthDay", "birthDay", reader)
            name = name ?: throw missingProperty("name", "name", reader)
            gender = gender ?: throw missingProperty("gender", "gender", reader)
            return ApplyUserTypeSwitchRequest(
                uid = uid,
                username = username,
                birthDay = birthDay,
                name = name,
                gender = gender,
                agencyCode = agencyCode,
                certifyImg = certifyImg,
                asSexualCeleb = asSexualCeleb
            )
        } else {
            // The parameter types mirror the data class fields, followed by the Int mask and the
            // marker type, to match the Kotlin constructor that fills in defaults.
            val localConstructor: Constructor<ApplyUserTypeSwitchRequest> = this.constructorRef 
                    ?: ApplyUserTypeSwitchRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CertifyImage::class.java,
                    java.lang.Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor to use the default for that parameter; in the
            // example above, certifyImg and asSexualCeleb get null defaults while agencyCode keeps
            // the parsed value.
            return localConstructor.newInstance(
                uid ?: throw missingProperty("uid", "uid", reader),
                username ?: throw missingProperty("username", "username", reader),
                birthDay ?: throw missingProperty("birthDay", "birthDay", reader),
                name ?: throw missingProperty("name", "name", reader),
                gender ?: throw missingProperty("gender", "gender", reader),
                agencyCode,
                certifyImg,
                asSexualCeleb,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: ApplyUserTypeSwitchRequest?) {
        if (`value_` == null) {
            // Accepts non-null values only; callers who need null support wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, including the optional ones, which go through the
        // nullable adapters when they hold null.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, `value_`.uid)
        writer.name("username")
        stringAdapter.toJson(writer, `value_`.username)
        writer.name("birthDay")
        stringAdapter.toJson(writer, `value_`.birthDay)
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.name)
        writer.name("gender")
        stringAdapter.toJson(writer, `value_`.gender)
        writer.name("agencyCode")
        nullableStringAdapter.toJson(writer, `value_`.agencyCode)
        writer.name("certifyImg")
        nullableCertifyImageAdapter.toJson(writer, `value_`.certifyImg)
        writer.name("asSexualCeleb")
        nullableBooleanAdapter.toJson(writer, `value_`.asSexualCeleb)
        writer.endObject()
    }
}
