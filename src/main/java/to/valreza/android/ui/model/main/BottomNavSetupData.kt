/*
 * Holds the two flags that bottom navigation setup needs, both required.
 */
package to.valreza.android.ui.model.main

data class BottomNavSetupData(
    val isCreator: Boolean,
    val isScreened: Boolean,
)
