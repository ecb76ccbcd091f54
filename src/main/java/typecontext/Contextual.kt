/*
 * Marks a receiver that is in scope implicitly, such as the class around a declaration or an
 * extension receiver, rather than one written at the call.
 */
package typecontext

interface Contextual : ContextElement
