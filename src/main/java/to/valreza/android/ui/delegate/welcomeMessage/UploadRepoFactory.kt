/*
 * Each call hands back the shared UploadRepository instance from getInstance.
 */
package to.valreza.android.ui.delegate.welcomeMessage

import to.valreza.android.repo.UploadRepository

internal object UploadRepoFactory : () -> UploadRepository {
    override fun invoke(): UploadRepository = UploadRepository.getInstance()
}
