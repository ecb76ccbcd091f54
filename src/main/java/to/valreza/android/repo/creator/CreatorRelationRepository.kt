/*
 * Declares a lookup of a creator's relation by uid that may return null.
 */
package to.valreza.android.repo.creator

import to.valreza.android.data.model.creator.CreatorRelation

interface CreatorRelationRepository {
    suspend fun getCreatorRelation(creatorUid: String): CreatorRelation?
}
