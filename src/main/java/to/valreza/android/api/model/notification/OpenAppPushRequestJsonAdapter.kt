/*
 * Moshi adapter for OpenAppPushRequest, mapping openType, token and pushMessageData to JSON keys.
 * openType and token are required and non-null, while pushMessageData is optional and may be null.
 * While reading, a bitmask records whether pushMessageData was present, and that bit chooses
 * between the plain constructor and Kotlin's default-argument constructor. The default-argument
 * constructor is looked up reflectively once and cached. Writing always goes through all three
 * keys in a fixed order.
 */
package to.valreza.android.api.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenAppPushRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenAppPushRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("openType", "token",
      "pushMessageData")

  private val appPushOpenTypeAdapter: JsonAdapter<AppPushOpenType> =
      moshi.adapter(AppPushOpenType::class.java, emptySet(), "openType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableOpenAppPushRequestDataAdapter: JsonAdapter<OpenAppPushRequestData?> =
      moshi.adapter(OpenAppPushRequestData::class.java, emptySet(), "pushMessageData")

  @Volatile
  private var constructorRef: Constructor<OpenAppPushRequest>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OpenAppPushRequest").append(')') }

  public override fun fromJson(reader: JsonReader): OpenAppPushRequest {
    var openType: AppPushOpenType? = null
    var token: String? = null
    var pushMessageData: OpenAppPushRequestData? = null
    // A set bit i means parameter i should take its default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Enum values are decoded by their @Json names; a JSON null for openType or token throws
        // at once.
        0 -> openType = appPushOpenTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openType",
            "openType", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        2 -> {
          pushMessageData = nullableOpenAppPushRequestDataAdapter.fromJson(reader)
          // Mark the defaulted parameter as present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only pushMessageData has a default, so this equality means it was supplied and the ordinary
    // constructor can be used.
    if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OpenAppPushRequest(
          openType = openType ?: throw Util.missingProperty("openType", "openType", reader),
          token = token ?: throw Util.missingProperty("token", "token", reader),
          pushMessageData = pushMessageData
      )
    }
    // Otherwise mask0 is still -1, and the default-argument constructor, which takes the mask and
    // a marker, fills pushMessageData with its default null.
    val localConstructor: Constructor<OpenAppPushRequest> = this.constructorRef ?:
        OpenAppPushRequest::class.java.getDeclaredConstructor(AppPushOpenType::class.java,
        String::class.java, OpenAppPushRequestData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        openType ?: throw Util.missingProperty("openType", "openType", reader),
        token ?: throw Util.missingProperty("token", "token", reader),
        pushMessageData,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenAppPushRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openType")
    appPushOpenTypeAdapter.toJson(writer, value_.openType)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("pushMessageData")
    nullableOpenAppPushRequestDataAdapter.toJson(writer, value_.pushMessageData)
    writer.endObject()
  }
}
