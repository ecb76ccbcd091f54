package to.valreza.android.model

/**
 * 워터마크의 텍스트 크기를 담는 클래스입니다.
 */
data class WatermarkSize(
    val textSize : Float
) {
}
