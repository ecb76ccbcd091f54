package to.valreza.android.model

/**
 * @param content: String -> 메모 텍스트
 * @param modifiedOn: (Date) String -> 편집 날짜
 */
data class MemoData (
	val content: String? = null,
	val modifiedOn: String? = null
)
