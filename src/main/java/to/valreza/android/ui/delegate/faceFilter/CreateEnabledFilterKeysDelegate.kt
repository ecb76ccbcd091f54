/*
 * Lists the keys (filter types) of the face filters that are switched on. The list follows the
 * filter table: every change to a filter's enabled flag yields a new list, worked out on the
 * default dispatcher. A repeated list equal to the last one is not emitted again.
 */
package to.valreza.android.ui.delegate.faceFilter

import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import to.valreza.android.repo.facefilter.FaceFilterRepository

class CreateEnabledFilterKeysDelegate @Inject constructor(
    private val faceFilterRepo: FaceFilterRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    fun enabledFilterKeysFlow(): Flow<List<String>> =
        faceFilterRepo.observeAllFilters()
            .map { filters -> filters.filter { it.enabled }.map { it.type } }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
}
