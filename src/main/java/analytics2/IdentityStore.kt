/*
 * Keeps one Identity behind a fair read-write lock and calls each listener in its set when a
 * stored identity differs from the value read just before. Changes go through an inner editor that
 * copies the identity at edit() time, accumulates changes, and builds a new Identity that commit()
 * passes to setIdentity.
 */
package analytics2

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityStore : IdentityStoreApi {
    private val lock = ReentrantReadWriteLock(true)

    private var identity: Identity = Identity()

    private val syncLock: Any = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()

    override fun edit(): IdentityStoreApi.IdentityEditorApi {
        return IdentityEditor(getIdentity())
    }

    override fun setIdentity(identity: Identity) {
        val current = getIdentity()

        lock.write {
            this.identity = identity
        }

        // Data-class equality: storing an equal Identity still replaces it but notifies no one.
        if (identity != current) {
            // snapshot of the listeners
            val toNotify = synchronized(syncLock) { listeners.toSet() }

            // Listeners run on the calling thread, outside both locks.
            for (listener in toNotify) {
                listener(identity)
            }
        }
    }

    fun getIdentity(): Identity = lock.read { identity }


    private inner class IdentityEditor(identity: Identity) : IdentityStoreApi.IdentityEditorApi {
        private var userId: String? = identity.userId
        private var deviceId: String? = identity.deviceId
        private var userProperties: Map<String, Any?> = identity.userProperties

        override fun setUserId(userId: String?) = this.apply { this.userId = userId }

        override fun setDeviceId(deviceId: String?) = this.apply { this.deviceId = deviceId }

        /**
         * Operations apply in the map's iteration order and unknown keys are skipped, so $set
         * {a:1} followed by $clearAll leaves no properties.
         */
        override fun applyActions(actions: Map<String, Map<String, Any?>>) = this.apply {
            // Works on a copy, leaving the map held by the stored Identity unchanged.
            val newUserProperties: MutableMap<String, Any?> = userProperties.toMutableMap()

            for ((operation, properties) in actions) {
                when (operation) {
                    "\$set" -> newUserProperties.putAll(properties)
                    "\$clearAll" -> newUserProperties.clear()
                    "\$unset" -> for (property in properties.keys) {
                        newUserProperties.remove(property)
                    }
                }
            }

            userProperties = newUserProperties
        }

        override fun commit() {
            val newIdentity = Identity(userId, deviceId, userProperties)
            this@IdentityStore.setIdentity(newIdentity)
        }
    }
}
