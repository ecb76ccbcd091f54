/*
 * Passes each nullable boolean straight to the static holder's unreadFlag.
 */
package to.valreza.android.repo

internal class CelebStatusCallback(val outer: ValrezaRepository.Static) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        outer.unreadFlag = b
    }
}
