/*
 * Suspend helper that waits for the repository's device info to be published.
 */
@file:JvmName("DeviceRepositoryKt")

package to.valreza.android.repo

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import to.valreza.android.model.DeviceInfo

// Waits for the first non-null device info, or returns null once the timeout passes.
suspend fun StateFlow<DeviceInfo?>.onReadyOrNull(timeout: Long = 10_000L): DeviceInfo? =
    withTimeoutOrNull(timeout) {
        // filterNotNull skips the initial null, so first() resumes on the first real DeviceInfo,
        // or at once if one is already held.
        filterNotNull().first()
    }
