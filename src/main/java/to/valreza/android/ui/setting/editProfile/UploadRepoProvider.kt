/*
 * Supplies an UploadRepository as a no-argument function, fetching its shared instance on
 * every call.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.repo.UploadRepository

internal object UploadRepoProvider : () -> UploadRepository {
    override fun invoke(): UploadRepository {
        return UploadRepository.getInstance()
    }
}
