/*
 * Two outcomes a notice editor dialog reports: updated or cancelled.
 */
package to.valreza.android.ui.live

enum class LiveNoticeEditorDialogResult {
    UPDATED,
    CANCELLED
}
