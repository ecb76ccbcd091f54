/*
 * Converts FanRankItem to and from a two-key JSON object. fromJson matches keys by their index in
 * options and skips unknown ones. It builds the item only once both rank and uid have been read.
 * toJson writes rank, then uid. Neither field has a default, so there is no mask or reflective
 * constructor path.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FanRankItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FanRankItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "rank",
      "uid",
  )

  /**
   * Looked up for the primitive int type, matching the non-null rank property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Capacity 33 is 21 prefix characters, 11 for FanRankItem and one parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FanRankItem").append(')')
  }

  override fun fromJson(reader: JsonReader): FanRankItem {
    var rank: Int? = null
    var uid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        }
        1 -> {
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
      }
    }
    reader.endObject()
    // A missing rank or uid throws missingProperty here; an explicit null was already rejected
    // inside the loop by unexpectedNull.
    return FanRankItem(
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FanRankItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
