/*
 * Chart marker that shows the highlighted daily revenue point as a localized medium-style date
 * followed by a dollar amount, drawn above the point.
 */
package to.valreza.android.ui.myPage

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import to.valreza.android.R
import to.valreza.android.utils.formatNumberAuto

class DailyRevenueMarkerView(context: Context) : MarkerView(context, R.layout.view_daily_revenue_marker) {
    private val contentText = findViewById<AppCompatTextView>(R.id.markerContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val content = if (e != null) {
            // The entry's data is expected to be a ZonedDateTime; any other data leaves only the
            // price in the text.
            val date = e.data as? ZonedDateTime
            val dateStr = date?.let {
                DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.MEDIUM)
                    .withZone(it.zone)
                    .format(it)
            }
            val dollarPrice = context.getString(
                R.string.format_dollar_price_symbol,
                e.y.toDouble().formatNumberAuto(),
            )
            dateStr?.let { "$it $dollarPrice" } ?: dollarPrice
        } else {
            ""
        }

        contentText.text = content
        // The text is set before super is called because MarkerView measures and lays itself out
        // there, so its size matches the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centers the marker horizontally and lifts it by 1.4 of its height. For example, a 100×50
        // view gets the offset (-50, -70).
        return MPPointF(-(width.toFloat() / 2), -(height * 1.4).toFloat())
    }
}
