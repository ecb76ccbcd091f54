/*
 * Sealed result of loading a watermark: a `when` over it must cover all three cases, and only
 * `Enabled` carries a `Watermark`.
 */
package to.valreza.android.data.model.media

import to.valreza.android.model.Watermark

/**
 * 워터마크 로드 결과.
 *
 * - [Enabled] — 적용할 워터마크가 있음
 * - [Disabled] — 워터마크 미적용
 * - [Invalid] — 워터마크가 유효하지 않음
 */
sealed class WatermarkLoadResult {
    data class Enabled(val watermark: Watermark) : WatermarkLoadResult()
    object Disabled : WatermarkLoadResult()
    object Invalid : WatermarkLoadResult()
}
