/*
 * Enumerates the three fixed variants of a fan bottom bar.
 */
package to.valreza.android.ui.model.liveCast.chat

enum class FanBottomBarType{
    Normal,
    Adult,
    Membership
}
