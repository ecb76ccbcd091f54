/*
 * Each constant carries its string form: none, new and warning.
 */
package to.valreza.android.api.model.chat

enum class HamburgerAccessory(val value: String) {
    None("none"),
    New("new"),
    Warning("warning")
}
