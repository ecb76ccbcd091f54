/*
 * Sealed set of UI events, each an MisaToEvent that carries one new value for the toggle button:
 * its label, visibility, tooltip visibility or destination id.
 */
package app.chat

/**
 * Events related to UI rendering and interaction.
 */
sealed interface UiEvent : MisaToEvent {

    data class MisaToToggleBtnLabelUpdated(
        val btnLabel: String,
    ) : UiEvent

    data class MisaToToggleBtnVisibilityUpdated(
        val isVisible: Boolean,
    ) : UiEvent

    data class MisaToToggleBtnTooltipVisibilityUpdated(
        val hasTooltip: Boolean,
    ) : UiEvent

    data class MisaToToggleBtnDestinationCidUpdated(
        val destinationCid: String?,
    ) : UiEvent
}
