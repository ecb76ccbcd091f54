/*
 * Attaches each non-null billing client from the view model to the activity lifecycle as an
 * observer, and logs every emission.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.utils.Log

class BillingClientCollector(private val activity: MainActivity) : FlowCollector<DlBillingClient?> {

    override suspend fun emit(client: DlBillingClient?) {
        Log.debug(
            "MainActivity",
            "billingClientInitializedFlow collect, observer: $client"
        )
        // Null emissions are logged but never attached.
        if (client != null) activity.lifecycle.addObserver(client)
    }
}
