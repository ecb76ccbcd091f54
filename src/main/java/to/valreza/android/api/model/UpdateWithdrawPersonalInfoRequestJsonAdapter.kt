/*
 * Converts UpdateWithdrawPersonalInfoRequest to and from a JSON object with Moshi. The object has
 * eight string fields and two WithdrawUploadItem fields, and every one of them is required. The
 * delegate adapters are looked up once, when the adapter is constructed, and both directions reuse
 * them. fromJson matches each key by index against the options table and collects the values into
 * nullable locals. It builds the request only after the whole object is read, so a missing key is
 * reported at the end. toJson writes the same ten keys in a fixed order, using the JSON key
 * bankbookMedia for the property bankBookMedia.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import to.valreza.android.model.WithdrawUploadItem

@StabilityInferred(parameters = 0)
class UpdateWithdrawPersonalInfoRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateWithdrawPersonalInfoRequest>() {

  /**
   * Key order matters because selectName returns the position in this list, and the when branches
   * 0 to 9 in fromJson depend on it. Reordering or inserting a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountName", "accountNameInEn", "email",
      "homeAddress", "bank", "bankType", "account", "phoneNumber", "idCardMedia", "bankbookMedia")

  /**
   * This one adapter serves all eight string properties, in both fromJson and toJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accountName")

  private val withdrawUploadItemAdapter: JsonAdapter<WithdrawUploadItem> =
      moshi.adapter<WithdrawUploadItem>(WithdrawUploadItem::class.java, emptySet(), "idCardMedia")

  override fun toString(): String {
    // Capacity 55 is the exact output length: 21 characters for the prefix, 33 for the class name
    // and 1 for the closing parenthesis.
    val builder = StringBuilder(55)
    builder.append("GeneratedJsonAdapter(").append("UpdateWithdrawPersonalInfoRequest").append(')') 
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): UpdateWithdrawPersonalInfoRequest {
    // Locals start null, so a null after the loop means the key never appeared. A repeated key
    // overwrites the earlier value.
    var accountName: String? = null
    var accountNameInEn: String? = null
    var email: String? = null
    var homeAddress: String? = null
    var bank: String? = null
    var bankType: String? = null
    var account: String? = null
    var phoneNumber: String? = null
    var idCardMedia: WithdrawUploadItem? = null
    var bankBookMedia: WithdrawUploadItem? = null
    reader.beginObject() 
    while (reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
			// A key that is present with an explicit JSON null fails here at once. An absent key
			// fails only later, when the request is constructed.
			accountName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountName",
			    "accountName", reader) 
		}
        1 -> {
			accountNameInEn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountNameInEn",
			    "accountNameInEn", reader) 
		}
        2 -> {
			email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader) 
		}
        3 -> {
			homeAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("homeAddress",
			    "homeAddress", reader) 
		}
        4 -> {
			bank = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bank", "bank", reader) 
		}
        5 -> {
			bankType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankType",
			    "bankType", reader) 
		}
        6 -> {
			account = stringAdapter.fromJson(reader) ?: throw unexpectedNull("account", "account",
			    reader) 
		}
        7 -> {
			phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
			    "phoneNumber", reader) 
		}
        8 -> {
			idCardMedia = withdrawUploadItemAdapter.fromJson(reader) ?: throw
			    unexpectedNull("idCardMedia", "idCardMedia", reader) 
		}
        9 -> {
			bankBookMedia = withdrawUploadItemAdapter.fromJson(reader) ?: throw
			    // The first argument is the property name and the second is the JSON key, which
			    // differ only in letter case.
			    unexpectedNull("bankBookMedia", "bankbookMedia", reader) 
		}
        -1 -> {
			// Unknown name, skip it.
			reader.skipName()
			// The value is consumed as well as the name, so the next hasNext call starts at the
			// following key.
			reader.skipValue()
		}
      }
    }
    reader.endObject() 
    // For example, an object holding every key except phoneNumber reaches this point and throws
    // missingProperty for phoneNumber, so no partial request is returned.
    return UpdateWithdrawPersonalInfoRequest(
        accountName = accountName ?: throw missingProperty("accountName", "accountName", reader),
        accountNameInEn = accountNameInEn ?: throw missingProperty("accountNameInEn",
            "accountNameInEn", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        homeAddress = homeAddress ?: throw missingProperty("homeAddress", "homeAddress", reader),
        bank = bank ?: throw missingProperty("bank", "bank", reader),
        bankType = bankType ?: throw missingProperty("bankType", "bankType", reader),
        account = account ?: throw missingProperty("account", "account", reader),
        phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
        idCardMedia = idCardMedia ?: throw missingProperty("idCardMedia", "idCardMedia", reader),
        bankBookMedia = bankBookMedia ?: throw missingProperty("bankBookMedia", "bankbookMedia",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateWithdrawPersonalInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("accountName")
    stringAdapter.toJson(writer, value_.accountName)
    writer.name("accountNameInEn")
    stringAdapter.toJson(writer, value_.accountNameInEn)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("homeAddress")
    stringAdapter.toJson(writer, value_.homeAddress)
    writer.name("bank")
    stringAdapter.toJson(writer, value_.bank)
    writer.name("bankType")
    stringAdapter.toJson(writer, value_.bankType)
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("idCardMedia")
    withdrawUploadItemAdapter.toJson(writer, value_.idCardMedia)
    // The lower-case key matches option index 9, so a round trip through fromJson lands back in
    // bankBookMedia.
    writer.name("bankbookMedia")
    withdrawUploadItemAdapter.toJson(writer, value_.bankBookMedia)
    writer.endObject() 
  }
}
