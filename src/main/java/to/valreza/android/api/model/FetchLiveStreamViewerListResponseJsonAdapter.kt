/*
 * Converts FetchLiveStreamViewerListResponse to and from a JSON object with the keys "watchers"
 * and "nextPageCursor". fromJson reads the keys in any order into locals and records in a bit mask
 * whether the defaulted cursor appeared. It then builds the object with the plain constructor or
 * with a cached reflective defaults constructor. toJson writes both keys back through the same two
 * delegate adapters.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
class FetchLiveStreamViewerListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchLiveStreamViewerListResponse>() {

  /**
   * selectName returns 0 for "watchers" and 1 for "nextPageCursor", matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("watchers", "nextPageCursor")

  private val listOfLiveStreamViewerListItemResponseAdapter:
      JsonAdapter<List<LiveStreamViewerListItemResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LiveStreamViewerListItemResponse::class.java), emptySet(), "viewerList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  @Volatile
  private var constructorRef: Constructor<FetchLiveStreamViewerListResponse>? = null

  override fun fromJson(reader: JsonReader): FetchLiveStreamViewerListResponse {
    var viewerList: List<LiveStreamViewerListItemResponse>? = null
    var nextPageCursor: String? = null
    // All bits set means no defaulted parameter has been seen yet; bit 1 stands for nextPageCursor
    // and is cleared once that key is read, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null "watchers" value throws at once instead of being stored.
          viewerList = listOfLiveStreamViewerListItemResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("viewerList", "watchers", reader)
        }
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading "nextPageCursor" gives -1 and 0xfffffffd, which is -3, so the direct
    // constructor runs; if the key is absent, the mask stays -1 and the reflective path lets the
    // constructor apply its default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchLiveStreamViewerListResponse(
          viewerList ?: throw Util.missingProperty("viewerList", "watchers",
              reader),
          nextPageCursor
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FetchLiveStreamViewerListResponse> =
          this.constructorRef ?: FetchLiveStreamViewerListResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; a missing "watchers" key throws here just as
      // it does in the direct path.
      return localConstructor.newInstance(
          viewerList ?: throw Util.missingProperty("viewerList", "watchers",
              reader),
          nextPageCursor,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FetchLiveStreamViewerListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("watchers")
    // Both keys are always written in the same order as options, including a null cursor.
    listOfLiveStreamViewerListItemResponseAdapter.toJson(writer, value_.viewerList)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FetchLiveStreamViewerListResponse)"
}
