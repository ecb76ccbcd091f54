/*
 * A function object that returns the shared UploadRepository instance on every call.
 */
package to.valreza.android.repo

object UploadRepoProvider: () -> UploadRepository {
    override fun invoke(): UploadRepository {
        return UploadRepository.getInstance()
    }
}
