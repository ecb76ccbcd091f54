/*
 * Suspends until DeviceRepository's device info flow holds a value and returns it, so callers that
 * build requests with device details wait for the first collection instead of reading null.
 */
package to.valreza.android.repo

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import to.valreza.android.model.DeviceInfo

suspend fun StateFlow<DeviceInfo?>.awaitDeviceInfo(): DeviceInfo = filterNotNull().first()
