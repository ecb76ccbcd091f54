/*
 * Reads and writes VideoData as a JSON object with Moshi. fromJson matches each key against a
 * fixed name table and decodes its value with a delegate adapter for that type. It also records in
 * a bitmask which defaulted properties appeared. When all of them appeared, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection and caches that constructor in constructorRef. toJson writes all thirteen keys in the
 * same order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

class VideoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoData>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl",
      "url", "thumbnailWidth", "thumbnailHeight", "width", "height", "type", "status", "price",
      "paid", "expiresOn", "caption", "duration")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "thumbnailWidth")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "expiresOn")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  @Volatile
  private var constructorRef: Constructor<VideoData>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoData").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoData {
      var thumbnailUrl: String? = null
      var url: String? = null
      // The Ints start at 0 instead of null because the reflective path passes them to primitive
      // int parameters, which cannot take null; the 0 is ignored whenever the mask bit stays set.
      var thumbnailWidth: Int? = 0
      var thumbnailHeight: Int? = 0
      var width: Int? = 0
      var height: Int? = 0
      var type: String? = null
      var status: String? = null
      var price: Int? = 0
      var paid: Boolean? = null
      var expiresOn: Instant? = null
      var caption: String? = null
      var duration: Long? = null
      // Starts with all bits set; bit n is cleared once the constructor parameter at position n is
      // read, so a bit still set means that parameter takes its default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the index into options, or -1 for a name that is not listed.
        when (reader.selectName(options)) {
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
          0 -> {
              thumbnailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                  "thumbnailUrl", "thumbnailUrl",
                  reader)
              // Clearing 0x1 marks parameter 0, thumbnailUrl, as supplied; each other branch
              // clears the bit for its own position.
              mask0 = mask0 and 0x1.inv()
          }
          1 -> {
              url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
              mask0 = mask0 and 0x2.inv()
          }
          2 -> {
              thumbnailWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                  "thumbnailWidth",
                  "thumbnailWidth", reader)
              mask0 = mask0 and 0x4.inv()
          }
          3 -> {
              thumbnailHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                  "thumbnailHeight", "thumbnailHeight", reader)
              mask0 = mask0 and 0x8.inv()
          }
          4 -> {
              width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
              mask0 = mask0 and 0x10.inv()
          }
          5 -> {
              height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
                  reader)
              mask0 = mask0 and 0x20.inv()
          }
          6 -> {
              // type has no default, so no bit is cleared; if the key never appears, construction
              // throws missingProperty.
              type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          }
          7 -> {
              // status has no default either; a missing key and an explicit null both leave it
              // null.
              status = nullableStringAdapter.fromJson(reader)
          }
          8 -> {
              price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
              mask0 = mask0 and 0x100.inv()
          }
          9 -> {
              // The bit is cleared even for an explicit JSON null, so null is passed instead of
              // the default.
              paid = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0x200.inv()
          }
          10 -> {
              expiresOn = nullableInstantAdapter.fromJson(reader)
              mask0 = mask0 and 0x400.inv()
          }
          11 -> {
              caption = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x800.inv()
          }
          12 -> {
              duration = nullableLongAdapter.fromJson(reader)
              mask0 = mask0 and 0x1000.inv()
          }
        }
      }
      reader.endObject()
      // Every property with a default value was present, so the primary constructor can be used.
      if (mask0 == -8000) {
          // Example: when all eleven defaulted keys are present, bits 0-5 and 8-12 are cleared,
          // giving -1 - 0x3F - 0x1F00 = -8000. Bits 6 and 7 belong to type and status and stay
          // set. The casts and !! succeed because every cleared branch either assigned a non-null
          // value or threw.
          return VideoData(
              thumbnailUrl = thumbnailUrl as String,
              url = url as String,
              thumbnailWidth = thumbnailWidth!!,
              thumbnailHeight = thumbnailHeight!!,
              width = width!!,
              height = height!!,
              type = type ?: throw missingProperty("type", "type", reader),
              status = status,
              price = price!!,
              paid = paid,
              expiresOn = expiresOn,
              caption = caption,
              duration = duration
          )
      } else {
          // Looks up the synthetic constructor that Kotlin emits for default arguments: the
          // thirteen parameter types in declaration order, then the Int mask, then the marker. Any
          // mismatch with VideoData's parameters makes getDeclaredConstructor throw
          // NoSuchMethodException.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<VideoData> = this.constructorRef ?:
              VideoData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType,
                  Boolean::class.javaObjectType, Instant::class.java, String::class.java,
                  Long::class.javaObjectType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Example: JSON holding only type and url clears just 0x2, so mask0 is -3. Every other
          // defaulted bit stays set, so the constructor substitutes declared defaults such as the
          // one for thumbnailUrl. The trailing null fills the marker parameter.
          val `localInstance`: VideoData = localConstructor.newInstance(thumbnailUrl, url,
              thumbnailWidth,
              thumbnailHeight,
              width,
              height,
              type ?: throw missingProperty("type", "type", reader), status, price, paid,
              expiresOn, caption, duration, mask0, null)
          return localInstance
      }
  }

  /**
   * Always writes all thirteen names in options order, including properties still at their
   * defaults; nullable properties go through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: VideoData?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("thumbnailUrl")
      stringAdapter.toJson(writer, value_.thumbnailUrl)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("thumbnailWidth")
      intAdapter.toJson(writer, value_.thumbnailWidth)
      writer.name("thumbnailHeight")
      intAdapter.toJson(writer, value_.thumbnailHeight)
      writer.name("width")
      intAdapter.toJson(writer, value_.width)
      writer.name("height")
      intAdapter.toJson(writer, value_.height)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value_.status)
      writer.name("price")
      intAdapter.toJson(writer, value_.price)
      writer.name("paid")
      nullableBooleanAdapter.toJson(writer, value_.paid)
      writer.name("expiresOn")
      nullableInstantAdapter.toJson(writer, value_.expiresOn)
      writer.name("caption")
      nullableStringAdapter.toJson(writer, value_.caption)
      writer.name("duration")
      nullableLongAdapter.toJson(writer, value_.duration)
      writer.endObject()
  }
}
