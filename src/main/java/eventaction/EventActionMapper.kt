/*
 * Turns the wire form of an event action into an EventAction: an outlink keeps only its target
 * URL, an inlink also keeps whether the link must be opened signed in (a missing authedLink flag
 * counts as false). An unknown action type throws IllegalStateException.
 */
package eventaction

import javax.inject.Inject
import to.valreza.android.data.model.action.EventAction
import to.valreza.android.data.model.action.EventActionJson
import to.valreza.android.data.model.action.EventActionType

open class EventActionMapper @Inject constructor() {

    fun map(json: EventActionJson): EventAction =
        when (EventActionType.of(json.type)) {
            EventActionType.OUTLINK -> EventAction.Outlink(url = json.target)
            EventActionType.INLINK -> EventAction.Inlink(url = json.target, isAuthRequired = json.isAuthRequired == true)
            null -> error("invalid EventActionJson, type: ${json.type}")
        }
}
