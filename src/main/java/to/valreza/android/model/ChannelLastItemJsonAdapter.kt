/*
 * Converts ChannelLastItem objects to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per property type. fromJson reads each key by its index in options into a local
 * variable, and builds the item only after the whole object has been read. toJson writes every
 * property back under the same keys. The JSON key "deleted" feeds the isDeleted property in both
 * directions.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
class ChannelLastItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelLastItem>() {
  /**
   * selectName returns a position in this list, so the order here must match the numbered branches
   * in fromJson; a key that is not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "localId", "fromUid", "type", "name", "text", "data", "createdOn", "updatedOn",
      "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "localId")

  private val nullableRawJsonAdapter: JsonAdapter<RawJson?> =
      moshi.adapter(RawJson::class.java, emptySet(), "data")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "createdOn")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "updatedOn")

  /**
   * Used for the "deleted" key; a missing or null value leaves isDeleted null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeleted")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChannelLastItem").append(')') }

  /**
   * Each local starts null, so after the loop a null required property means its key never
   * appeared; a key repeated in the object overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): ChannelLastItem {
    var id: String? = null
    var localId: String? = null
    var fromUid: String? = null
    var type: String? = null
    var name: String? = null
    var text: String? = null
    var data: RawJson? = null
    var createdOn: Instant? = null
    var updatedOn: Instant? = null
    var isDeleted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with JSON null fails here with unexpectedNull, before the rest of
        // the object is read, whereas an absent key is only caught after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> localId = nullableStringAdapter.fromJson(reader)
        2 -> fromUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fromUid",
            "fromUid", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        5 -> text = nullableStringAdapter.fromJson(reader)
        6 -> data = nullableRawJsonAdapter.fromJson(reader)
        7 -> createdOn = instantAdapter.fromJson(reader) ?: throw unexpectedNull("createdOn",
            "createdOn", reader)
        8 -> updatedOn = nullableInstantAdapter.fromJson(reader)
        9 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required properties id, fromUid, type, name and createdOn throw missingProperty if their
    // key never appeared; localId, text, data, updatedOn and isDeleted pass through as null.
    return ChannelLastItem(
        id = id ?: throw missingProperty("id", "id", reader),
        localId = localId,
        fromUid = fromUid ?: throw missingProperty("fromUid", "fromUid", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        text = text,
        data = data,
        createdOn = createdOn ?: throw missingProperty("createdOn", "createdOn", reader),
        updatedOn = updatedOn,
        isDeleted = isDeleted
    )
  }

  /**
   * Writes keys in the same order as options, always passing nullable properties through their
   * nullable adapters; a null item is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ChannelLastItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("fromUid")
    stringAdapter.toJson(writer, value_.fromUid)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("data")
    nullableRawJsonAdapter.toJson(writer, value_.data)
    writer.name("createdOn")
    instantAdapter.toJson(writer, value_.createdOn)
    writer.name("updatedOn")
    nullableInstantAdapter.toJson(writer, value_.updatedOn)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.isDeleted)
    writer.endObject()
  }
}
