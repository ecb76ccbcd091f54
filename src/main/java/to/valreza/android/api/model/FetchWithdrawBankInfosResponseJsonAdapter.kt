/*
 * Reads and writes FetchWithdrawBankInfosResponse, whose only property is an optional
 * bankInformations list defaulting to null. fromJson uses a one-bit mask to track whether the key
 * was present. It then builds the object through the primary constructor, or through a cached
 * reflective default-argument constructor when the key was absent. Element conversion is delegated
 * to the list adapter for WithdrawBankInfoResponse, and toJson writes the single key.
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
public class FetchWithdrawBankInfosResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchWithdrawBankInfosResponse>() {
  /**
   * Looked up on the first read without bankInformations, then cached; volatile so other threads
   * see the stored handle.
   */
  @Volatile
  private var constructorRef: Constructor<FetchWithdrawBankInfosResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("bankInformations")

  private val nullableListOfWithdrawBankInfoResponseAdapter:
      JsonAdapter<List<WithdrawBankInfoResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WithdrawBankInfoResponse::class.java), emptySet(), "bankInformations")

  /**
   * 52 is 21 prefix characters plus 30 of type name plus the parenthesis, the exact length of the
   * label.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FetchWithdrawBankInfosResponse").append(')') }


  public override fun fromJson(reader: JsonReader): FetchWithdrawBankInfosResponse {
    reader.beginObject()
    var bankInformations: List<WithdrawBankInfoResponse>? = null
    // A cleared bit means the property was read and its default must not be used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still clears bit 0, so an explicit null and an absent
          // key both end as a null list, by different constructor paths.
          bankInformations = nullableListOfWithdrawBankInfoResponseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means the key was read, and its value, possibly null, is passed as is.
    if (mask0 == -2) {
      return FetchWithdrawBankInfosResponse(
          bankInformations = bankInformations
      )
    }
    // The signature is the List parameter, an int mask whose set bits select defaults, and the
    // DefaultConstructorMarker type.
    val localConstructor: Constructor<FetchWithdrawBankInfosResponse> = this.constructorRef
        ?: FetchWithdrawBankInfosResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // With mask0 still -1, bit 0 is set, so the constructor applies the declared null default and
    // ignores the passed value.
    return localConstructor.newInstance(
        bankInformations,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchWithdrawBankInfosResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankInformations")
    nullableListOfWithdrawBankInfoResponseAdapter.toJson(writer, value_.bankInformations)
    writer.endObject()
  }
}
