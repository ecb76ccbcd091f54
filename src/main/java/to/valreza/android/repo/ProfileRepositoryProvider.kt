/*
 * Function object that supplies the shared ProfileRepository instance when invoked.
 */
package to.valreza.android.repo

internal object ProfileRepositoryProvider : () -> ProfileRepository {
    override fun invoke(): ProfileRepository {
        return ProfileRepository.getInstance()
    }
}
