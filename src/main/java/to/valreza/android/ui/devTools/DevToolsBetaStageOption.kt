/*
 * Two choices for a beta stage: the default stage or a preview stage.
 */
package to.valreza.android.ui.devTools

enum class DevToolsBetaStageOption { DEFAULT, PREVIEW }
