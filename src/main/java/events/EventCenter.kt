/*
 * App-wide recorder of the user's moves between screens that the screens report. The chat list
 * reports opening the message alarm list; nothing else of the app reads these yet, so they are
 * written to the log.
 */
package events

import to.valreza.android.utils.Log

class EventCenter private constructor() {

    fun onMessageAlarmNavigation() {
        Log.info(TAG, "message alarm list opened from the chat list")
    }

    companion object {
        private const val TAG = "EventCenter"

        @Volatile
        private var instance: EventCenter? = null

        fun getInstance(): EventCenter =
            instance ?: synchronized(this) { instance ?: EventCenter().also { instance = it } }
    }
}
