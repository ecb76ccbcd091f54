/*
 * Keeps app-wide settings in the private "global" preference file, reached through one shared
 * instance that getInstance creates lazily under double-checked locking. The Pp agreed flag and
 * the beta stage config are each read from the file once and then held in memory fields, so later
 * reads skip parsing. Reading the config first deletes the value stored under the older key name.
 * The config itself is stored as JSON under the V2 key.
 */
package to.valreza.android.utils.sharedPreferences

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.model.BetaStageConfig
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log

class GlobalSharedPreferences(app: Application) {
    companion object {
        private const val TAG = "GlobalPref"

        private const val PREFS_NAME = "global"

        private const val KEY_PP_AGREED = "isPpAgreed"
        private const val KEY_BETA_STAGE_CONFIG = "betaStageConfig"
        private const val KEY_BETA_STAGE_CONFIG_V2 = "betaStageConfigV2"

        /**
         * Volatile so a thread that skips the lock still sees a fully constructed instance.
         */
        @Volatile
        private var INSTANCE: GlobalSharedPreferences? = null

        fun getInstance(app: Application): GlobalSharedPreferences {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both saw null from
                // creating two instances.
                INSTANCE ?: GlobalSharedPreferences(app).also { INSTANCE = it }
            }
        }
    }

    private val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var cachedPpAgreed: Boolean? = null
    fun isPpAgreed(): Boolean {
        // A missing key reads as false, and whatever is read is cached for the life of this
        // instance.
        return cachedPpAgreed ?: prefs.getBoolean(KEY_PP_AGREED, false).also {
            cachedPpAgreed = it
        }
    }

    private var cachedBetaStageConfig: BetaStageConfig? = null
    fun getBetaStageConfig(): BetaStageConfig? {
        try {
            // NOTE: 한 번만 이전 걸 지우면 된다.
            if (cachedBetaStageConfig == null) removeLegacyBetaStageConfig()

            return cachedBetaStageConfig
                ?: JsonUtils
                    .fromJson2(
                        prefs.getString(KEY_BETA_STAGE_CONFIG_V2, null),
                        BetaStageConfig::class.java
                    ).also {
                        Log.debug(TAG, "getBetaStageConfig, config: $it")
                        cachedBetaStageConfig = it
                    }
        } catch (e: JsonDataException) {
            Log.errorWithThrowable(TAG, "getBetaStageConfig failed, invalid data", e)
            return null
        }
    }

    private fun removeLegacyBetaStageConfig() {
        if (prefs.contains(KEY_BETA_STAGE_CONFIG)) {
            // commit = true writes synchronously, so the caller blocks until the removal reaches
            // disk.
            prefs.edit(commit = true) {
                remove(KEY_BETA_STAGE_CONFIG)
            }
        }
    }

    /**
     * Runs on the IO dispatcher because the synchronous commit blocks, and the call returns only
     * once the JSON is on disk.
     */
    suspend fun setBetaStageConfigSync(config: BetaStageConfig) =
        withContext(Dispatchers.IO) {
            val json = JsonUtils.moshi.adapter(BetaStageConfig::class.java).toJson(config)

            prefs.edit(commit = true) {
                putString(KEY_BETA_STAGE_CONFIG_V2, json)
            }
            cachedBetaStageConfig = config

            Log.debug(TAG, "setBetaStageConfig, json: $json")
        }

    /**
     * 개인정보처리방침에 동의했음을 반영한다.
     * */
    fun setPpAgreed() {
        // The cache is set before the asynchronous apply, so isPpAgreed returns true at once.
        cachedPpAgreed = true
        prefs.edit {
            putBoolean(KEY_PP_AGREED, true)
        }
    }
}
