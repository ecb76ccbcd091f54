/*
 * Converts SubscriptionReminder.Expired to and from a JSON object with the same seven fields as
 * the close-to-expiration reminder, using Moshi. The read loop collects each value into a nullable
 * local and throws on explicit nulls. When remindAt is missing, it leaves a mask bit set, and the
 * object is then built through a reflectively found constructor that supplies remindAt's default.
 * That constructor is kept in a volatile field after the first lookup. Writing emits all seven
 * fields in a fixed order.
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
internal class SubscriptionReminder_ExpiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionReminder.Expired>() {
  /**
   * Positions in this list are the numbers matched by the when in fromJson, so names and branches
   * must stay in step.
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
   * Filled lazily by the first decode that lacks remindAt; concurrent first decodes may each look
   * it up, and one of the results is retained.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionReminder.Expired>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubscriptionReminder.Expired").append(')')
  }

  /**
   * Every key except remindAt is required: missing ones throw missingProperty while the object is
   * built, and keys not in options are skipped.
   */
  override fun fromJson(reader: JsonReader): SubscriptionReminder.Expired {
        var id: String? = null
        var targetUid: String? = null
        var membershipPlanId: String? = null
        var subscriberUid: String? = null
        var expiresOn: Instant? = null
        var isHidden: Boolean? = null
        var remindAt: Instant? = null
        // Bit 6 (0x40) tracks remindAt, the only parameter here with a default; the remaining set
        // bits are ignored by the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // Explicit null throws unexpectedNull at once, naming the property and the reader
            // position.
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
                // Clearing bit 6 records that remindAt was supplied, which lets the constructor be
                // called directly.
                mask0 = mask0 and 0x00000040.inv()
            }
          }
        }
        reader.endObject()
        // For example, input with remindAt gives mask0 = 0xFFFFFFBF, equal to 0x00000040.inv(), so
        // the plain constructor runs; input without it leaves 0xFFFFFFFF, so the defaults
        // constructor computes remindAt.
        return if (mask0 == 0x00000040.inv()) {
           // All parameters with defaults are set, invoke the constructor directly
          SubscriptionReminder.Expired(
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
              ?: SubscriptionReminder.Expired::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Instant::class.java,
              Boolean::class.java, Instant::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The last two arguments are mask0 and null, matching the Int and marker parameter types
          // in the lookup above.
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
   * Rejects a null value with NullPointerException, so nullable use needs nullSafe(); every
   * property is written, remindAt included.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionReminder.Expired?) {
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
