/*
 * Reads and writes FetchDmConditionResponse, whose only key is dmCondition. fromJson hands that
 * value to a DmConditionResponse adapter taken once from Moshi and skips every other key. It
 * builds the object only after the whole JSON object is consumed, and toJson writes the same
 * single key back. Since the property has no default, no mask or reflective constructor is
 * involved.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("FunctionName", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RedundantVisibilityModifier")
public class FetchDmConditionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchDmConditionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dmCondition")

  private val dmConditionResponseAdapter: JsonAdapter<DmConditionResponse>
      =
      moshi.adapter<DmConditionResponse>(DmConditionResponse::class.java, emptySet(), "dmCondition")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FetchDmConditionResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): FetchDmConditionResponse {
    var dmCondition: DmConditionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here, and a key repeated later in the object overwrites
          // the first value.
          val _value = dmConditionResponseAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("dmCondition", "dmCondition", reader)
          } else {
            dmCondition = _value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when the key never appeared, so absence and an explicit null both end in an
    // exception, with different messages.
    if (dmCondition == null) {
      throw Util.missingProperty("dmCondition", "dmCondition", reader)
    }
    return FetchDmConditionResponse(
        dmCondition = dmCondition,
    )
  }

  /**
   * Output uses the same key fromJson expects, so a written value reads back through this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: FetchDmConditionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dmCondition")
    dmConditionResponseAdapter.toJson(writer, value_.dmCondition)
    writer.endObject()
  }
}
