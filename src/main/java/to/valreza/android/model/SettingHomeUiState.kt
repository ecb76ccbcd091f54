/*
 * A non-null Unit in logOutResult marks the event; the default null means none yet.
 */
package to.valreza.android.model

data class SettingHomeUiState(
    val logOutResult: Unit? = null
)
