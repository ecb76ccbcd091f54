/*
 * Collects the view model's token flow through TokenCollector while invoke suspends.
 */
package to.valreza.android

class TokenObserverBlock(private val activity: MainActivity) {

    suspend fun invoke() {
        activity.mainViewModel.tokenFlow.collect(
            TokenCollector(activity)
        )
    }
}
