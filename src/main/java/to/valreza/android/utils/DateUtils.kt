/*
 * Formats Instants as localized dates, times and relative ages such as "minutes ago", mostly in
 * the device's default time zone. One DateUtils instance holds the Application, whose string
 * resources supply the patterns and the relative-time wording. It is created once through
 * initInstance and fetched with getInstance, which throws before that call. Companion helpers
 * return formatters and patterns that need no instance. The relative formatters compare the time
 * against now through a when chain, and the first matching bucket wins.
 */
package to.valreza.android.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import to.valreza.android.R
import java.util.Locale
import kotlin.math.floor

public class DateUtils(app: Application) {

    /**
     * Resource strings are read through this, so formatDate and the relative formatters depend on
     * it being set in init.
     */
    val application: Application

    fun getMonthDayFormatter(): DateTimeFormatter {
        return DateTimeFormatter
            .ofPattern("MM.dd")
            .withZone(ZoneId.systemDefault())
    }

    fun getFullDateFormatter(): DateTimeFormatter {
        return DateTimeFormatter
            .ofLocalizedDate(FormatStyle.FULL)
            .withZone(ZoneId.systemDefault())
    }

    fun getDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
            .withZone(ZoneId.systemDefault())
    }

    fun formatDate(locale: Locale? = null, instant: Instant): String {
        // Without an explicit locale, the first locale of the system configuration is used, not
        // the app's own resources.
        val currentLocale = locale ?: ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        // Korean, Japanese and Chinese use the resource pattern; every other locale uses the
        // localized medium date style.
        return if (currentLocale?.language == Locale.KOREAN.language ||
            currentLocale?.language == Locale.JAPANESE.language ||
            currentLocale?.language == Locale.CHINESE.language
        ) {
            DateTimeFormatter
                .ofPattern(application.getString(R.string.date_pattern_yyyymmdd))
                .withZone(ZoneId.systemDefault())
                .format(instant)
        } else {
            DateUtilsCompanion.getMediumDateFormatter().format(instant)
        }
    }

    /**
     * Format the instant in the following rules
     * Today : time
     * Other days : date with time
     */
    fun formatSmart(time: Instant): String {
        // local time
        val today: ZonedDateTime = Instant.now().atZone(ZoneId.systemDefault())
        val dateOfOrder = time.atZone(ZoneId.systemDefault())

        // Today means the same year and the same day of the year in the default zone; every other
        // day gets the medium date with a short time.
        return if (today.year == dateOfOrder.year) {
            if (today.dayOfYear == dateOfOrder.dayOfYear) {
                // if today, show time of order (just time)
                DateUtilsCompanion.getTimeFormatter().format(dateOfOrder)
            } else {
                getDateTimeFormatter().format(dateOfOrder)
            }
        } else {
            getDateTimeFormatter().format(dateOfOrder)
        }
    }

    /**
     * Show relative duration of instant
     * Within a minute: just now, within an hour: minutes ago,
     * within a day: hours ago, within a week: days ago.
     * For more than 1 week, weeks ago if [isMaxTransitionResolutionWeek], otherwise the medium date.
     */
    fun formatRelative(time: Instant, isMaxTransitionResolutionWeek: Boolean = false): String {
        val applicationContext = application.applicationContext
        val now = Instant.now().atZone(ZoneId.systemDefault())
        val dateOfOrder = time.atZone(ZoneId.systemDefault())

        return when {
            // isBefore is strict, so a time exactly one minute old falls to the minutes bucket. A
            // time in the future also lands here as "just now".
            now.minusMinutes(1).isBefore(dateOfOrder) ->
                applicationContext.getString(R.string.relative_time_format_just_now)

            now.minusHours(1).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_minutes,
                    Duration.between(dateOfOrder, now).toMinutes(),
                )

            // Buckets use exact Durations, so a day means 24 hours, not a calendar day; a time
            // from 23 hours ago counts as 23 hours even if it was yesterday.
            now.minusDays(1).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_hours,
                    Duration.between(dateOfOrder, now).toHours(),
                )

            now.minusDays(7).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_days,
                    Duration.between(dateOfOrder, now).toDays(),
                )

            // Only times at least seven days old get here. For example, 20 days gives floor(20 /
            // 7.0) = 2 weeks.
            isMaxTransitionResolutionWeek ->
                applicationContext.getString(
                    R.string.relative_time_format_weeks,
                    floor((Duration.between(dateOfOrder, now).toDays() / 7.0f)).toInt(),
                )

            else ->
                DateUtilsCompanion.getMediumDateFormatter().format(dateOfOrder)
        }
    }

    /**
     * Unlike formatRelative, this gives a count of seconds in the first minute. It uses fixed week
     * buckets and then month counts, and it falls back to the year and month number after about
     * eleven months.
     */
    fun formatElapsed(time: Instant): String {
        val applicationContext = application.applicationContext
        val now = Instant.now().atZone(ZoneId.systemDefault())
        val dateOfOrder = time.atZone(ZoneId.systemDefault())

        Log.verbose(getTag(this), "now : $now")
        Log.verbose(getTag(this), "data: $dateOfOrder")

        return when {
            now.minusMinutes(1).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_seconds,
                    Duration.between(dateOfOrder, now).getSeconds(),
                )

            now.minusHours(1).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_minutes,
                    Duration.between(dateOfOrder, now).toMinutes(),
                )

            now.minusDays(1).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_hours,
                    Duration.between(dateOfOrder, now).toHours(),
                )

            now.minusDays(7).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_days,
                    Duration.between(dateOfOrder, now).toDays(),
                )

            // Fixed week labels by age in days: 7 up to 14 gives 1 week, 14 up to 20 gives 2, 20
            // up to 27 gives 3, and 27 up to 31 gives 4. An age of exactly 14 days fails this
            // strict check and reads as 2 weeks.
            now.minusDays(14).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_weeks,
                    1,
                )

            now.minusDays(20).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_weeks,
                    2,
                )

            now.minusDays(27).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_weeks,
                    3,
                )

            now.minusDays(31).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_weeks,
                    4,
                )

            // Months are whole 30-day blocks by integer division; for example, 45 days gives 1
            // month.
            now.minusDays(60).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_months,
                    (Duration.between(dateOfOrder, now).toDays() / 30),
                )

            // This uses calendar months for the cutoff but still counts by 30-day blocks, so 200
            // days reads as 6 months.
            now.minusMonths(11).isBefore(dateOfOrder) ->
                applicationContext.getString(
                    R.string.relative_time_format_months,
                    (Duration.between(dateOfOrder, now).toDays() / 30),
                )

            else -> {
                // Passes the year and the numeric month (1 to 12) for the resource string to
                // format.
                applicationContext.getString(
                    R.string.relative_time_format_specific,
                    dateOfOrder.year,
                    dateOfOrder.month.value,
                )
            }
        }
    }

    init {
        this.application = app
    }

    companion object DateUtilsCompanion {
        public const val TAG: String = "DateUtils"

        /**
         * Volatile so that a write in initInstance is seen by other threads calling getInstance
         * without a lock.
         */
        @Volatile
        internal var instance: DateUtils? = null

        fun getInstance(): DateUtils {
            return DateUtils.instance ?: throw IllegalStateException("DateUtils Not Initialized")
        }

        /**
         * Korean uses resource patterns, Japanese and Chinese put the month first, and the rest
         * put the day first. isDayOfWeekVisible adds or drops the EEE weekday field.
         */
        fun getDatePattern(context: Context, locale: Locale? = null, isDayOfWeekVisible: Boolean = true): String {
            val currentLocale = locale ?: ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            return when {
                currentLocale?.language == Locale.KOREAN.language -> {
                    if (isDayOfWeekVisible) {
                        context.getString(R.string.date_pattern_ko)
                    } else {
                        context.getString(R.string.date_pattern_ko_date_only)
                    }
                }

                currentLocale?.language == Locale.JAPANESE.language || currentLocale?.language == Locale.CHINESE.language -> {
                    if (isDayOfWeekVisible) {
                        "MMM d EEE"
                    } else {
                        "MMM d"
                    }
                }

                else -> {
                    if (isDayOfWeekVisible) {
                        "EEE d MMM"
                    } else {
                        "d MMM"
                    }
                }
            }
        }

        fun getTimeFormatter(): DateTimeFormatter {
            // Twelve-hour time with the am/pm marker first, for example "PM 03:07".
            return DateTimeFormatter.ofPattern("a hh:mm")
                .withZone(ZoneId.systemDefault())
        }

        fun getMediumDateFormatter(): DateTimeFormatter {
            return DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)
                .withZone(ZoneId.systemDefault())
        }

        fun getDatePatternYyyymmdd(context: Context): String {
            return context.getString(R.string.date_pattern_yyyymmdd)
        }

        public fun initInstance(app: Application): DateUtils {

            // Double-checked locking: the first Application passed wins, and later calls return
            // that instance and ignore their argument.
            var localInstance = DateUtils.instance
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance = DateUtils(app)
                        instance = localInstance
                    }
                }
            }
            // Every path either reads or assigns a non-null instance, so the non-null assertion
            // holds here.
            return localInstance!!
        }
    }
}
