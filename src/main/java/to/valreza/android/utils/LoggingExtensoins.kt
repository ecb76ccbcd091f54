/*
 * Extensions on Result and Throwable log a failure and may report it through ValrezaSentry.
 * logResult and logThrowable run the logging step first, then the capture step.
 * ValrezaApiErrorException is captured only when isApiExceptionCaptureEnabled is true, and every
 * other throwable is always captured. logWithTimber snapshots the stack synchronously, then on a
 * background coroutine picks the caller's frame as the default tag and the JSON detail.
 */
package to.valreza.android.utils

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.ui.videoCalling.toPrettyJson

fun <T> Result<T>.logResult(tag: String? = null, isApiExceptionCaptureEnabled: Boolean = false) = logResultWithTag(tag)
    .captureResultFailure(isApiExceptionCaptureEnabled)

/**
 * apply returns the same Result, so calls chain, and a success passes through untouched.
 */
fun <T> Result<T>.captureResultFailure(isApiExceptionCaptureEnabled: Boolean = false) = apply {
    exceptionOrNull()?.let {
        when (it) {
            is ValrezaApiErrorException -> if (isApiExceptionCaptureEnabled) {
                ValrezaSentry.capture(it)
            }

            else -> ValrezaSentry.capture(it)
        }
    }
}

fun <T> Result<T>.logResultWithTag(tag: String? = null) = apply {
    exceptionOrNull()?.let {
        logWithTimber(tag, it)
    }
}

fun Throwable.logThrowable(tag: String? = null, isApiExceptionCaptureEnabled: Boolean = false) =
    logThrowableWithTag(tag)
        .captureThrowable(isApiExceptionCaptureEnabled)

fun Throwable.logThrowableWithTag(tag: String? = null) = apply {
    logWithTimber(tag, this)
}

/**
 * Returns Unit rather than the throwable, so logThrowable ends any chain.
 */
fun Throwable.captureThrowable(isApiExceptionCaptureEnabled: Boolean = false) {
    when (this) {
        is ValrezaApiErrorException -> if (isApiExceptionCaptureEnabled) {
            ValrezaSentry.capture(this)
        }

        else -> ValrezaSentry.capture(this)
    }
}

fun logWithTimber(tag: String?, exception: Throwable) {
    // Taken on the calling thread before launching, since a stack read inside the coroutine would
    // not contain the caller.
    val stackTrace = Thread.currentThread().stackTrace

    // A fresh scope per call, so the logging is not tied to any lifecycle and the caller never
    // waits.
    CoroutineScope(Dispatchers.Default).valrezaLaunch {
        val invocationStackTraceElement = getInvocationStackTraceElement(stackTrace)
        val stackTraceElementJsonString = invocationStackTraceElement.toPrettyJson()

        // Without a tag, the caller frame's file name is used, falling back to orEmpty when no
        // frame was found.
        if (tag == null) {
            // no tag

            Timber
                .tag(invocationStackTraceElement?.fileName.orEmpty())
                .e(exception, stackTraceElementJsonString)
        } else {
            // has custom tag

            Timber
                .tag(tag)
                .e(exception, stackTraceElementJsonString)
        }
    }
}

// Returns the first stack frame after the frames of this file, i.e. the caller of the logging extension.
private suspend fun getInvocationStackTraceElement(stackTrace: Array<StackTraceElement>): StackTraceElement? {
    return withContext(Dispatchers.Default) {
        var foundCurrent = false

        // For frames [Thread.getStackTrace, logWithTimber, logResultWithTag, logResult,
        // FeedViewModel.load], the first is skipped, the next three set foundCurrent, and
        // FeedViewModel.load is returned.
        stackTrace.forEach {
            val className = it.className
            // The match is case-sensitive on the class compiled from this file's name, so renaming
            // the file breaks the lookup.
            if (className.contains("LoggingExtensoinsKt", ignoreCase = false)) {
                foundCurrent = true
            } else if (foundCurrent) {
                return@withContext it
            }
        }

        return@withContext null
    }
}
