/*
 * Region buckets, each carrying its string form as value.
 */
package to.valreza.android.model

enum class UserRegion(val value: String) {

    /**
     * 아시아
     */
    ASIA("ASIA"),

    /**
     * 아시아가 아닌 다른 지역
     */
    NON_ASIA("NON-ASIA"),
}
