/*
 * The clear button shows only for non-null, non-empty nickname text.
 */
package to.valreza.android.ui.setting.editProfile

object NicknameClearButtonVisible : (String?) -> Boolean {
    override fun invoke(str: String?): Boolean = str.isNullOrEmpty().not()
}
