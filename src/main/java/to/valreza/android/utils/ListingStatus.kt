/*
 * States of a list load; success is split by whether any items came back. READY says only that
 * the listing's sources have reported, before any load result is known.
 */
package to.valreza.android.utils

enum class ListingStatus {
    LOADING,
    SUCCESS_EMPTY,
    SUCCESS_NOT_EMPTY,
    FAILED,
    READY;

    companion object {
        /**
         * Resolves a joined network state and zero-loaded status; the list form takes them in that
         * order, as the list join of the two sources gives them.
         */
        fun from(states: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus =
            resolveStatus(states.first.status, states.second)

        fun from(states: List<Any?>): ListingStatus =
            from((states[0] as NetworkState) to (states[1] as ListingZeroLoadedStatus))
    }
}
