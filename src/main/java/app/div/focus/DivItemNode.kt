/*
 * Wraps an item together with its position and a reuse token, and builds child nodes from the
 * item's div. getChildren chooses by div subtype: nine subtypes yield no children, six map a list
 * taken from div.d() with the item's resolver, and Div.n_2 yields at most one child from a state
 * lookup. Each child gets its index in that list and the parent's current reuse token.
 */
package app.div.focus

import co.a_2
import com.yandex.div.core.view2.reuse.b_2
import com.yandex.div.internal.core.c
import com.yandex.div.internal.core.d
import com.yandex.div.internal.core.e
import com.yandex.div.internal.core.i
import com.yandex.div.internal.core.m
import com.yandex.div.internal.core.n
import com.yandex.div.internal.core.p
import com.yandex.div.internal.core.q
import com.yandex.div2.Div
import kn.e_2

class DivItemNode(
    item: a_2,
    position: Int,
    private var reuseToken: b_2?,
) : DivNodeBase(item, position) {

    fun getChildren(): List<DivItemNode> {
        val resolver = getItem().d()
        return when (val div = getItem().c()) {
            is Div.p_2 -> emptyList()
            is Div.g_2 -> emptyList()
            is Div.e_2 -> emptyList()
            is Div.l_2 -> emptyList()
            is Div.h_2 -> emptyList()
            is Div.m_2 -> emptyList()
            is Div.i_2 -> emptyList()
            is Div.k_2 -> emptyList()
            is Div.q_2 -> emptyList()
            is Div.b_2 -> div.d().c(resolver).toChildNodes()
            is Div.c_2 -> div.d().i().p(resolver).toChildNodes()
            is Div.f_2 -> div.d().m(resolver).toChildNodes()
            is Div.d_2 -> div.d().d(resolver).toChildNodes()
            is Div.j_2 -> div.d().e(resolver).toChildNodes()
            is Div.o_2 -> div.d().n(resolver).toChildNodes()
            is Div.n_2 -> {
                // If e_2.e returns null or its c field is null, the node has no children;
                // otherwise the single active child becomes a node at position 0.
                val state = e_2.e(div.d(), resolver)
                val activeChild = state?.c
                if (activeChild != null) {
                    listOf(activeChild.q(resolver)).toChildNodes()
                } else {
                    emptyList()
                }
            }
        }
    }

    fun getReuseToken() = reuseToken

    fun setReuseToken(token: b_2?) {
        reuseToken = token
    }

    /**
     * Children copy the token when they are built, so a later setReuseToken on the parent does not
     * change theirs.
     */
    fun List<a_2>.toChildNodes(): List<DivItemNode> =
        mapIndexed { index, item -> DivItemNode(item, index, reuseToken) }
}
