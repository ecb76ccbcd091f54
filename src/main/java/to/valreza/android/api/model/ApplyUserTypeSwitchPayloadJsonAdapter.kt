/*
 * Reads and writes ApplyUserTypeSwitchPayload as a JSON object with Moshi. fromJson gathers each
 * known key into a nullable local and rejects JSON nulls for required fields. It also tracks in a
 * bitmask which optional fields appeared. It then builds the payload either through the primary
 * constructor or through a cached default-arguments constructor. toJson writes all eight keys in a
 * fixed order.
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
class ApplyUserTypeSwitchPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ApplyUserTypeSwitchPayload>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so the when branches 0 to 7
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "username", "birthDay",
      "name", "gender", "agencyCode", "certifyImage", "asSexualCeleb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "agencyCode")

  private val nullableCertifyImageAdapter: JsonAdapter<CertifyImage?> =
      moshi.adapter(CertifyImage::class.java, setOf(), "certifyImage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "asSexualCeleb")

  @Volatile
  private var constructorRef: Constructor<ApplyUserTypeSwitchPayload>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApplyUserTypeSwitchPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): ApplyUserTypeSwitchPayload {
    var uid: String? = null
    var username: String? = null
    var birthDay: String? = null
    var name: String? = null
    var gender: String? = null
    var agencyCode: String? = null
    var certifyImage: CertifyImage? = null
    var asSexualCeleb: Boolean? = null
    // Starts with every bit set, and a set bit n means parameter n takes its default. Only bits 5
    // (agencyCode) and 6 (certifyImage) are ever cleared, because only those parameters have
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A required key that is present with a JSON null fails here with unexpectedNull. A
        // required key that is absent fails later with missingProperty.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> birthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDay",
            "birthDay", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        5 -> {
          agencyCode = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 even when the value is a JSON null, so an explicit null is passed through
          // as given.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          certifyImage = nullableCertifyImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> asSexualCeleb = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("asSexualCeleb", "asSexualCeleb", reader)
      }
    }
    reader.endObject()
    // When both optional keys were seen, -1 and 0xffffffdf and 0xffffffbf gives 0xffffff9f, so the
    // primary constructor is called directly.
    if (mask0 == 0xffffff9f.toInt()) {
      return ApplyUserTypeSwitchPayload(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        birthDay = birthDay ?: throw Util.missingProperty("birthDay", "birthDay", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        agencyCode = agencyCode,
        certifyImage = certifyImage,
        asSexualCeleb = asSexualCeleb ?: throw Util.missingProperty("asSexualCeleb",
            "asSexualCeleb", reader)
      )
    }
    // Reached when agencyCode or certifyImage was absent. For example, if only certifyImage is
    // present, the mask is 0xffffffbf with bit 5 still set, so the constructor fills agencyCode
    // with its default of null.
    val localConstructor: Constructor<ApplyUserTypeSwitchPayload> =
        this.constructorRef ?: ApplyUserTypeSwitchPayload::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, CertifyImage::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Passes the eight declared parameters, then the mask and a null marker, as the
    // default-arguments constructor expects.
    return localConstructor.newInstance(
      uid ?: throw Util.missingProperty("uid", "uid", reader),
      username ?: throw Util.missingProperty("username", "username", reader),
      birthDay ?: throw Util.missingProperty("birthDay", "birthDay", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      gender ?: throw Util.missingProperty("gender", "gender", reader),
      agencyCode,
      certifyImage,
      asSexualCeleb ?: throw Util.missingProperty("asSexualCeleb", "asSexualCeleb", reader),
      mask0,
      null
    )
  }

  /**
   * Always writes the names of all eight keys, in the order of options. A null payload throws
   * instead of writing JSON null unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ApplyUserTypeSwitchPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("birthDay")
    stringAdapter.toJson(writer, value_.birthDay)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("agencyCode")
    nullableStringAdapter.toJson(writer, value_.agencyCode)
    writer.name("certifyImage")
    nullableCertifyImageAdapter.toJson(writer, value_.certifyImage)
    writer.name("asSexualCeleb")
    booleanAdapter.toJson(writer, value_.asSexualCeleb)
    writer.endObject()
  }
}
