/*
 * Hilt-injected view model whose only state is a UI message event state, built once per view model
 * from the injected provider.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.messages.DefaultUiMessageEventStateProvider

@HiltViewModel
class PostViewModel @Inject constructor(app: Application, createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider) : AndroidViewModel(app) {

    val uiMessageEventState = createDefaultUiMessageEventState.createUiState()
}
