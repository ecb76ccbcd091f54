/*
 * An item card button is either a text button or a tinted icon button, and both variants carry
 * their own click action.
 */
package to.valreza.android.ui.model.itemCard

sealed class ItemCardButton {
    abstract val onClick: () -> Unit

    data class PrimaryButton(
        override val onClick: () -> Unit,
        val text: String
    ) : ItemCardButton()

    data class SecondaryButton(
        override val onClick: () -> Unit,
        val iconRes: Int,
        val iconTintRes: Int
    ) : ItemCardButton()

}
