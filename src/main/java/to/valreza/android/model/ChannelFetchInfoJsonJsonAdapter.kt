/*
 * Reads and writes a ChannelFetchInfoJson as a JSON object through Moshi, using one field adapter
 * per value type taken from the Moshi instance. fromJson collects the fields into locals in
 * whatever order they arrive and records in a bit mask whether the defaulted flag was present. It
 * then builds the object through either the plain constructor or a cached reflective defaults
 * constructor. toJson writes all six keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

class ChannelFetchInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelFetchInfoJson>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson; an unlisted name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "lastFetchedOn",
      "recentItemCreatedOn", "recentUpdatedOn", "oldItemCursor", "hasMoreUpdated")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "lastFetchedOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "oldItemCursor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasMoreUpdated")

  @Volatile
  private var constructorRef: Constructor<ChannelFetchInfoJson>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChannelFetchInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): ChannelFetchInfoJson {
    var cid: String? = null
    var lastFetchedOn: Instant? = null
    var recentItemCreatedOn: Instant? = null
    var recentUpdatedOn: Instant? = null
    var oldItemCursor: String? = null
    // This starting value never reaches the object by itself: when the key is absent, the mask
    // makes the constructor use its own default instead.
    var hasMoreUpdated: Boolean? = false
    // A set bit i means parameter i was not read and should take its default. Only bit 5
    // (hasMoreUpdated, value 32) is ever cleared here.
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
          // A cid that is present but null fails here as an unexpected null, while an absent cid
          // fails later as a missing property.
          cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
              "cid", reader)
        }
        1 -> {
          // Nullable type values are not masked
          lastFetchedOn = nullableInstantAdapter.fromJson(reader)
        }
        2 -> {
          // Nullable type values are not masked
          recentItemCreatedOn = nullableInstantAdapter.fromJson(reader)
        }
        3 -> {
          // Nullable type values are not masked
          recentUpdatedOn = nullableInstantAdapter.fromJson(reader)
        }
        4 -> {
          // Nullable type values are not masked
          oldItemCursor = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          hasMoreUpdated = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasMoreUpdated",
              "hasMoreUpdated", reader)
          // -1 and 0xffffffdf gives 0xffffffdf, the exact value tested after the loop.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if hasMoreUpdated was read, mask0 is 0xffffffdf and the parsed flag goes straight
    // to the constructor. If it was absent, mask0 stays -1 and bit 5 tells the defaults
    // constructor to substitute the declared default.
    return if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChannelFetchInfoJson(
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        lastFetchedOn = lastFetchedOn,
        recentItemCreatedOn = recentItemCreatedOn,
        recentUpdatedOn = recentUpdatedOn,
        oldItemCursor = oldItemCursor,
        hasMoreUpdated = hasMoreUpdated!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChannelFetchInfoJson> =
          this.constructorRef ?:
          ChannelFetchInfoJson::class.java.getDeclaredConstructor(String::class.java,
              Instant::class.java, Instant::class.java, Instant::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up signature: the six fields, then the int mask, then null
      // for the marker parameter.
      localConstructor.newInstance(
        cid ?: throw Util.missingProperty("cid", "cid", reader),
        lastFetchedOn,
        recentItemCreatedOn,
        recentUpdatedOn,
        oldItemCursor,
        hasMoreUpdated,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is refused rather than written, so callers that need nulls must wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelFetchInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("lastFetchedOn")
    nullableInstantAdapter.toJson(writer, value_.lastFetchedOn)
    writer.name("recentItemCreatedOn")
    nullableInstantAdapter.toJson(writer, value_.recentItemCreatedOn)
    writer.name("recentUpdatedOn")
    nullableInstantAdapter.toJson(writer, value_.recentUpdatedOn)
    writer.name("oldItemCursor")
    nullableStringAdapter.toJson(writer, value_.oldItemCursor)
    writer.name("hasMoreUpdated")
    booleanAdapter.toJson(writer, value_.hasMoreUpdated)
    writer.endObject()
  }
}
