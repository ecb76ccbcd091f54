/*
 * Converts ChargeDialogBannerResponse to and from JSON with Moshi, passing each field to an
 * adapter obtained once from the Moshi instance. Reading walks the object's keys and records in a
 * bitmask which optional fields appeared. It then builds the object through the primary
 * constructor, or through the default-argument constructor when some fields were absent; that
 * constructor is found by reflection and cached. Writing emits every field under its JSON name,
 * with id written as name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChargeDialogBannerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeDialogBannerResponse>() {
  /**
   * Key order fixes the indexes that selectName returns: 0 is name (id), and 1 to 6 are the
   * optional fields in declaration order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "width", "height", "backgroundColor",
      "backgroundImage", "images", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Integer type lets a JSON null be read as a Kotlin null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "width")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val nullableChargeDialogBannerImageResponseAdapter: JsonAdapter<ChargeDialogBannerImageResponse?>
      = moshi.adapter(ChargeDialogBannerImageResponse::class.java, emptySet(), "images")

  private val nullableChargeDialogBannerActionResponseAdapter:
      JsonAdapter<ChargeDialogBannerActionResponse?> = moshi.adapter(ChargeDialogBannerActionResponse::class.java,
      emptySet(), "action")

  /**
   * Default-argument constructor, looked up on first need; concurrent first reads may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ChargeDialogBannerResponse>? = null

  /**
   * Capacity 48 is the exact length of GeneratedJsonAdapter(ChargeDialogBannerResponse), 21 + 26 +
   * 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChargeDialogBannerResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ChargeDialogBannerResponse {
    var id: String? = null
    var width: Int? = null
    var height: Int? = null
    var backgroundColor: String? = null
    var backgroundImage: String? = null
    var images: ChargeDialogBannerImageResponse? = null
    var action: ChargeDialogBannerActionResponse? = null
    // Every bit starts set; bit n is cleared when the optional field at constructor position n is
    // read, for n from 1 to 6. Bit 0, for id, is never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for name fails at once, instead of waiting for the missing-property check
          // after the loop.
          id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "name", reader)
        }
        1 -> {
          width = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so a null value and an absent key both end
          // as null for these fields.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          backgroundImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          images = nullableChargeDialogBannerImageResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          action = nullableChargeDialogBannerActionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff81 means bits 1 to 6 are all cleared, so all six optional keys were present. For
    // example, JSON with only name and width leaves mask0 at 0xfffffffd and goes to the reflective
    // path.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChargeDialogBannerResponse(
        id = id ?: throw Util.missingProperty("id", "name", reader),
        width = width,
        height = height,
        backgroundColor = backgroundColor,
        backgroundImage = backgroundImage,
        images = images,
        action = action
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ChargeDialogBannerResponse> =
        this.constructorRef ?:
        ChargeDialogBannerResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
        ChargeDialogBannerImageResponse::class.java, ChargeDialogBannerActionResponse::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // mask0 is passed as the defaults bitmask: each still-set bit makes that parameter take its
    // declared default, null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "name", reader),
        width,
        height,
        backgroundColor,
        backgroundImage,
        images,
        action,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The id property is written under name, mirroring how fromJson reads it.
    writer.name("name")
    stringAdapter.toJson(writer, value_.id)
    writer.name("width")
    // Null optional fields are handed to the writer, whose serializeNulls setting decides whether
    // they appear.
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("backgroundImage")
    nullableStringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("images")
    nullableChargeDialogBannerImageResponseAdapter.toJson(writer, value_.images)
    writer.name("action")
    nullableChargeDialogBannerActionResponseAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
