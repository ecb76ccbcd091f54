/*
 * The call-adapter factory ValrezaNoAuthApi installs: the same adapter as ValrezaApi's, so its
 * suspend functions also throw ValrezaApiErrorException on a non-2xx answer.
 */
package calladapter

typealias ApiCallAdapterFactory = CallAwaitAdapterFactory
