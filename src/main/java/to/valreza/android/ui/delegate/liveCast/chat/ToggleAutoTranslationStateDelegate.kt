/*
 * Flips the stored auto-translation preference and returns a flow that emits the new value once.
 * The current value comes from the state taken from GetAutoTranslationStateDelegate at
 * construction. The inverted value is written to key-value storage on the IO dispatcher and then
 * sent downstream. The join keeps the channelFlow open until that externally launched job
 * finishes.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.di.factory.ApplicationScope
import app.di.factory.IoDispatcher
import to.valreza.android.utils.valrezaLaunch

class ToggleAutoTranslationStateDelegate @Inject constructor(
    @ApplicationScope private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getAutoTranslationStateDelegate: GetAutoTranslationStateDelegate,
    private val keyValueRepository: KeyValueRepository,
) {
    private val autoTranslationState = getAutoTranslationStateDelegate()

    // Persists the inverted state and emits the new value
    operator fun invoke(): Flow<Boolean> = channelFlow {
        coroutineScope.valrezaLaunch(ioDispatcher) {
            // For example, a current true becomes false, and false is both stored and emitted.
            val isEnabled = !autoTranslationState.value
            keyValueRepository.setTypedValue(
                KEY_ENABLE_AUTO_TRANSLATION,
                isEnabled,
                Boolean::class.java,
            )
            send(isEnabled)
        }.join()
    }

    private companion object {
        const val KEY_ENABLE_AUTO_TRANSLATION = "LiveCastActivity.enableAutoTranslation"
    }
}
