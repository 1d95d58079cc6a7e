/*
 * Factory lambda that builds an InAppProductApi from a new default builder on each invocation.
 */
package com.elvalia.payboxlib

import inappapi.InAppProductApi
import inappapi.InAppProductApiBuilder

internal object PayBoxImplInAppProductAPIClosure2 : () -> InAppProductApi {
    override fun invoke(): InAppProductApi = InAppProductApiBuilder().build()
}
