/*
 * Sets up bottom navigation from the latest setup data, then asks the activity to observe badges.
 */
package to.valreza.android

import kotlinx.coroutines.flow.collectLatest

class BottomNavObserverBlock(private val activity: MainActivity) {

    suspend fun invoke() {
        // collectLatest cancels an unfinished handler when new setup data arrives. Null data is
        // skipped.
        activity.mainViewModel.bottomNavSetup.collectLatest { data ->
            data?.let {
                activity.onSetupBottomNavRequested(it.isCreator, it.isScreened)
                activity.onBadgeObserverRequested()
            }
        }
    }
}
