/*
 * Declares AppGlideModule, annotated bc.c_2 and extending wc.a_2, with no members.
 */
package to.valreza.android.utils

@bc.c_2
class AppGlideModule : wc.a_2()
