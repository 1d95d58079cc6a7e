/*
 * Holds a nullable test id and test group id, either possibly absent.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductABTest(
    val test_id: String?,
    val test_group_id: String?
)
