/*
 * Suspend block that ignores its scope and syncs using the instance's default sync type.
 */
package com.elvalia.payboxlib

import kotlinx.coroutines.CoroutineScope

internal class PayBoxImplClosure4x1(private val impl: PayBoxImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.sync(impl.defaultSyncType)
    }
}
