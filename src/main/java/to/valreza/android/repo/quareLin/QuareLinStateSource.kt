/*
 * Contract for loading the creator setting state in one suspending call.
 */
package to.valreza.android.repo.quareLin

import to.valreza.android.data.model.quareLin.QuareLinState

interface QuareLinStateSource {
    suspend fun loadQuareLinState(): QuareLinState
}
