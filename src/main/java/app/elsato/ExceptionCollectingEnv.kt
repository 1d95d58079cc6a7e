package app.elsato

import mo.b_2
import mo.c_2
import mo.f_2

internal class ExceptionCollectingEnv(
    origin: c_2
): c_2 {

    private val logger = origin.a()
    private val errors = mutableListOf<Exception>()

    private val templateProvider: no.c_2<b_2<*>> = origin.b()

    // Records every error before passing it on to the original logger
    private val errorHandler = f_2 {
        errors.add(it)
        logger.c(it)
    }

    override fun a(): f_2 = errorHandler

    override fun b(): no.c_2<b_2<*>> = templateProvider

    /**
     * Returns a copy, so errors recorded later do not change a list already handed out.
     */
    fun getErrors() = errors.toList()
}
