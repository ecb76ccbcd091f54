/*
 * Converts BanLiveStreamWatcherRequest to and from a JSON object with exactly the keys banType and
 * duration. Reading walks the object key by key, matches each name against a prepared option list
 * and decodes each value with one shared String adapter. Unknown keys are skipped. Writing emits
 * both keys in a fixed order.
 */
package to.valreza.android.api.model

/**
 * Explicit Moshi JSON adapter for [BanLiveStreamWatcherRequest].
 */
class BanLiveStreamWatcherRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BanLiveStreamWatcherRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is banType and 1 is duration.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("banType", "duration")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "banType")

  override fun toString(): String = "GeneratedJsonAdapter(BanLiveStreamWatcherRequest)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): BanLiveStreamWatcherRequest {
    var banType: String? = null
    var duration: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, rather than being left for the
        // missing-property check.
        0 -> {
          banType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
              "banType",
              "banType",
              reader
            )
        }
        1 -> {
          duration = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
              "duration",
              "duration",
              reader
            )
        }
        -1 -> {
          // Keys not in options return -1; skipping both the name and the value keeps the reader
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared leaves its local null, which throws missingProperty; if a key
    // repeats, its last value wins.
    return BanLiveStreamWatcherRequest(
        banType = banType ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "banType",
            "banType",
            reader
        ),
        duration = duration ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "duration",
            "duration",
            reader
        )
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BanLiveStreamWatcherRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("banType")
    stringAdapter.toJson(writer, value.banType)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
