/*
 * Multi-preview annotation: renders a composable once per app language (English, Korean,
 * Japanese), so translated strings can be checked side by side.
 */
package preview

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "en", locale = "en")
@Preview(name = "ko", locale = "ko")
@Preview(name = "ja", locale = "ja")
annotation class LanguagePreview
