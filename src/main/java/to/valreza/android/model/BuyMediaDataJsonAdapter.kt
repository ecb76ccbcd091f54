/*
 * Converts BuyMediaData to and from a JSON object with purchasedInAlbum and item, where either key
 * may be absent so that the constructor's defaults apply. fromJson records which keys were seen in
 * an inverted bit mask. It then either calls the constructor directly or, through reflection,
 * calls the constructor that takes the mask, caching that constructor for later reads.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class BuyMediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<BuyMediaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchasedInAlbum", "item")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "purchasedInAlbum")

  private val nullableBuyMediaItemAdapter: JsonAdapter<BuyMediaItem?> =
      moshi.adapter(BuyMediaItem::class.java, emptySet(), "item")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BuyMediaData").append(')') }

  @Volatile
  private var constructorRef: Constructor<BuyMediaData>? = null

  public override fun fromJson(reader: JsonReader): BuyMediaData {
    var purchasedInAlbum: Boolean? = false
    var item: BuyMediaItem? = null
    reader.beginObject()
    // Every bit starts set, meaning "use the default"; reading a key clears its bit, bit 0 for
    // purchasedInAlbum and bit 1 for item.
    var mask0 = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          purchasedInAlbum = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("purchasedInAlbum", "purchasedInAlbum", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null is accepted for item and still counts as present, so it clears bit 1.
          item = nullableBuyMediaItemAdapter.fromJson(reader)
          // $mask is inverted! So, removing a required field actually sets it
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. An object with only item leaves 0xfffffffe,
    // with bit 0 still set, so purchasedInAlbum takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BuyMediaData(
          purchasedInAlbum = purchasedInAlbum!!,
          item = item
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BuyMediaData> = this.constructorRef ?:
          BuyMediaData::class.java.getDeclaredConstructor(Boolean::class.java,
          BuyMediaItem::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passes the two values, the mask, and null for the trailing marker parameter; a set bit
      // makes the constructor ignore the passed value.
      return localConstructor.newInstance(
          purchasedInAlbum,
          item,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BuyMediaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchasedInAlbum")
    booleanAdapter.toJson(writer, value_.purchasedInAlbum)
    writer.name("item")
    nullableBuyMediaItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
