/*
 * Converts GiftCategory to and from a JSON object by handing each field to a Moshi adapter fetched
 * once in the constructor. fromJson accepts keys in any order, matches them through the options
 * table, and keeps each value in a nullable local. It builds the object only after the closing
 * brace, failing on an explicit null or a missing key for every field except type. toJson writes
 * all eight fields in declaration order and rejects a null value.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.GiftExtraJson

class GiftCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCategory>() {
  /**
   * Each name's position in this list is its case number in fromJson's when, so reordering the
   * list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
      "extraJson", "enabled", "order", "giftKeys", "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * type is the only field read through a nullable adapter, so both a JSON null and an absent key
   * leave it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val giftExtraJsonAdapter: JsonAdapter<GiftExtraJson> =
      moshi.adapter(GiftExtraJson::class.java, emptySet(), "extraJson")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "giftKeys")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GiftCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): GiftCategory {
    // Each local stays null until its key is read; a repeated key overwrites the earlier value, so
    // the last occurrence wins.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var extraJson: GiftExtraJson? = null
    var enabled: Boolean? = null
    var order: Int? = null
    var giftKeys: List<String>? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Names not in options are skipped together with their values, so extra fields are
          // ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field fails as soon as it is read; for example {"id":
        // null} throws at id before the rest of the object is seen.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> extraJson = giftExtraJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraJson", "extraJson", reader)
        4 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        5 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        6 -> giftKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftKeys",
            "giftKeys", reader)
        7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after the whole object has been consumed; an object
    // lacking "order" parses fully and then throws for order.
    return GiftCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type,
        extraJson = extraJson ?: throw Util.missingProperty("extraJson", "extraJson", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        giftKeys = giftKeys ?: throw Util.missingProperty("giftKeys", "giftKeys", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GiftCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All fields are written, type included even when null; whether that null appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("extraJson")
    giftExtraJsonAdapter.toJson(writer, value_.extraJson)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("giftKeys")
    listOfStringAdapter.toJson(writer, value_.giftKeys)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
