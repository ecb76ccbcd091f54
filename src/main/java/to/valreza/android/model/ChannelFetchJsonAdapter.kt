/*
 * Converts ChannelFetch to and from a JSON object with Moshi, using one adapter each for the
 * required cid string, the nullable instants and the nullable cursor. fromJson accepts keys in any
 * order and records each optional field it saw in a bit mask. It builds the object directly when
 * every optional field was present. Otherwise it uses a cached reflective constructor that fills
 * the missing fields from their defaults. toJson always writes all six keys.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

class ChannelFetchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelFetch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "lastItemCreatedOn",
      "lastFetchedOn", "recentItemCreatedOn", "recentUpdatedOn", "oldItemCursor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "lastItemCreatedOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "oldItemCursor")

  @Volatile
  private var constructorRef: Constructor<ChannelFetch>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChannelFetch").append(')') }

  override fun fromJson(reader: JsonReader): ChannelFetch {
    var cid: String? = null
    var lastItemCreatedOn: Instant? = null
    var lastFetchedOn: Instant? = null
    var recentItemCreatedOn: Instant? = null
    var recentUpdatedOn: Instant? = null
    var oldItemCursor: String? = null
    // Bit 0 belongs to cid, which has no default and is never cleared. Bits 1 to 5 are cleared as
    // lastItemCreatedOn through oldItemCursor are read.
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
          cid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cid", "cid", reader)
        }
        1 -> {
          lastItemCreatedOn = nullableInstantAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept,
          // while an absent key lets the constructor default apply.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastFetchedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          recentItemCreatedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recentUpdatedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          oldItemCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 1 to 5 cleared (2+4+8+16+32 = 62, and -1 - 62 = -63). Example: if
    // only oldItemCursor is absent, mask0 ends as 0xffffffe1, so the reflective path runs and bit
    // 5 makes the constructor use oldItemCursor's default.
    return if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChannelFetch(
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        lastItemCreatedOn = lastItemCreatedOn,
        lastFetchedOn = lastFetchedOn,
        recentItemCreatedOn = recentItemCreatedOn,
        recentUpdatedOn = recentUpdatedOn,
        oldItemCursor = oldItemCursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChannelFetch> = this.constructorRef ?:
          ChannelFetch::class.java.getDeclaredConstructor(String::class.java, Instant::class.java,
              Instant::class.java, Instant::class.java, Instant::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
        cid ?: throw Util.missingProperty("cid", "cid", reader),
        lastItemCreatedOn,
        lastFetchedOn,
        recentItemCreatedOn,
        recentUpdatedOn,
        oldItemCursor,
        mask0,
        null
      )
    }
  }

  /**
   * Nulls are refused rather than written; a nullSafe wrapper is needed to emit a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelFetch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("lastItemCreatedOn")
    nullableInstantAdapter.toJson(writer, value_.lastItemCreatedOn)
    writer.name("lastFetchedOn")
    nullableInstantAdapter.toJson(writer, value_.lastFetchedOn)
    writer.name("recentItemCreatedOn")
    nullableInstantAdapter.toJson(writer, value_.recentItemCreatedOn)
    writer.name("recentUpdatedOn")
    nullableInstantAdapter.toJson(writer, value_.recentUpdatedOn)
    writer.name("oldItemCursor")
    nullableStringAdapter.toJson(writer, value_.oldItemCursor)
    writer.endObject()
  }
}
