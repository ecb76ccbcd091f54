/*
 * Reads and writes FetchUserSettingResponse as a JSON object whose only recognised key is setting,
 * handing the value to the UserSetting adapter obtained from Moshi. Unknown keys are skipped while
 * reading. The setting value must be both present and non-null, otherwise reading throws.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class FetchUserSettingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchUserSettingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("setting")

  private val userSettingAdapter: JsonAdapter<UserSetting> =
      moshi.adapter(UserSetting::class.java, emptySet(), "setting")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FetchUserSettingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchUserSettingResponse {
    var setting: UserSetting? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here through unexpectedNull. A missing key instead reaches
        // missingProperty after endObject.
        0 -> setting = userSettingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("setting", "setting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The class has no default parameters, so the primary constructor is always used and no
    // reflection is needed.
    return FetchUserSettingResponse(
        setting = setting ?: throw Util.missingProperty("setting", "setting",
            reader),
    )
  }

  /**
   * A null value throws. To write null, callers must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchUserSettingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("setting")
    userSettingAdapter.toJson(writer, value_.setting)
    writer.endObject()
  }
}
