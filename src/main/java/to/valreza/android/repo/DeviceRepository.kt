/*
 * Gathers one DeviceInfo per process from the Widevine device ID, the SSAID, lowercased Build
 * fields and a suspicious-files check. It then publishes that value three ways: the deviceInfo
 * property, a LiveData and a StateFlow. The single instance comes from getOrCreate. Construction
 * starts the collection on a background coroutine, so all three outputs begin as null and readers
 * must wait for a value. Once the value is published, it is either reported to Sentry as a
 * warning, when an emulator flag or missing identifiers are found, or sent to the server through
 * ValrezaApi.updateDeviceInfo.
 */
package to.valreza.android.repo

import android.app.Application
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.BuildConfigInfo
import to.valreza.android.model.DeviceInfo
import to.valreza.android.model.SuspiciousFilesInfo
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class DeviceRepository private constructor(private val application: Application) {

    /**
     * Starts at null, so LiveData observers see null until the init coroutine posts the collected
     * info.
     */
    private val mutableDeviceInfoLiveData: MutableLiveData<DeviceInfo?> = MutableLiveData(null)
    val deviceInfoLiveData: LiveData<DeviceInfo?> = mutableDeviceInfoLiveData

    private val mutableDeviceInfoFlow: MutableStateFlow<DeviceInfo?> = MutableStateFlow(null)
    val deviceInfoFlow: StateFlow<DeviceInfo?> = mutableDeviceInfoFlow.asStateFlow()

    /**
     * Snapshot for synchronous callers. It stays null until the init coroutine assigns it, and
     * that coroutine is its only writer.
     */
    var deviceInfo: DeviceInfo? = null
        private set

    companion object {
        private const val TAG = "DeviceRepo"

        /**
         * Volatile so the unlocked first read in getOrCreate sees an instance that another thread
         * has already published.
         */
        @Volatile
        internal var instance: DeviceRepository? = null

        /**
         * Throws until getOrCreate has run at least once in this process.
         */
        val requireInstance: DeviceRepository
            get() {
                return instance ?: throw IllegalStateException("Repository Not Initialized")
            }

        fun getInstance(): DeviceRepository = requireInstance

        /**
         * Double-checked locking: the second null check inside synchronized stops two racing
         * callers from each building a repository and starting two collections.
         */
        fun getOrCreate(application: Application): DeviceRepository {
            return instance ?: synchronized(this) {
                instance ?: DeviceRepository(application).also { instance = it }
            }
        }

        /**
         * Upper bound, in milliseconds, on opening the DRM session in loadWidevineId.
         */
        const val widevineTimeoutMs: Long = 15_000L
    }

    init {
        // The steps run one after another, so a slow Widevine lookup delays every other field and
        // the publish.
        CoroutineScope(Dispatchers.Default).valrezaLaunchWithStart {
            val widevineId = loadWidevineId()
            val ssaid = getSsaid()
            val buildConfig = loadBuildConfig()
            val suspiciousFilesInfo = SuspiciousFilesInfo.check()
            val newDeviceInfo = DeviceInfo(
                widevineId,
                ssaid,
                buildConfig,
                suspiciousFilesInfo,
            )
            // All three outputs are set before the checks below, so subscribers receive the info
            // even when it is judged suspicious.
            deviceInfo = newDeviceInfo
            // postValue is used because this runs on Dispatchers.Default rather than the main
            // thread.
            mutableDeviceInfoLiveData.postValue(deviceInfo)
            mutableDeviceInfoFlow.value = deviceInfo
            // Only the first matching branch runs. A device flagged by buildConfig.isEmulator
            // reports "emulator" and never reaches later checks, and only the else branch sends
            // the info to the server.
            when {
                deviceInfo?.buildConfig?.isEmulator == true -> {
                    Log.warn(TAG, "invalid deviceInfo, emulator, info: $deviceInfo")
                    val invalidReason = "emulator"
                    val event = SentryEvent().apply {
                        this.level = SentryLevel.WARNING
                        this.message = Message().apply {
                            this.message = deviceInfo.toString()
                        }
                        this.setTag("manual_reported_event_type", "device_info_suspicious")
                        this.setTag("detected", invalidReason)
                    }
                    Sentry.captureEvent(event)
                }

                deviceInfo?.buildConfig?.isDevEmulator == true -> {
                    Log.warn(TAG, "invalid deviceInfo, emulator, info: $deviceInfo")
                    val invalidReason = "dev_emulator"
                    val event = SentryEvent().apply {
                        this.level = SentryLevel.WARNING
                        this.message = Message().apply {
                            this.message = deviceInfo.toString()
                        }
                        this.setTag("manual_reported_event_type", "device_info_suspicious")
                        this.setTag("detected", invalidReason)
                    }
                    Sentry.captureEvent(event)
                }

                deviceInfo?.suspiciousFilesInfo?.isEmulator == true -> {
                    Log.warn(TAG, "invalid deviceInfo, emulator, info: $deviceInfo")
                    val invalidReason = "suspicious_files"
                    val event = SentryEvent().apply {
                        this.level = SentryLevel.WARNING
                        this.message = Message().apply {
                            this.message = deviceInfo.toString()
                        }
                        this.setTag("manual_reported_event_type", "device_info_suspicious")
                        this.setTag("detected", invalidReason)
                    }
                    Sentry.captureEvent(event)
                }

                // Reached only when no emulator flag is set, and it needs both IDs missing. For
                // example, ssaid "" with widevineId null matches, while a non-blank ssaid alone
                // falls through to else.
                deviceInfo?.ssaid.isNullOrBlank() && deviceInfo?.widevineId.isNullOrBlank() -> {
                    Log.warn(TAG, "invalid deviceInfo, ssaid & widevineId, info: $deviceInfo")
                    val invalidReason = "invalid_ssaid_widevineId"
                    val event = SentryEvent().apply {
                        this.level = SentryLevel.WARNING
                        this.message = Message().apply {
                            this.message = "ssaid and widevineId are null or blank"
                        }
                        this.setTag("manual_reported_event_type", "device_info_suspicious")
                        this.setTag("detected", invalidReason)
                    }
                    Sentry.captureEvent(event)
                }

                else -> {
                    Log.info(TAG, "deviceInfo, info: $deviceInfo")
                    // The non-null assertion holds because deviceInfo was assigned above in this
                    // same coroutine.
                    ValrezaApi.updateDeviceInfo(deviceInfo!!)
                }
            }
        }
    }

    /**
     * Any exception yields null, and the safe calls in the init checks then treat a null
     * buildConfig as not an emulator.
     */
    private fun loadBuildConfig(): BuildConfigInfo? {
        return try {
            BuildConfigInfo(
                Build.MANUFACTURER.lowercase(),
                Build.MODEL.lowercase(),
                Build.HARDWARE.lowercase(),
                Build.FINGERPRINT.lowercase(),
                Build.PRODUCT.lowercase(),
                Build.BOARD.lowercase(),
                Build.BRAND.lowercase(),
                Build.DEVICE.lowercase(),
            )
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "loadBuildConfig failed", e)
            null
        }
    }

    /**
     * Returns null on any exception, which the init checks treat like a blank ID.
     */
    private fun getSsaid(): String? {
        return try {
            Settings.Secure.getString(
                application.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID,
            ).also { ssaid ->
                Log.debug(TAG, "ssaid: $ssaid")
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getSsaid failed", e)
            null
        }
    }

    private suspend fun loadWidevineId(): String? {
        // Every failure, including the cancellation thrown when the timeout expires, becomes null,
        // so collection goes on without a Widevine ID.
        val opening = CoroutineScope(Dispatchers.IO).async {
            // Widevine DRM scheme UUID
            MediaDrm(UUID(-1301668207276963122L, -6645017420763422227L))
        }
        val mediaDrm: MediaDrm? = try {
            withTimeout(widevineTimeoutMs) {
                opening.await()
            }
        } catch (e: UnsupportedSchemeException) {
            Log.errorWithThrowable(TAG, "loadWidevineId failed, unsupported", e)
            null
        } catch (e: CancellationException) {
            Log.errorWithThrowable(TAG, "loadWidevineId failed, canceled", e)
            // A session that opens after the timeout is freed once it arrives.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching { opening.await() }.getOrNull()?.let { lateDrm ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lateDrm.close()
                    } else {
                        lateDrm.release()
                    }
                }
            }
            null
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "loadWidevineId failed", e)
            null
        }
        if (mediaDrm == null) {
            return null
        }
        // Encodes the raw device-unique-ID bytes as URL-safe Base64 without padding. Because
        // NO_WRAP is not set, a trailing newline is added, and trim removes it.
        return try {
            val widevineId = Base64.encodeToString(
                /* input = */ mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID),
                /* flags = */ Base64.URL_SAFE or Base64.NO_PADDING
            ).trim()
            Log.debug(TAG, "drm widevine id: $widevineId")
            widevineId
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "loadWidevineId failed, property", e)
            null
        } finally {
            // close() exists from API 28 (P) onward; older versions free the session with release().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm.close()
            } else {
                mediaDrm.release()
            }
        }
    }
}
