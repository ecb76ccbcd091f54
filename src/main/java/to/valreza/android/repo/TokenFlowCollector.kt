/*
 * Reacts to each emitted token by clearing user state and then either setting up the signed-in
 * session or tearing it down. For a token, it sets the analytics user id and opens the user's
 * database for that uid. When the realtime repository exists, it also syncs channels and the wallet
 * in the background. It then restarts a periodic setConnected loop and initializes billing from the
 * charge items. For null, it drops the database and the last connect time and cancels the loop.
 * Each background task runs in a new scope of its own, so one failing or waiting never holds up
 * another.
 */
package to.valreza.android.repo

import analytics.AnalyticsTracker
import com.nhnent.appguard.Diresu
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.SetConnectedResult
import to.valreza.android.model.Token
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

class TokenFlowCollector(private val repository: ValrezaRepository) : FlowCollector<Token?> {

    override suspend fun emit(value: Token?) {
        Log.debug("ValrezaRepo", "tokenFlowOnUidChanged, uid: ${value?.uid}")

        // Called before either branch, so both sign-in and sign-out start from cleared user state.
        repository.reset()

        if (value != null) {
            AnalyticsTracker.instance.setUserId(value.uid)
            Diresu.s(value.uid)
            // The settings database is looked up by the app and this uid, so it changes whenever
            // the uid does.
            repository.valrezaDb = ValrezaDb.getInstance(repository.app, value.uid)

            if (repository.ablyRepository != null) {
                createScope(Dispatchers.IO).valrezaLaunchWithStart {
                    Log.debug("ValrezaRepo", "sync channels")
                    try {
                        repository.chatRepository.syncChannels()
                    } catch (e: Exception) {
                        Log.errorWithThrowable("ValrezaRepo", "failed to sync channel/items", e)
                    }
                }

                createScope(Dispatchers.IO).valrezaLaunchWithStart {
                    Log.debug("ValrezaRepo", "syncWallet, syncPaymentMethod")
                    repository.syncWallet()
                }
            }

            repository.lastConnectTime = null

            repository.backgroundJob?.cancel()

            repository.backgroundJob = createScope(Dispatchers.Default).valrezaLaunchWithStart {
                val defaultInterval = 300000L
                var errorRetry = 0

                while (isActive) {
                    // Waits out what remains of the default interval since the last connect:
                    // 120000ms elapsed gives a 180000ms delay, and more than 300000ms elapsed
                    // gives no delay.
                    repository.lastConnectTime?.let { instant ->
                        val postponed = defaultInterval - (Instant.now().toEpochMilli() - instant.toEpochMilli())
                        if (postponed > 0) {
                            Log.info("ValrezaRepo", "setConnectedInterval, postponed: ${postponed}ms")
                            delay(postponed)
                        }
                    }

                    val result = repository.setConnected()
                    // after api errors wait 10s, 40s, 90s, then fall back to the default interval
                    val interval = if (result is SetConnectedResult.FailedWithApiError) {
                        if (errorRetry < 3) {
                            errorRetry++
                            10000L * errorRetry * errorRetry
                        } else {
                            // A fourth consecutive api error resets the counter and waits the full
                            // default interval, so the next error starts again at 10s.
                            errorRetry = 0
                            defaultInterval
                        }
                    } else {
                        errorRetry = 0
                        defaultInterval
                    }
                    Log.info("ValrezaRepo", "setConnectedInterval, interval: ${interval}ms")
                    delay(interval)
                }
            }

            createScope(Dispatchers.IO).valrezaLaunchWithStart {
                try {
                    val charge = repository.paymentRepository.getChargeItems()
                    repository.paymentRepository.getBillingClient(charge.items)
                } catch (e: CancellationException) {
                    Log.warn("ValrezaRepo", "billingClient initialization canceled")
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable("ValrezaRepo", "billingClient initialization failed, api", e)
                } catch (e: Exception) {
                    Log.errorWithThrowable("ValrezaRepo", "billingClient initialization failed", e)
                    ValrezaSentry.capture(e)
                }
            }
        } else { // no token
            repository.valrezaDb = null
            repository.lastConnectTime = null
            repository.backgroundJob?.cancel()
            repository.backgroundJob = null
        }
    }
}
