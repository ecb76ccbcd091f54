/*
 * Exposes one suspending call that passes an email to the shared repository's password-recovery
 * lookup and returns the repository's response unchanged.
 */
package to.valreza.android.auth

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import to.valreza.android.api.model.FindPasswordByEmailResponse
import to.valreza.android.repo.ValrezaRepository

class FindPasswordViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()

    suspend fun findPasswordByEmail(email: String): FindPasswordByEmailResponse {
        return repository.findPasswordByEmail(email)
    }
}
