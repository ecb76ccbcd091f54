/*
 * Distinguishes a release stage from a beta that carries separate API and web stage
 * configurations.
 */
package to.valreza.android

import to.valreza.android.model.StageConfig

sealed class AppStage {
    object Release : AppStage() {
    }

    data class Beta(val apiStageConfig: StageConfig, val webStageConfig: StageConfig) :
        AppStage() {
    }
}
