/*
 * Collects the view model's billing client flow through BillingClientCollector while invoke
 * suspends.
 */
package to.valreza.android

class BillingObserverBlock(private val activity: MainActivity) {

    suspend fun invoke() {
        activity.mainViewModel.billingClientFlow.collect(
            BillingClientCollector(activity)
        )
    }
}
