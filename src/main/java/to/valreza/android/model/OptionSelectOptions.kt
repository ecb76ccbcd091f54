/*
 * Names the two choices of a two-option selection and carries no data.
 */
package to.valreza.android.model

enum class OptionSelectOptions() {
    FIRST_OPTION,
    SECOND_OPTION;
}
