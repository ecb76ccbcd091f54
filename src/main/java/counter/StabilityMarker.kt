/*
 * An empty class whose instances differ only by identity.
 */
package counter

class StabilityMarker
