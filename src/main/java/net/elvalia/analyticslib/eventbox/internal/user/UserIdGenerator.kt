/*
 * Returns a random UUID as 32 hex characters, with hyphens removed.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import java.util.UUID

internal class UserIdGenerator {
    fun generateUserId() = UUID.randomUUID().toString().replace("-", "")
}
