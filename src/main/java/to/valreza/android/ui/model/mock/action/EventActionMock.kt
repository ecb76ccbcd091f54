/*
 * Sample inlink event action with a fixed chat path and false flag.
 */
package to.valreza.android.ui.model.mock.action

import to.valreza.android.data.model.action.EventAction

class EventActionMock {
    val inlink = EventAction.Inlink("/chat/dm/5632623242117120", false)
}
