/*
 * Converts one win-history entry between a JSON object and FetchWinHistoriesResponseHistoryItem.
 * fromJson matches each key against a fixed option table and hands its value to a shared Instant
 * or String adapter, filling one local slot per field. It builds the item only after the object is
 * closed and every slot is set. toJson writes the six fields back in the same order. All six
 * fields are required and non-null in both directions.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class FetchWinHistoriesResponseHistoryItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchWinHistoriesResponseHistoryItem>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the branch
   * numbers 0 to 5 in fromJson; for example "uid" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdOn", "rouletteRewardId",
      "rouletteId", "rouletteOwnerUid", "uid", "id")

  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "createdOn")

  /**
   * One String adapter serves all five string fields; the property name given here only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "rouletteRewardId")

  /**
   * 58 is the exact length of the result: 21 characters of prefix, 36 of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("FetchWinHistoriesResponseHistoryItem")
      append(')') }


  public override fun fromJson(reader: JsonReader): FetchWinHistoriesResponseHistoryItem {
    reader.beginObject()
    var createdOn: Instant? = null
    var rouletteRewardId: String? = null
    var rouletteId: String? = null
    var rouletteOwnerUid: String? = null
    var uid: String? = null
    var id: String? = null
    // If a key appears twice, the later value overwrites the earlier one, since each branch just
    // reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field fails at once with unexpectedNull, before the rest
        // of the object is read.
        0 -> createdOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
            "createdOn", reader)
        1 -> rouletteRewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteRewardId",
            "rouletteRewardId", reader)
        2 -> rouletteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteId",
            "rouletteId", reader)
        3 -> rouletteOwnerUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteOwnerUid",
            "rouletteOwnerUid", reader)
        4 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absent keys are caught only after the object is closed, and missingProperty names the first
    // absent field in constructor argument order.
    reader.endObject()
    return FetchWinHistoriesResponseHistoryItem(
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        rouletteRewardId = rouletteRewardId ?: throw Util.missingProperty("rouletteRewardId",
            "rouletteRewardId", reader),
        rouletteId = rouletteId ?: throw Util.missingProperty("rouletteId", "rouletteId", reader),
        rouletteOwnerUid = rouletteOwnerUid ?: throw Util.missingProperty("rouletteOwnerUid",
            "rouletteOwnerUid", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchWinHistoriesResponseHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options-table order, so toJson output reads back through fromJson
    // field for field.
    writer.beginObject()
    writer.name("createdOn")
    instantAdapter.toJson(writer, value_.createdOn)
    writer.name("rouletteRewardId")
    stringAdapter.toJson(writer, value_.rouletteRewardId)
    writer.name("rouletteId")
    stringAdapter.toJson(writer, value_.rouletteId)
    writer.name("rouletteOwnerUid")
    stringAdapter.toJson(writer, value_.rouletteOwnerUid)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
