/*
 * Function object that supplies the ProfileRepository from its getInstance accessor.
 */
package to.valreza.android.repo

internal object ProfileRepositoryProvider : () -> ProfileRepository {
    override fun invoke(): ProfileRepository {
        return ProfileRepository.getInstance()
    }
}
