/*
 * Holds only the target URL of a request and declares no behavior.
 */
package network.client

class HttpRequest(val url: String) {

}
