/*
 * Holds a parsed daily revenue payload and turns it into the CreatorDailyRevenue model.
 * toCreatorDailyRevenue takes only the first data set and maps its timeZone text to a fixed
 * offset. It then converts each point's x label, through parseLabel, into a ZonedDateTime at
 * midnight of that day. An unknown zone or a malformed label throws IllegalStateException.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import to.valreza.android.model.CreatorDailyRevenue
import to.valreza.android.model.CreatorDailyRevenueDataSetItem
import to.valreza.android.model.CreatorDailyRevenueRange

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchCreatorDailyRevenueResponse(
  val totalRevenue: Double,

  @Json(name = "datasets")
  val dataSets: List<CreatorDailyRevenueDataSetResponse>
) {
  private fun parseLabel(label: String, zoneId: ZoneId): ZonedDateTime {
    // The anchored pattern accepts only four, two and two digits joined by hyphens. A time part or
    // any extra text gives no match, which then fails checkNotNull. ZonedDateTime.of throws when
    // the month or day is out of range.
    val regexLabel = "^(\\d{4})-(\\d{2})-(\\d{2})\$".toRegex()
    val zonedDateTime: ZonedDateTime? = regexLabel.find(label)?.destructured?.let { (year, month, dayOfMonth) ->
      ZonedDateTime.of(
        year.toInt(),
        month.toInt(),
        dayOfMonth.toInt(),
        0,
        0,
        0,
        0,
        zoneId
      )
    }
    return checkNotNull(zonedDateTime) { "invalid creatorDailyRevenue, label: $label" }
  }

  fun toCreatorDailyRevenue(range: CreatorDailyRevenueRange): CreatorDailyRevenue {
    return CreatorDailyRevenue(
      range = range,
      revenueSumInUsd = totalRevenue,
      // Only the first data set is used; without one the list is empty.
      dataSet = dataSets.firstOrNull()?.let { dataSet ->
        val zoneId: ZoneId = when (val timeZone = dataSet.timeZone) {
          "KST" -> ZoneOffset.of("+09:00")
          "UTC" -> ZoneOffset.of("+00:00")
          else -> error("invalid creatorDailyRevenue dataSet, timeZone: $timeZone")
        }
        dataSet.data
          .map {
            // Each item keeps its y value unchanged, and the order of dataSet.data is preserved.
            CreatorDailyRevenueDataSetItem(
              totalInUsd = it.y,
              ts = parseLabel(label = it.x, zoneId = zoneId),
            )
          }
      } ?: emptyList()
    )
  }
}
