/*
 * Two-value block state kept per key in blockedStatuses.
 */
package to.valreza.android.ui.setting.block

enum class BlockedStatus {
    BLOCKED, UNBLOCKED
}
