/*
 * Supplies the shared UploadRepository instance each time it is invoked.
 */
package to.valreza.android.repo

private object UploadRepoProvider : () -> UploadRepository {
    override fun invoke(): UploadRepository = UploadRepository.getInstance()
}
