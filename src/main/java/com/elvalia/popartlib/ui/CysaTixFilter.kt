package com.elvalia.popartlib.ui

import app.data.result.Resource

/**
 * The save state as the pop art layout binds it: loading while the result is written.
 */
class CysaTixFilter(val resource: Resource<*>?) {

    /**
     * A null resource counts as not loading.
     */
    fun isLoading(): Boolean = resource?.isLoading == true
}
