/*
 * Reads and writes AccountBlock.Blocked as a JSON object with one required boolean, isTemporary.
 * fromJson skips unknown keys. It rejects a null value as unexpected and an absent key as missing,
 * so every decoded Blocked carries an explicit flag. toJson writes the flag back and refuses a
 * null value.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AccountBlock.Blocked].
 */
class AccountBlock_BlockedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountBlock.Blocked>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isTemporary")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTemporary")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AccountBlock.Blocked").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountBlock.Blocked {
    var isTemporary: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for isTemporary, the sole name in options.
        0 -> isTemporary = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isTemporary", "isTemporary", reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default here, so the constructor is called directly and no mask is
    // needed.
    return AccountBlock.Blocked(
        isTemporary = isTemporary ?: throw Util.missingProperty("isTemporary", "isTemporary",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AccountBlock.Blocked?) {
    // To write nullable values, callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTemporary")
    booleanAdapter.toJson(writer, value_.isTemporary)
    writer.endObject()
  }
}
