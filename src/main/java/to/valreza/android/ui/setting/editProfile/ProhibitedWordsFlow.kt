/*
 * Maps each word list to a localized warning from the view model's context, or to null when the
 * list is null or empty.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.R

class ProhibitedWordsFlow(
    private val source: Flow<List<String>?>,
    private val viewModel: SettingProfileFanViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect {
            val prohibitedWordsMessage = if (!it.isNullOrEmpty()) viewModel.context.getString(R.string.text_prohibited_words_exist) else null
            // Null is still emitted, so the warning clears once the list empties.
            collector.emit(prohibitedWordsMessage)
        }
    }
}
