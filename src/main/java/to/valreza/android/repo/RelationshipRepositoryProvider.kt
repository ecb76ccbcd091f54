/*
 * Function object that supplies the RelationshipRepository from its getInstance accessor.
 */
package to.valreza.android.repo

internal object RelationshipRepositoryProvider : () -> RelationshipRepository {
    override fun invoke(): RelationshipRepository {
        return RelationshipRepository.getInstance()
    }
}
