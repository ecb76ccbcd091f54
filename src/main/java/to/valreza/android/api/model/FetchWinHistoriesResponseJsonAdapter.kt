/*
 * Converts a paged win-history response between JSON and FetchWinHistoriesResponse, reading an
 * optional cursor and a required list of entries. fromJson records in a bitmask whether the cursor
 * key was seen. If it was, the public constructor is called directly. If it was not, a cached
 * reflective handle on Kotlin's default-argument constructor is used so the class's own default
 * applies. Entries are delegated to the list adapter, which uses the history-item adapter, and
 * toJson always writes both keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class FetchWinHistoriesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchWinHistoriesResponse>() {
  @Volatile
  private var constructorRef: Constructor<FetchWinHistoriesResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("nextPageCursor",
      "rouletteWinHistories")

  /**
   * Nullable, so a JSON null cursor is accepted and stored, unlike the list, which throws
   * unexpectedNull on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

  private val listOfFetchWinHistoriesResponseHistoryItemAdapter:
      JsonAdapter<List<FetchWinHistoriesResponseHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FetchWinHistoriesResponseHistoryItem::class.java), emptySet(), "rouletteWinHistories")

  /**
   * 47 is the exact label length: 21 prefix characters, 25 of type name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FetchWinHistoriesResponse").append(')') }


  public override fun fromJson(reader: JsonReader): FetchWinHistoriesResponse {
    reader.beginObject()
    var nextPageCursor: String? = null
    var rouletteWinHistories: List<FetchWinHistoriesResponseHistoryItem>? = null
    // A cleared bit means the property was read and its default must not be used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // Any present cursor key clears bit 0, even with a null value: -1 and the inverse of 1
          // gives -2.
          mask0 = mask0 and 1.inv()
        }
        1 ->
            rouletteWinHistories =
            listOfFetchWinHistoriesResponseHistoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteWinHistories", "rouletteWinHistories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the cursor was supplied, so no default is needed; otherwise mask0 is still -1, and
    // its set bit 0 tells the default constructor to substitute the declared default for
    // nextPageCursor.
    if (mask0 == -2) {
      return FetchWinHistoriesResponse(
          nextPageCursor = nextPageCursor,
          rouletteWinHistories = rouletteWinHistories ?: throw
              Util.missingProperty("rouletteWinHistories", "rouletteWinHistories", reader)
      )
    }
    // The parameter types must match the default-argument constructor exactly: the two properties,
    // an int mask and the DefaultConstructorMarker class.
    val localConstructor: Constructor<FetchWinHistoriesResponse> = this.constructorRef
        ?: FetchWinHistoriesResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The list is checked for absence here as well, so a missing rouletteWinHistories fails on
    // both paths.
    return localConstructor.newInstance(
        nextPageCursor,
        rouletteWinHistories ?: throw Util.missingProperty("rouletteWinHistories",
            "rouletteWinHistories", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchWinHistoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.name("rouletteWinHistories")
    listOfFetchWinHistoriesResponseHistoryItemAdapter.toJson(writer,
        value_.rouletteWinHistories)
    writer.endObject()
  }
}
