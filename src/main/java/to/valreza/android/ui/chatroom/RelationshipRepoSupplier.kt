/*
 * A stateless supplier that calls RelationshipRepository.get() on every invocation.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.repo.RelationshipRepository

private object RelationshipRepoSupplier : () -> RelationshipRepository {
    override fun invoke(): RelationshipRepository = RelationshipRepository.getInstance()
}
