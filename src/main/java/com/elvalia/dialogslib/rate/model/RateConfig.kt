/*
 * Percent chance of offering the rating dialog; the helper treats null as 100.
 */
package com.elvalia.dialogslib.rate.model

data class RateConfig(val showPercentage: Long? = 100L)
