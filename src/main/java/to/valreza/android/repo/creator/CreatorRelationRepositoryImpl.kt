/*
 * Gets a creator relation by fetching raw data from the shared ValrezaApi and converting it with
 * CreatorRelation.from, with both steps on the injected IoDispatcher dispatcher.
 */
package to.valreza.android.repo.creator

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.creator.CreatorRelation

class CreatorRelationRepositoryImpl @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CreatorRelationRepository {

    private val valrezaApi = ValrezaApi.getInstance()
    override suspend fun getCreatorRelation(creatorUid: String): CreatorRelation? {
        return withContext(ioDispatcher) {
            val data = valrezaApi.fetchCreatorRelation(creatorUid)
            // Because the conversion runs inside withContext, whatever from returns, null
            // included, becomes the result.
            CreatorRelation.from(data)
        }
    }
}
