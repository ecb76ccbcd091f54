/*
 * What sends viewer-only side effects to the fan viewer's screen: the viewer state itself, whose
 * sendSideEffect hands them to the screen's collectors.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastViewerState

typealias LiveCastFanViewerSideEffector = LiveCastViewerState
