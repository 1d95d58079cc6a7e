/*
 * Subclass of h_2 for DivTemplate. Its parser lambda forwards the environment, top-level flag and
 * JSON to DivTemplate.a.b, and it returns the given or default template provider.
 */
package app.elsato

import com.yandex.div2.DivTemplate
import mo.f_2
import mo.h_2

open class DivTemplateDeserializer(
    logger: f_2,
    private val templateProvider: no.a_2<DivTemplate> = no.a_2(
        no.b_2(),
        no.c_2.a.a()
    )
) : h_2<DivTemplate>(logger, templateProvider) {

    private val parserFactory: h_2.a_2<DivTemplate> = h_2.a_2 { env, isTopLevel, json ->
        DivTemplate.a.b(env, isTopLevel, json)
    }

    override fun c(): h_2.a_2<DivTemplate> = parserFactory

    override fun b(): no.a_2<DivTemplate> = templateProvider
}
