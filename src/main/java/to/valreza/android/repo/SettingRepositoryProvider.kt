/*
 * Function object that returns the shared SettingRepository instance on each call.
 */
package to.valreza.android.repo

internal object SettingRepositoryProvider : () -> SettingRepository {
    override fun invoke(): SettingRepository {
        return SettingRepository.getInstance()
    }
}
