package database

import c2.g_2

interface DatabaseListener {
    /**
     * Default no-op body, so implementers override only the callbacks they need.
     */
    fun onDatabaseOpened(db: g_2) {}
}
