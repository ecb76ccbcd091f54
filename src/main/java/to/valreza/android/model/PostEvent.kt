/*
 * Enumerates post outcomes, such as deletion, purchase, or violation report.
 */
package to.valreza.android.model

enum class PostEvent {
    POST_DELETED,
    PAY_POST_PURCHASED,
    REPORT_VIOLATION
}
