/*
 * Converts BasicChannelListResponse to and from a JSON object whose channels key holds an array.
 * Array elements are decoded and encoded through a List<ChannelResponse> adapter built once from
 * Moshi. Unrecognized keys are skipped.
 */
package to.valreza.android.api.model

/**
 * Explicit Moshi JSON adapter for [BasicChannelListResponse].
 */
class BasicChannelListResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BasicChannelListResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("channels")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick the ChannelResponse
   * adapter for each array item.
   */
  private val listOfChannelResponseAdapter: com.squareup.moshi.JsonAdapter<List<ChannelResponse>>
      = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      ChannelResponse::class.java), emptySet(), "channels")

  override fun toString(): String = "GeneratedJsonAdapter(BasicChannelListResponse)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): BasicChannelListResponse {
    var channels: List<ChannelResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and yields an empty list; only a JSON null at this key is
          // an error.
          channels = listOfChannelResponseAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("channels", "channels", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return BasicChannelListResponse(
        channels =
            channels ?: throw com.squareup.moshi.internal.Util.missingProperty("channels", "channels", reader),
        )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BasicChannelListResponse?) {
    // A null value is refused here; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("channels")
    listOfChannelResponseAdapter.toJson(writer, value.channels)
    writer.endObject()
  }
}
