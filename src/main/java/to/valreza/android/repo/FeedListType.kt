/*
 * Selects which feed list to load: everything, or only subscriptions.
 */
package to.valreza.android.repo

enum class FeedListType {
    ALL,
    SUBSCRIPTION
    ;
}
