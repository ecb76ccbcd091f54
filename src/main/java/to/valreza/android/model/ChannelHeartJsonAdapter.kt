/*
 * Converts ChannelHeart values to and from JSON objects with Moshi, covering five fields: cid and
 * myUid as strings, heartCount as an int, and createdAt and modifiedAt as Instants. Reading
 * accepts keys in any order and holds each in a nullable local. The value is built only after the
 * object closes, so every field must be present and non-null. Writing emits the same five keys in
 * a fixed order, using the delegate adapters taken from the Moshi instance at construction.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
internal class ChannelHeartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelHeart>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChannelHeart").append(')')
  }

  /**
   * The order of these names fixes the indices that selectName returns, from 0 for cid to 4 for
   * modifiedAt, so adding or reordering a name means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "myUid", "heartCount",
      "createdAt", "modifiedAt")

  /**
   * One adapter serves both cid and myUid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "heartCount")

  /**
   * One adapter serves both createdAt and modifiedAt.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  public override fun fromJson(reader: JsonReader): ChannelHeart {
    var cid: String? = null
    var myUid: String? = null
    var heartCount: Int? = null
    var createdAt: Instant? = null
    var modifiedAt: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws at once. A repeated key overwrites the value
      // read earlier.
      when (reader.selectName(options)) {
        0 -> cid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cid", "cid", reader)
        1 -> myUid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("myUid", "myUid", reader)
        2 -> heartCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("heartCount", "heartCount", reader)
        3 -> createdAt = instantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        4 -> modifiedAt = instantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modifiedAt", "modifiedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local is still null here only if its key never appeared, so a missing key throws
    // missingProperty; for example, an object holding only cid and myUid fails on heartCount.
    return ChannelHeart(
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        myUid = myUid ?: throw Util.missingProperty("myUid", "myUid", reader),
        heartCount = heartCount ?: throw Util.missingProperty("heartCount", "heartCount",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        modifiedAt = modifiedAt ?: throw Util.missingProperty("modifiedAt", "modifiedAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChannelHeart?) {
    // Null input is rejected outright, so a caller that must write null has to wrap the adapter as
    // the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("myUid")
    stringAdapter.toJson(writer, value_.myUid)
    writer.name("heartCount")
    intAdapter.toJson(writer, value_.heartCount)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("modifiedAt")
    instantAdapter.toJson(writer, value_.modifiedAt)
    writer.endObject()
  }
}
