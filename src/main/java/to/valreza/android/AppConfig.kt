/*
 * Holds one process-wide configuration object with fixed limit and size constants and a build
 * stage. getOrCreate must run once with the Application before requireInstance is used.
 */
package to.valreza.android

import android.app.Application

class AppConfig private constructor(application: Application) {

    object Constants {
        val highLimit: Int = 100
        val lowLimit: Int = 40
        val step: Int = 10
    }

    object Dimensions {
        const val defaultWidth: Int = 100
        const val defaultHeight: Int = 100
    }

    /**
     * In this code stage is always Release, so the Beta variant is never produced here.
     */
    val stage: AppStage = AppStage.Release

    companion object {
        private const val ENABLED = true

        // @Volatile - Writes to this property are immediately visible to other threads
        @Volatile
        private var instance: AppConfig? = null
        private const val TAG = "Conf"

        /**
         * Throws IllegalStateException if called before any getOrCreate call has stored an
         * instance.
         */
        fun requireInstance(): AppConfig = instance
            ?: error("Conf not initialized")

        // Double-checked locking so only one instance is ever created
        fun getOrCreate(app: Application): AppConfig = instance ?: synchronized(this) {
            // The second null check inside the lock keeps a thread that waited on the lock from
            // replacing an instance created meanwhile.
            instance ?: AppConfig(app).also { createdConf ->
                instance = createdConf
            }
        }
    }
}
