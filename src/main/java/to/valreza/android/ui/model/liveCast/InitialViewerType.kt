/*
 * Lists the initial viewer type choices: all, watchers or observers.
 */
package to.valreza.android.ui.model.liveCast

enum class InitialViewerType {
    All,

    Watcher,

    Observer
}
