/*
 * Joins three LiveData sources by list position into a Boolean, a TranslationStatus and an
 * optional language string, the same Triple shape that TranslationStateUpdater takes.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.TranslationStatus
import to.valreza.android.utils.JoinedLiveData

class TranslationCombiner(entities: List<LiveData<*>>) : JoinedLiveData<Triple<Boolean, TranslationStatus, String?>>(entities) {
    override fun combine(values: List<*>): Triple<Boolean, TranslationStatus, String?> {
        return Triple(
            values[0] as Boolean,
            values[1] as TranslationStatus,
            values[2] as String?
        )
    }
}
