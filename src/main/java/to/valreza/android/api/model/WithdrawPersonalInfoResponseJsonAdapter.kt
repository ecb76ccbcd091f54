/*
 * Reads and writes WithdrawPersonalInfoResponse as a JSON object of ten string fields. fromJson
 * collects values into locals and records in mask0 which of the eight optional fields appeared. If
 * all of them appeared, it calls the primary constructor. Otherwise it reflectively calls the
 * constructor that also takes the mask and a marker, so Kotlin applies the declared defaults for
 * the missing fields, and constructorRef caches that constructor between calls. toJson writes all
 * ten fields in declaration order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WithdrawPersonalInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<WithdrawPersonalInfoResponse>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 and 1 are required, 2 to 9 optional,
     * matching the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userKey", "bankType",
            "accountName", "accountNameInEn", "email", "homeAddress", "bank", "bankCountry",
            "account", "phoneNumber")

    /**
     * Shared by userKey and bankType; fromJson throws when it yields null, so neither may be null
     * in the input.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userKey")

    /**
     * Shared by the eight optional fields; a JSON null is stored as null yet still clears its bit
     * in mask0.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accountName")

    @Volatile
    private var constructorRef: Constructor<WithdrawPersonalInfoResponse>? = null

    /**
     * 50 = 21 prefix characters + 28 of the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(50) {  append("GeneratedJsonAdapter(").append("WithdrawPersonalInfoResponse").append(')') }

    override fun fromJson(reader: JsonReader): WithdrawPersonalInfoResponse {
        var userKey: String? = null
        var bankType: String? = null
        var accountName: String? = null
        var accountNameInEn: String? = null
        var email: String? = null
        var homeAddress: String? = null
        var bank: String? = null
        var bankCountry: String? = null
        var account: String? = null
        var phoneNumber: String? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and each optional
        // field that appears clears its own bit, e.g. accountName (parameter 2) clears 0x4 and
        // phoneNumber (parameter 9) clears 0x200. Bits 0, 1 and 10 upward are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userKey", "userKey", reader)
                }
                1 -> {
                    bankType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankType", "bankType", reader)
                }
                2 -> {
                    accountName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    accountNameInEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    homeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    bank = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    bankCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    account = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc03 has only bits 2 to 9 cleared, meaning every optional field appeared and no
        // default is needed. Example: input with only userKey, bankType and email gives -1 with
        // 0x10 cleared = 0xffffffef, which fails this test.
        if (mask0 == 0xfffffc03.toInt()) {
            return WithdrawPersonalInfoResponse(
                        userKey = userKey ?: throw Util.missingProperty("userKey", "userKey", reader),
                        bankType = bankType ?: throw Util.missingProperty("bankType", "bankType", reader),
                        accountName = accountName,
                        accountNameInEn = accountNameInEn,
                        email = email,
                        homeAddress = homeAddress,
                        bank = bank,
                        bankCountry = bankCountry,
                        account = account,
                        phoneNumber = phoneNumber
                    )
        }
        // The list must match the ten String parameters followed by the Int mask and the marker
        // type; changing the data class parameters without updating it makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<WithdrawPersonalInfoResponse> =
            this.constructorRef ?: WithdrawPersonalInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set in mask0 make this constructor use the declared default, null, for those
        // parameters, and the trailing null fills the marker slot. Arguments are evaluated first,
        // so a missing userKey or bankType throws before any instance exists.
        return localConstructor.newInstance(
            userKey ?: throw Util.missingProperty("userKey", "userKey", reader),
            bankType ?: throw Util.missingProperty("bankType", "bankType", reader),
            accountName,
            accountNameInEn,
            email,
            homeAddress,
            bank,
            bankCountry,
            account,
            phoneNumber,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawPersonalInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.userKey)
        writer.name("bankType")
        stringAdapter.toJson(writer, value_.bankType)
        writer.name("accountName")
        nullableStringAdapter.toJson(writer, value_.accountName)
        writer.name("accountNameInEn")
        nullableStringAdapter.toJson(writer, value_.accountNameInEn)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("homeAddress")
        nullableStringAdapter.toJson(writer, value_.homeAddress)
        writer.name("bank")
        nullableStringAdapter.toJson(writer, value_.bank)
        writer.name("bankCountry")
        nullableStringAdapter.toJson(writer, value_.bankCountry)
        writer.name("account")
        nullableStringAdapter.toJson(writer, value_.account)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
