/*
 * Posts a violation report to the backend on the injected IO dispatcher, so callers can suspend on
 * it from any coroutine context. The request body is built from the report's origin.
 */
package to.valreza.android.repo

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ReportViolationRequest
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationType

class ReportRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ReportViolationRepository {
    /**
     * The client is created once per repository instance, not injected.
     */
    private val api: ValrezaApi = ValrezaApi.create()

    override suspend fun reportViolation(
        targetUid: String, reportType: ReportViolationType, reportFrom: ReportViolationFrom
    ) {
        withContext(ioDispatcher) {
            // The body carries only the origin: section id, chat message id and text. The target
            // and report type travel as separate call arguments.
            val requestBody = ReportViolationRequest(
                reportedSection = reportFrom.section.id,
                chatMessageId = reportFrom.chatMessageId,
                chatMessageText = reportFrom.chatMessageText,
            )
            api.reportViolation(
                targetUid = targetUid, reason = reportType.id, request = requestBody
            )
        }
    }

    companion object {
        const val TAG = "ReportRepositoryImpl"
    }
}
