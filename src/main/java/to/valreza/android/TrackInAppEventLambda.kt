/*
 * A singleton function object that builds an InAppEvent from the tracker companion's eventBuilder,
 * passing isRepositoryFlagEnabled; the result may be null.
 */
package to.valreza.android

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/**
 * `trackInAppEvent` 에 넘기는 이벤트 생성 람다
 */
object TrackInAppEventLambda : Function1<InAppEventTracker.Companion, InAppEvent?> {

    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.inAppEventBuilder.build(tracker.isRepositoryFlagEnabled)
    }
}
