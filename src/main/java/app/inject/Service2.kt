/*
 * The object ServiceFactory builds, one new instance per request; no caller reads any member of it.
 */
package app.inject

class Service2
