/*
 * Selects how config is fetched; RealTime also handles one live update.
 */
package com.elvalia.remoteconfiglib

sealed class FetchType {
    object RealTime : FetchType()
}
