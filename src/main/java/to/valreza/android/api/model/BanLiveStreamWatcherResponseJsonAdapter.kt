/*
 * Converts BanLiveStreamWatcherResponse to and from a JSON object holding one banItem key. The
 * nested value is handed to the Moshi adapter for LiveStreamBanItemResponse, which is looked up
 * once at construction. Other keys are skipped. Both a null banItem and a missing one raise
 * errors.
 */
package to.valreza.android.api.model

/**
 * Explicit Moshi JSON adapter for [BanLiveStreamWatcherResponse].
 */
class BanLiveStreamWatcherResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BanLiveStreamWatcherResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("banItem")

  /**
   * This is resolved from the Moshi instance when this adapter is built, so Moshi must be able to
   * adapt that type at that point.
   */
  private val liveStreamBanItemResponseAdapter: com.squareup.moshi.JsonAdapter<LiveStreamBanItemResponse>
      = moshi.adapter(LiveStreamBanItemResponse::class.java, emptySet(), "banItem")

  override fun toString(): String = "GeneratedJsonAdapter(BanLiveStreamWatcherResponse)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): BanLiveStreamWatcherResponse {
    var banItem: LiveStreamBanItemResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banItem = liveStreamBanItemResponseAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("banItem", "banItem", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reaching here without a banItem key throws missingProperty, so the result is never built
    // with a placeholder.
    return BanLiveStreamWatcherResponse(
        banItem =
            banItem ?: throw com.squareup.moshi.internal.Util.missingProperty("banItem", "banItem", reader),
        )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BanLiveStreamWatcherResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("banItem")
    liveStreamBanItemResponseAdapter.toJson(writer, value.banItem)
    writer.endObject()
  }
}
