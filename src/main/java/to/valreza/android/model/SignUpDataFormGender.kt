/*
 * Maps each choice to a lowercase string id, separate from the constant name.
 */
package to.valreza.android.model

enum class SignUpDataFormGender(val id: String) {
    FEMALE("female"),
    MALE("male")
}
