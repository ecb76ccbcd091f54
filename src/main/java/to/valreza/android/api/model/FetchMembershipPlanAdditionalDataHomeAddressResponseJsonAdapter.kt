/*
 * Converts FetchMembershipPlanAdditionalDataHomeAddressResponse to and from a JSON object with a
 * single "homeAddress" key, whose value is handled by Moshi's adapter for
 * MembershipPlanAdditionalDataHomeAddress. fromJson records in a mask whether the key appeared. A
 * present key goes straight to the constructor, while an absent key goes through a cached
 * reflective defaults constructor so the declared default applies. toJson writes the key every
 * time.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress

@StabilityInferred(parameters = 0)
class FetchMembershipPlanAdditionalDataHomeAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchMembershipPlanAdditionalDataHomeAddressResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("homeAddress")

  private val nullableMembershipPlanAdditionalDataHomeAddressAdapter:
      JsonAdapter<MembershipPlanAdditionalDataHomeAddress?> =
      moshi.adapter(MembershipPlanAdditionalDataHomeAddress::class.java, emptySet(), "homeAddress")

  @Volatile
  private var constructorRef: Constructor<FetchMembershipPlanAdditionalDataHomeAddressResponse>? =
      null

  override fun fromJson(reader: JsonReader): FetchMembershipPlanAdditionalDataHomeAddressResponse {
    var homeAddress: MembershipPlanAdditionalDataHomeAddress? = null
    // Only bit 0, for homeAddress, is used; -1 means the key has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          homeAddress = nullableMembershipPlanAdditionalDataHomeAddressAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // directly.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"homeAddress":null} sets the mask to 0xfffffffe, which is -2, and takes this
    // branch; {} keeps -1 and falls through to the reflective call.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchMembershipPlanAdditionalDataHomeAddressResponse(
          homeAddress
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FetchMembershipPlanAdditionalDataHomeAddressResponse> =
          this.constructorRef ?:
              FetchMembershipPlanAdditionalDataHomeAddressResponse::class.java.getDeclaredConstructor(MembershipPlanAdditionalDataHomeAddress::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The constructor reference is reused on later calls; a mask of -1 makes it apply the
      // default for homeAddress.
      return localConstructor.newInstance(
          homeAddress,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: FetchMembershipPlanAdditionalDataHomeAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeAddress")
    // A null address is handed to the nullable adapter instead of being left out here.
    nullableMembershipPlanAdditionalDataHomeAddressAdapter.toJson(writer, value_.homeAddress)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(FetchMembershipPlanAdditionalDataHomeAddressResponse)"
}
