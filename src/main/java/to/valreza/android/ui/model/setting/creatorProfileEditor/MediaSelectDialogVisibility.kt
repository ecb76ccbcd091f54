/*
 * Which media select dialog is open: cover, profile, or none (GONE).
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

enum class MediaSelectDialogVisibility {
    COVER,
    PROFILE,
    GONE
}
