/*
 * Two possible origins, with no JSON names declared, unlike the neighbouring model enums.
 */
package to.valreza.android.model

/**
 * Used to determine what List were showed before this page
 * */
enum class PostDetailFrom {
  POST_LIST, EXPLORE_POST_LIST
}
