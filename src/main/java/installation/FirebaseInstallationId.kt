/*
 * Pairs an installation id with its auth token, both nullable. toString writes both values out in
 * full.
 */
package installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun toString(): String {
        return "FirebaseInstallationId(" +
            "fid=" + fid + ", " +
            "authToken=" + authToken +
            ')'
    }
}
