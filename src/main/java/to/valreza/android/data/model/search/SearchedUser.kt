/*
 * Holds one user from a search response, keeping only the fields listed below plus a creator flag.
 */
package to.valreza.android.data.model.search

import to.valreza.android.api.model.SearchUserResponse

data class SearchedUser(
    val uid: String,
    val name: String,
    val description: String,
    val isCreator: Boolean,
    val profileUrl: String? = null
) {
    companion object {
        /**
         * Copies the response fields by position. isCreator is true only when userType exactly
         * equals "celebrity", so any other value, including a different letter case, gives false.
         */
        fun from(response: SearchUserResponse): SearchedUser {
            return SearchedUser(
                response.uid,
                response.displayName,
                response.description,
                response.userType == "celebrity",
                response.profileUrl
            )
        }
    }
}
