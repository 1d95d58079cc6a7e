package userinfo

/**
 * Gives the user id a verify request is sent under.
 */
fun interface UserInfoContractor {
    /**
     * The result is nullable, so callers must handle a missing id.
     */
    suspend fun getUserId(): String?
}
