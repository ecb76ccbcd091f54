/*
 * Converts StoreListResponseStoreItemCoverMedia to and from JSON with Moshi. fromJson uses a
 * bitmask to record whether thumbnailUrl appeared. It then builds the object through the primary
 * constructor, or through Kotlin's default-argument constructor, which it finds by reflection and
 * caches. toJson writes both fields in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoreListResponseStoreItemCoverMediaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreListResponseStoreItemCoverMedia>() {
  /**
   * The index in this list is what selectName returns: 0 is thumbnailUrl and 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnailUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<StoreListResponseStoreItemCoverMedia>? = null

  public override fun fromJson(reader: JsonReader): StoreListResponseStoreItemCoverMedia {
    var thumbnailUrl: String? = null
    var url: String? = null
    // All bits set means use the defaults. Bit 0 stands for thumbnailUrl and is cleared even when
    // its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // thumbnailUrl
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // url
          url = stringAdapter.fromJson(reader)
          // An explicit null for url is rejected here, while an absent url is caught after the
          // loop.
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means thumbnailUrl was given, so the plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return StoreListResponseStoreItemCoverMedia(
          thumbnailUrl = thumbnailUrl,
          url = url ?: throw Util.missingProperty("url", "url", reader)
      )
    }
    // For example, {"url":"a"} leaves mask0 at -1, so bit 0 tells the synthetic constructor to use
    // the null default. The reflective lookup is cached in constructorRef for later calls.
    val localConstructor: Constructor<StoreListResponseStoreItemCoverMedia> =
        this.constructorRef ?:
        StoreListResponseStoreItemCoverMedia::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        thumbnailUrl,
        url ?: throw Util.missingProperty("url", "url", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: StoreListResponseStoreItemCoverMedia?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * A capacity of 58 is exactly the length of the built text.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StoreListResponseStoreItemCoverMedia").append(')')
      }
}
