/*
 * Private helpers for a date comparison and periodic ticking, plus a Gson pretty-print extension
 * callable on any value, null included.
 */
package to.valreza.android.ui.videoCalling

import com.google.gson.GsonBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import org.threeten.bp.LocalDate

private fun isBeforeCutoffDate(): Boolean {

  val cutoffDate = LocalDate.of(2024, 6, 1)

  val currentDate = LocalDate.now()


  return currentDate.isBefore(cutoffDate)
}

/**
 * Emits at once, then again every intervalSec seconds with no end, so a collector stops only by
 * cancelling.
 */
private fun onRepeatEveryInterval(intervalSec: Long) = flow {
  emit(Unit)
  while (true) {
    delay(intervalSec * 1000)
    emit(Unit)
  }
}

internal fun Any?.toPrettyJson(): String =
  GsonBuilder().setPrettyPrinting().create().toJson(this)
