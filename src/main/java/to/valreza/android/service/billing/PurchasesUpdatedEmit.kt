/*
 * Emits false into the client's readyState flow, suspending until the emit returns.
 */
package to.valreza.android.service.billing

private suspend fun emitPurchasesUpdatedFalse(client: DlBillingClient) {
    client.readyStateFlow.emit(false)
}
