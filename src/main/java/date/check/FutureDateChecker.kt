/*
 * Checks whether a year-month-day falls strictly after today's date, so today itself gives false.
 */
package date.check

import javax.inject.Inject
import org.threeten.bp.LocalDate

class FutureDateChecker @Inject constructor() {

    fun isDateInFuture(year: Int, month: Int, dayOfMonth: Int): Boolean {
        // Month runs 1–12, and an impossible date such as February 30 throws DateTimeException.
        val futureDate: LocalDate = LocalDate.of(year, month, dayOfMonth)
        val currentDate: LocalDate = LocalDate.now()
        return currentDate.isBefore(futureDate)
    }

}
