/*
 * Suspending read and write of paid-post settings; the setter returns the resulting config.
 */
package to.valreza.android.repo.setting

import to.valreza.android.api.model.SetPaidPostConfigRequest
import to.valreza.android.model.PaidPostConfig

interface PaidPostConfigRepository {
    suspend fun getPaidPostConfig(): PaidPostConfig
    suspend fun setPaidPostConfig(request: SetPaidPostConfigRequest): PaidPostConfig
}
