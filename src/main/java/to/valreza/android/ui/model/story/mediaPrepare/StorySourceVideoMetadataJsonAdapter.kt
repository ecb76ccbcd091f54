/*
 * Converts StorySourceVideoMetadata to and from a JSON object through Moshi, passing each property
 * to a Long, Int or Boolean adapter built once in the constructor. fromJson accepts keys in any
 * order by matching them against options and builds the object only after the whole object has
 * been read. toJson writes all five keys in a fixed order.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class StorySourceVideoMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorySourceVideoMetadata>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns, so it must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTimeInMillis",
      "endTimeInMillis", "originalVideoWidth", "originalVideoHeight", "isMuted")

  /**
   * This one adapter serves both time fields, and intAdapter serves both dimensions.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startTimeInMillis")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "originalVideoWidth")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMuted")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StorySourceVideoMetadata").append(')') }

  public override fun fromJson(reader: JsonReader): StorySourceVideoMetadata {
    // Each local stays null until its key is read, which lets the constructor call tell which keys
    // were absent.
    var startTimeInMillis: Long? = null
    var endTimeInMillis: Long? = null
    var originalVideoWidth: Int? = null
    var originalVideoHeight: Int? = null
    var isMuted: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a present key's value reads as null, parsing stops here by throwing the Util.unexpectedNull result,
        // which gets the property name, the JSON name and the reader.
        0 -> startTimeInMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startTimeInMillis", "startTimeInMillis", reader)
        1 -> endTimeInMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endTimeInMillis", "endTimeInMillis", reader)
        2 -> originalVideoWidth = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalVideoWidth", "originalVideoWidth", reader)
        3 -> originalVideoHeight = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalVideoHeight", "originalVideoHeight", reader)
        4 -> isMuted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isMuted", "isMuted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent key in declaration order throws the Util.missingProperty result, so only one missing field
    // is reported per failure.
    return StorySourceVideoMetadata(
        startTimeInMillis = startTimeInMillis ?: throw Util.missingProperty("startTimeInMillis",
            "startTimeInMillis", reader),
        endTimeInMillis = endTimeInMillis ?: throw Util.missingProperty("endTimeInMillis",
            "endTimeInMillis", reader),
        originalVideoWidth = originalVideoWidth ?: throw
            Util.missingProperty("originalVideoWidth", "originalVideoWidth", reader),
        originalVideoHeight = originalVideoHeight ?: throw
            Util.missingProperty("originalVideoHeight", "originalVideoHeight", reader),
        isMuted = isMuted ?: throw Util.missingProperty("isMuted", "isMuted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StorySourceVideoMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output such as
    // {"startTimeInMillis":0,"endTimeInMillis":1500,"originalVideoWidth":1080,"originalVideoHeight":1920,"isMuted":false}
    // reads back through fromJson to an equal object.
    writer.beginObject()
    writer.name("startTimeInMillis")
    longAdapter.toJson(writer, value.startTimeInMillis)
    writer.name("endTimeInMillis")
    longAdapter.toJson(writer, value.endTimeInMillis)
    writer.name("originalVideoWidth")
    intAdapter.toJson(writer, value.originalVideoWidth)
    writer.name("originalVideoHeight")
    intAdapter.toJson(writer, value.originalVideoHeight)
    writer.name("isMuted")
    booleanAdapter.toJson(writer, value.isMuted)
    writer.endObject()
  }
}
