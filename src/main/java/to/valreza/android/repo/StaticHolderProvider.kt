/*
 * Supplies the repository instance's static holder on each invocation.
 */
package to.valreza.android.repo

internal object StaticHolderProvider : () -> ValrezaRepository.Static {
    override fun invoke(): ValrezaRepository.Static = ValrezaRepository.getInstance().staticHolder
}
