/*
 * Converts LiveCallData to and from JSON objects with Moshi. fromJson matches each name against a
 * fixed options table and hands the value to a string, nullable-string or nullable-double adapter.
 * It builds the object only after the object ends. toJson writes all eight names in a fixed order.
 * The three value adapters are created once, when the class is built, and both directions use
 * them.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class LiveCallDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCallData>() {
    /**
     * The order of names here sets the indices that selectName returns, so branches 0 to 7 in
     * fromJson must keep the same order, and a new field must be added in both places.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
    "callId", "state", "callType", "closedReason", "closedReasonDetail", "receivedGold", "duration", "fee"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
        String::class.java, kotlin.collections.emptySet(), "callId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
        String::class.java, kotlin.collections.emptySet(), "closedReason"
        )

    /**
     * The boxed Double type lets this adapter read and write null for the three numeric fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
        Double::class.javaObjectType, kotlin.collections.emptySet(), "receivedGold"
        )

    /**
     * The capacity of 34 equals the length of "GeneratedJsonAdapter(LiveCallData)", which is 21 +
     * 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
                append("GeneratedJsonAdapter(").append("LiveCallData").append(')') }

    override fun fromJson(reader: JsonReader): LiveCallData = reader.run {
            // The locals start as null, so a required field that never appears can still be
            // spotted after the loop.
            var callId: String? = null
                var state: String? = null
                var callType: String? = null
                var closedReason: String? = null
                var closedReasonDetail: String? = null
                var receivedGold: Double? = null
                var duration: Double? = null
                var fee: Double? = null
                reader.beginObject()
                while (reader.hasNext()) {
              // If a name appears twice, the later value overwrites the earlier one, so the last
              // occurrence wins.
              when (reader.selectName(options)) {
                -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              reader.skipValue()
                            }
                // An explicit JSON null for a required string fails here at once, while a name
                // that is absent fails later as a missing property.
                0 -> callId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("callId", "callId",
                        reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
                        reader)
                2 -> callType = stringAdapter.fromJson(reader) ?: throw
                    unexpectedNull("callType", "callType", reader)
                // The optional fields accept both null and absence, and either one leaves null in
                // the result.
                3 -> closedReason = nullableStringAdapter.fromJson(reader)
                  4 -> closedReasonDetail = nullableStringAdapter.fromJson(reader)
                  5 -> receivedGold = nullableDoubleAdapter.fromJson(reader)
                  6 -> duration = nullableDoubleAdapter.fromJson(reader)
                    7 -> fee = nullableDoubleAdapter.fromJson(reader)
                      }
            } 
                reader.endObject()
                // For example, {"callId":"a","state":"b"} gets this far and then throws
                // missingProperty for callType.
                LiveCallData(
            callId = callId ?: throw missingProperty("callId", "callId", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                callType = callType ?: throw missingProperty("callType", "callType",
                    reader),
                closedReason = closedReason,
                closedReasonDetail = closedReasonDetail,
                receivedGold = receivedGold,
                duration = duration,
                fee = fee
              )
          
    }

    /**
     * A null value is rejected instead of written, so writing null needs the adapter wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LiveCallData?): Unit = writer.run {
            if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

            beginObject()
              name("callId")
            stringAdapter.toJson(writer, value_.callId)
              name("state")
            stringAdapter.toJson(writer, value_.state)
              name("callType")
            stringAdapter.toJson(writer, value_.callType)
              // The optional names are always written and passed to the nullable adapter, even
              // when their value is null.
              name("closedReason")
            nullableStringAdapter.toJson(writer, value_.closedReason)
              name("closedReasonDetail")
            nullableStringAdapter.toJson(writer, value_.closedReasonDetail)
              name("receivedGold")
            nullableDoubleAdapter.toJson(writer, value_.receivedGold)
              name("duration")
            nullableDoubleAdapter.toJson(writer, value_.duration)
              name("fee")
            nullableDoubleAdapter.toJson(writer, value_.fee)
              endObject()
          
    }
}
