/*
 * Converts JoinLiveStreamAgoraResponse to and from a JSON object through Moshi, handing each of
 * its four properties to a nested adapter fetched once from the Moshi instance at construction.
 * fromJson walks the object a single time and matches each key by its index in options, so every
 * when branch must stay aligned with the order of names given to JsonReader.Options.of. All four
 * properties are required and non-null. An explicit JSON null fails at once, while an absent key
 * fails only after the whole object has been read. toJson always writes the same four names in a
 * fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinLiveStreamAgoraResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoinLiveStreamAgoraResponse>() {
  /**
   * selectName returns these positions: counts 0, watcher 1, subscribeToken 2, livestream 3.
   * Reordering this list without changing the when branches would send values to the wrong
   * adapters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("counts", "watcher", "subscribeToken",
      "livestream")

  private val liveStreamCountResponseAdapter: JsonAdapter<LiveStreamCountResponse> =
      moshi.adapter(LiveStreamCountResponse::class.java, emptySet(), "counts")

  private val liveStreamWatcherResponseAdapter: JsonAdapter<LiveStreamWatcherResponse> =
      moshi.adapter(LiveStreamWatcherResponse::class.java, emptySet(), "watcher")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscribeToken")

  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

  /**
   * The capacity 49 is the exact length of the result: 21 characters for the prefix, 27 for the
   * type name and one for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("JoinLiveStreamAgoraResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): JoinLiveStreamAgoraResponse {
    reader.beginObject()
    var counts: LiveStreamCountResponse? = null
    var watcher: LiveStreamWatcherResponse? = null
    var subscribeToken: String? = null
    var livestream: LiveStreamAgoraResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // The elvis throw turns an explicit null, as in {"counts": null}, into an error that
            // names the field before the constructor is ever reached.
            counts = liveStreamCountResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("counts", "counts", reader)
        }
        1 -> {
            watcher = liveStreamWatcherResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("watcher", "watcher", reader)
        }
        2 -> {
            subscribeToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscribeToken", "subscribeToken", reader)
        }
        3 -> {
            livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("livestream", "livestream", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Consuming both the name and its value leaves the reader on the next key, so extra
            // server fields are ignored rather than breaking parsing.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: a later occurrence overwrites the local, so the last value
    // wins.
    return JoinLiveStreamAgoraResponse(
        counts = counts ?: throw Util.missingProperty("counts", "counts", reader),
        watcher = watcher ?: throw Util.missingProperty("watcher", "watcher", reader),
        subscribeToken = subscribeToken ?: throw Util.missingProperty("subscribeToken",
            "subscribeToken", reader),
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: JoinLiveStreamAgoraResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("counts")
      liveStreamCountResponseAdapter.toJson(writer, value_.counts)
      writer.name("watcher")
      liveStreamWatcherResponseAdapter.toJson(writer, value_.watcher)
      writer.name("subscribeToken")
      stringAdapter.toJson(writer, value_.subscribeToken)
      writer.name("livestream")
      liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
      writer.endObject()
  }
}
