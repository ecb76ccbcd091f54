/*
 * Contract with one suspend call that reports a target uid, tagged with a violation type and the
 * place the report came from.
 */
package to.valreza.android.repo

import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationType

/**
 * 유저 신고 처리를 담당한다.
 */
interface ReportViolationRepository {
    suspend fun reportViolation(
        targetUid: String,
        reportType: ReportViolationType,
        reportFrom: ReportViolationFrom
    )
}
