/*
 * Tells whether live cast chat messages are translated automatically. The flag lives in the
 * key-value store under the key that ToggleAutoTranslationStateDelegate writes; while it is unset
 * the state is false. One StateFlow, started in the application scope, is shared by every caller,
 * so a toggle is seen at once by all of them.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import app.di.factory.ApplicationScope
import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GetAutoTranslationStateDelegate @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) {
    private val enabledState: StateFlow<Boolean> by lazy {
        keyValueRepository.getFlowValueOfType(KEY_ENABLE_AUTO_TRANSLATION, Boolean::class.java)
            .map { it ?: false }
            .flowOn(defaultDispatcher)
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)
    }

    operator fun invoke(): StateFlow<Boolean> = enabledState

    fun enabledFlow(): StateFlow<Boolean> = enabledState

    private companion object {
        const val KEY_ENABLE_AUTO_TRANSLATION = "LiveCastActivity.enableAutoTranslation"
    }
}
