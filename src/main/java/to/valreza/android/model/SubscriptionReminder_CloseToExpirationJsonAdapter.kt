/*
 * Converts SubscriptionReminder.CloseToExpiration to and from a seven-field JSON object with
 * Moshi. fromJson gathers each field into a nullable local and rejects explicit nulls. It then
 * builds the object with its normal constructor, or, when remindAt is absent, with a reflectively
 * found constructor that fills remindAt from its default. The mask0 bits are the only state
 * linking the read loop to that choice, and the reflective constructor is cached between calls.
 * toJson writes every field back in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
internal class SubscriptionReminder_CloseToExpirationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionReminder.CloseToExpiration>() {
  /**
   * selectName returns a name's position in this list, so each when branch in fromJson depends on
   * this order; reordering names here without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "targetUid",
      "membershipPlanId", "subscriberUid", "expiresOn", "isHidden", "remindAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "expiresOn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHidden")

  /**
   * Looked up the first time an object lacks remindAt and reused afterwards; if two threads miss
   * the cache at once, each does the lookup and one result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionReminder.CloseToExpiration>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SubscriptionReminder.CloseToExpiration").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionReminder.CloseToExpiration {
        var id: String? = null
        var targetUid: String? = null
        var membershipPlanId: String? = null
        var subscriberUid: String? = null
        var expiresOn: Instant? = null
        var isHidden: Boolean? = null
        var remindAt: Instant? = null
        // Set bits mark constructor parameters that are still to be defaulted; starting at -1
        // marks every one, and only bit 6 (0x40), the position of remindAt, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A present key holding JSON null throws here, while an absent key is only reported
            // later by missingProperty.
            0 ->
                id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            -1 -> {
                   // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            1 ->
                targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid", "targetUid", reader)
            2 ->
                membershipPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipPlanId", "membershipPlanId", reader)
            3 ->
                subscriberUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberUid", "subscriberUid", reader)
            4 ->
                expiresOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresOn", "expiresOn", reader)
            5 ->
                isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
            6 -> {
                remindAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindAt", "remindAt", reader)
                // The bit is cleared only after remindAt holds a non-null value, so the direct
                // branch below casts it without a null check.
                mask0 = mask0 and 0x00000040.inv()
            }
          }
        }
        reader.endObject()
        // With remindAt present, mask0 is -1 with 0x40 cleared, which equals 0x00000040.inv(), so
        // the direct branch runs; with it absent, mask0 stays -1, and the else branch passes
        // remindAt as null with bit 6 still set.
        return if (mask0 == 0x00000040.inv()) {
           // All parameters with defaults are set, invoke the constructor directly
          SubscriptionReminder.CloseToExpiration(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              targetUid = targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
              membershipPlanId = membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipPlanId", reader),
              subscriberUid = subscriberUid ?: throw Util.missingProperty("subscriberUid", "subscriberUid", reader),
              expiresOn = expiresOn ?: throw Util.missingProperty("expiresOn", "expiresOn", reader),
              isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
              remindAt = remindAt as Instant
          )
        } else {
           // Reflectively invoke the synthetic defaults constructor
          val localConstructorRefVal = this.constructorRef
              ?: SubscriptionReminder.CloseToExpiration::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Instant::class.java,
              Boolean::class.java, Instant::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the looked-up signature: the seven properties, the mask as the Int,
          // and null for the marker parameter; absent required properties still throw
          // missingProperty.
          localConstructorRefVal.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
              membershipPlanId ?: throw Util.missingProperty("membershipPlanId", "membershipPlanId", reader),
              subscriberUid ?: throw Util.missingProperty("subscriberUid", "subscriberUid", reader),
              expiresOn ?: throw Util.missingProperty("expiresOn", "expiresOn", reader),
              isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
              remindAt,
              mask0,
              null)
        }
  }

  /**
   * A null value throws instead of writing JSON null; otherwise all seven names are always
   * written, including remindAt even when it came from its default.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionReminder.CloseToExpiration?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("targetUid")
      stringAdapter.toJson(writer, value_.targetUid)
      writer.name("membershipPlanId")
      stringAdapter.toJson(writer, value_.membershipPlanId)
      writer.name("subscriberUid")
      stringAdapter.toJson(writer, value_.subscriberUid)
      writer.name("expiresOn")
      instantAdapter.toJson(writer, value_.expiresOn)
      writer.name("isHidden")
      booleanAdapter.toJson(writer, value_.isHidden)
      writer.name("remindAt")
      instantAdapter.toJson(writer, value_.remindAt)
      writer.endObject()
  }
}
