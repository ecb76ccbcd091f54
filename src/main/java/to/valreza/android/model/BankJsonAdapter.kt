/*
 * Reads and writes Bank as a JSON object with two keys, code and nameStrResId. fromJson matches
 * keys through the options table, skips unknown ones and rejects a JSON null for either field at
 * once. After the object closes, it throws missingProperty if either key never appeared. Neither
 * field has a default, so the constructor is called directly with no mask or reflection.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
 class BankJsonAdapter(
 moshi: Moshi
) : JsonAdapter<Bank>() {
 /**
  * Positions 0 and 1 are what selectName returns and must match the when branches below.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("code", "nameStrResId")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nameStrResId")

 override fun toString(): String = buildString(26) {
 append("GeneratedJsonAdapter(").append("Bank").append(')')
 }

 override fun fromJson(reader: JsonReader): Bank {
 var code: String? = null
 var nameStrResId: Int? = null
 reader.beginObject()
 while (reader.hasNext()) {
      when (reader.selectName(options)) {
           0 -> {
                code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                     reader)
           }
           1 -> {
                // A repeated key simply overwrites the earlier value.
                nameStrResId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameStrResId"
                     , "nameStrResId", reader)
           }
           -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
           }
      }
 }
 reader.endObject()
 // A local can still be null here only when its key was absent, since JSON nulls have already
 // thrown.
 return Bank(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      nameStrResId = nameStrResId ?: throw Util.missingProperty("nameStrResId", "nameStrResId",
          reader)
 )
 }

 override fun toJson(writer: JsonWriter, value_: Bank?) {
 if (value_ == null) {
     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 writer.beginObject()
 writer.name("code")
 stringAdapter.toJson(writer, value_.code)
 writer.name("nameStrResId")
 intAdapter.toJson(writer, value_.nameStrResId)
 writer.endObject()
 }
}
