/*
 * Keeps a running maximum, minimum and average of message-mapping durations, each paired with its
 * list size. init must run before setMappingTime, because setMappingTime launches into the stored
 * lateinit scope. Each update runs on the default dispatcher under a mutex and, when it succeeds,
 * replaces the stats snapshot that the cancellation handler logs.
 */
package to.valreza.android.ui.delegate.chatRoom

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import message.MappingStats
import message.MappingTime
import chat.message.Message2 as Message
import javax.inject.Inject
import to.valreza.android.ui.videoCalling.toPrettyJson
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

/**
 * LogMappingTimeDelegate
 * - 메시지 매핑 소요 시간을 기록하고 viewModelScope 가 취소될 때 로그를 남기는 위임 클래스
 */
class LogMappingTimeDelegate@Inject constructor() {

    private var mappingStats: MappingStats? = null
    private lateinit var viewModelScope: CoroutineScope
    /**
     * Counts only non-empty batches and serves as the divisor of the running average.
     */
    private var mappingCount = 0
    private val mutex = Mutex()

    private var maxMappingTime: MappingTime = MappingTime(0, 0)
    /**
     * A zero time here marks the minimum as not yet set.
     */
    private var minMappingTime: MappingTime = MappingTime(0, 0)
    private var averageMappingTime: MappingTime = MappingTime(0, 0)

    fun init(viewModelScope: CoroutineScope) {
        this.viewModelScope = viewModelScope
        viewModelScope.valrezaLaunch {
            try {
                // Suspends until the scope is cancelled, so the catch block is the only way out
                // and runs the final log.
                delay(Long.MAX_VALUE)
            } catch (e: CancellationException) {
                logMappingTime()
            }
        }
    }

    private fun logMappingTime() {
        // Nothing is logged if no non-empty batch was ever recorded.
        val stats = mappingStats ?: return
        val average = stats.average

        // An average of 750 ms or more is also reported to Sentry as an exception before the
        // normal info log.
        if (average.time >= 750L) {
            val message = "Excessive mapping time: ${average.time}ms listSize : ${average.size}"
            ValrezaSentry.capture(Exception(message))
        }

        AppLogger.info("mappingTime ${stats.toPrettyJson()}")
    }

    fun setMappingTime(individualMappingTime: Long, messages: List<Message>) {
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                // Empty batches leave the count, the extremes and the average unchanged.
                if (messages.isNotEmpty()) {
                    mappingCount++
                    runCatching {
                        if (maxMappingTime.time < individualMappingTime) {
                            maxMappingTime = MappingTime(individualMappingTime, messages.size)
                        }
                        // Because zero means unset, a recorded 0 ms minimum is replaced by the
                        // next duration, whatever it is.
                        if (minMappingTime.time == 0L || minMappingTime.time > individualMappingTime) {
                            minMappingTime = MappingTime(individualMappingTime, messages.size)
                        }
                        // Incremental mean with integer division: an average of 100 ms, a new 130
                        // ms and a count of 3 give 100 + 30 / 3 = 110 ms. Sizes are averaged the
                        // same way, and remainders are dropped.
                        averageMappingTime = if (mappingCount == 1) {
                            MappingTime(individualMappingTime, messages.size)
                        } else {
                            val averageTime =
                                averageMappingTime.time + (individualMappingTime - averageMappingTime.time) / mappingCount
                            val averageSize =
                                averageMappingTime.size + (messages.size - averageMappingTime.size) / mappingCount
                            MappingTime(time = averageTime, size = averageSize)
                        }
                    }.onSuccess {
                        // The snapshot is replaced only when all three updates succeed; a failure
                        // is just logged.
                        mappingStats =
                            MappingStats(maxMappingTime, minMappingTime, averageMappingTime)
                    }.logResult()
                }
            }

        }

    }

}
