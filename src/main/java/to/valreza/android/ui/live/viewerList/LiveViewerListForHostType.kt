/*
 * The four tabs of the host's viewer list, each with a lowercase string id.
 */
package to.valreza.android.ui.live.viewerList

enum class LiveViewerListForHostType(val id: String) {
    WATCHER("watcher"),

    OBSERVER("observer"),

    SUBSCRIBER("subscriber"),

    UNSUBSCRIBER("unsubscriber")
}
