/*
 * Holds the app-update state of the process. httpCodeFlow turns the API client's HTTP status
 * codes into HttpCodeEvents: a 426 becomes AppForceUpdateEvent unless the update screen is already
 * active, and setDefaultHttpCodeEvent puts the flow back to DefaultEvent once the screen has
 * handled it, so the next 426 is seen again. isUpdateRecommended compares this build's version
 * with the latest Android version from settings/app-versions, and isUpdateRequired with the
 * minimum one. dismissRecommendedUpdate stores a
 * hide time one week ahead under KeyValue.softUpdateHideUntil, the key the main screen checks
 * before showing the update dialog (the first commit names no period; a week as for the
 * notification prompt).
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaNoAuthApi
import to.valreza.android.model.KeyValue
import to.valreza.android.ui.model.global.HttpCodeEvent
import to.valreza.android.utils.JsonUtils

class AppUpdateRepository private constructor() {

    companion object {
        private const val APP_VERSION = "6.10.1"
        private const val HIDE_SECONDS = 7 * 86400L

        @Volatile
        private var instance: AppUpdateRepository? = null

        fun getInstance(): AppUpdateRepository {
            return instance ?: synchronized(this) {
                instance ?: AppUpdateRepository().also { instance = it }
            }
        }
    }

    /**
     * True while AppUpdateActivity is shown, so a further 426 does not open it again.
     */
    @Volatile
    private var isActive = false

    private val mutableHttpCodeFlow = MutableStateFlow<HttpCodeEvent>(HttpCodeEvent.DefaultEvent)

    val httpCodeFlow: StateFlow<HttpCodeEvent> = mutableHttpCodeFlow.asStateFlow()

    init {
        ValrezaApi.httpCodeFlow
            .onEach { code ->
                if (code == HttpCodeEvent.FORCE_UPDATE_REQUIRED && !isActive) {
                    mutableHttpCodeFlow.value = HttpCodeEvent.AppForceUpdateEvent
                }
            }
            .launchIn(CoroutineScope(Dispatchers.Default))
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun setDefaultHttpCodeEvent() {
        mutableHttpCodeFlow.value = HttpCodeEvent.DefaultEvent
    }

    /**
     * A failed request counts as no update, so the dialog is not shown on a network error.
     */
    suspend fun isUpdateRecommended(): Boolean = withContext(Dispatchers.IO) {
        val latest = try {
            ValrezaNoAuthApi.requireApi().fetchAppVersions().versions.android.latestVersion
        } catch (e: Exception) {
            return@withContext false
        }
        compareVersions(APP_VERSION, latest) < 0
    }

    /**
     * True when this build is below the minimum Android version from settings/app-versions; a
     * failed request reaches the caller.
     */
    suspend fun isUpdateRequired(): Boolean = withContext(Dispatchers.IO) {
        val minVersion = ValrezaNoAuthApi.requireApi().fetchAppVersions().versions.android.minVersion
        compareVersions(APP_VERSION, minVersion) < 0
    }

    suspend fun dismissRecommendedUpdate() {
        val hideUntil = Instant.now().plusSeconds(HIDE_SECONDS)
        ValrezaRepository.getInstance().db.keyValueDao().replaceKeyValue(
            KeyValue(
                key = KeyValue.softUpdateHideUntil,
                valueJson = JsonUtils.moshi.adapter(Instant::class.java).toJson(hideUntil)
            )
        )
    }

    /**
     * Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0,
     * so "6.10" equals "6.10.0" and "6.9.9" is below "6.10.1".
     */
    private fun compareVersions(a: String, b: String): Int {
        val left = a.split(".").map { it.toIntOrNull() ?: 0 }
        val right = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
