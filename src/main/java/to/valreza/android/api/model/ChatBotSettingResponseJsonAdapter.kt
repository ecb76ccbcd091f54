/*
 * Converts ChatBotSettingResponse to and from JSON with Moshi. fromJson reads each key once, hands
 * its value to a shared String, Boolean or ReRollDialog adapter, and sets a bit mask for the
 * defaulted properties it saw. If all of them appeared it calls the primary constructor; otherwise
 * it calls Kotlin's default-argument constructor, found by reflection once and cached. toJson
 * writes the twelve properties back in declaration order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import to.valreza.android.api.model.chat.ReRollDialog

@StabilityInferred(parameters = 0)
class ChatBotSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotSettingResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson; moving a name without its branch puts values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dialogDescription",
      "dialogTitle", "showDialog", "agreementDescription", "agreementTitle", "needAgreement",
      "rerollAllowed", "allowedChatBotNotice", "showRerollUpdateNeeded",
      "rerollGeneralInfoDialogTitle", "rerollGeneralInfoDialogDescription",
      "dialogSuggestReroll")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dialogDescription")

  /**
   * The boxed Boolean type is requested so that this adapter can read and write null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showDialog")

  private val nullableReRollDialogAdapter: JsonAdapter<ReRollDialog?> =
      moshi.adapter(ReRollDialog::class.java, emptySet(), "dialogSuggestReroll")

  /**
   * Caches the reflective constructor lookup. If two threads race, the lookup only runs twice,
   * because every lookup finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChatBotSettingResponse>? = null

  /**
   * The capacity 44 is the exact length of the text built here: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChatBotSettingResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChatBotSettingResponse {
    var dialogDescription: String? = null
    var dialogTitle: String? = null
    var showDialog: Boolean? = null
    var agreementDescription: String? = null
    var agreementTitle: String? = null
    var needAgreement: Boolean? = null
    var rerollAllowed: Boolean? = null
    var allowedChatBotNotice: Boolean? = null
    var showRerollUpdateNeeded: Boolean? = null
    var rerollGeneralInfoDialogTitle: String? = null
    var rerollGeneralInfoDialogDescription: String? = null
    var dialogSuggestReroll: ReRollDialog? = null
    // All bits start set. Reading any of the first nine keys clears that key's bit, even when the
    // JSON value is null, so a bit that is still set means the key was absent.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dialogDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          dialogTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          showDialog = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          agreementDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          agreementTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          needAgreement = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          rerollAllowed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          allowedChatBotNotice = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          showRerollUpdateNeeded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        // These three properties have no default and take no mask bit; when their key is absent
        // they stay null.
        9 -> rerollGeneralInfoDialogTitle = nullableStringAdapter.fromJson(reader)
        10 -> rerollGeneralInfoDialogDescription = nullableStringAdapter.fromJson(reader)
        11 -> dialogSuggestReroll = nullableReRollDialogAdapter.fromJson(reader)
        -1 -> {
          // selectName returned -1 for a name outside the table, so the name and its value are
          // both consumed to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Clearing bits 0 to 8 of -1 gives -512, so this branch runs only when all nine defaulted keys
    // were present. For example, if only showDialog is missing, bit value 4 stays set, mask0 is
    // -508, and the else branch runs.
    return if (mask0 == -512) { ChatBotSettingResponse(dialogDescription,
          dialogTitle, showDialog, agreementDescription, agreementTitle, needAgreement,
          rerollAllowed, allowedChatBotNotice, showRerollUpdateNeeded,
          rerollGeneralInfoDialogTitle, rerollGeneralInfoDialogDescription,
          dialogSuggestReroll) } else {
      // The default-argument constructor takes every property, then the Int mask, then a
      // DefaultConstructorMarker. These parameter types must match the property types exactly, or
      // getDeclaredConstructor throws.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChatBotSettingResponse> =
          this.constructorRef ?: ChatBotSettingResponse::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              ReRollDialog::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The set bits in mask0 tell the constructor which arguments to replace with their defaults.
      // The marker argument is always null.
      localConstructor.newInstance(dialogDescription, dialogTitle, showDialog,
          agreementDescription, agreementTitle, needAgreement, rerollAllowed,
          allowedChatBotNotice, showRerollUpdateNeeded, rerollGeneralInfoDialogTitle,
          rerollGeneralInfoDialogDescription, dialogSuggestReroll, mask0, null)
    }
  }

  /**
   * A name is written for every property, including null ones. Whether a null property's name
   * shows up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value_`: ChatBotSettingResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dialogDescription")
    nullableStringAdapter.toJson(writer, `value_`.dialogDescription)
    writer.name("dialogTitle")
    nullableStringAdapter.toJson(writer, `value_`.dialogTitle)
    writer.name("showDialog")
    nullableBooleanAdapter.toJson(writer, `value_`.showDialog)
    writer.name("agreementDescription")
    nullableStringAdapter.toJson(writer, `value_`.agreementDescription)
    writer.name("agreementTitle")
    nullableStringAdapter.toJson(writer, `value_`.agreementTitle)
    writer.name("needAgreement")
    nullableBooleanAdapter.toJson(writer, `value_`.needAgreement)
    writer.name("rerollAllowed")
    nullableBooleanAdapter.toJson(writer, `value_`.rerollAllowed)
    writer.name("allowedChatBotNotice")
    nullableBooleanAdapter.toJson(writer, `value_`.allowedChatBotNotice)
    writer.name("showRerollUpdateNeeded")
    nullableBooleanAdapter.toJson(writer, `value_`.showRerollUpdateNeeded)
    writer.name("rerollGeneralInfoDialogTitle")
    nullableStringAdapter.toJson(writer, `value_`.rerollGeneralInfoDialogTitle)
    writer.name("rerollGeneralInfoDialogDescription")
    nullableStringAdapter.toJson(writer, `value_`.rerollGeneralInfoDialogDescription)
    writer.name("dialogSuggestReroll")
    nullableReRollDialogAdapter.toJson(writer, `value_`.dialogSuggestReroll)
    writer.endObject()
  }
}
