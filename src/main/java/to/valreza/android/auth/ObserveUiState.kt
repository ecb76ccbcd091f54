/*
 * Suspends while collecting the login UI state into a collector for the fragment.
 */
package to.valreza.android.auth

internal suspend fun observeUiState(fragment: LoginFragment) {
    fragment.viewModel.uiState.collect(LoginUiStateCollector(fragment))
}
