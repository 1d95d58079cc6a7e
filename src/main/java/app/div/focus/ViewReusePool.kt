/*
 * Keeps reuse tokens queued by div type. recycle files a token under token.c(), and lookups use
 * div.b(). obtainView steps through a type's queue with a counter for that type and leaves the
 * tokens in place. pop and obtain remove the head token and drop a queue once it is empty, and
 * clear resets both maps.
 */
package app.div.focus

import android.view.View
import android.view.ViewGroup
import com.yandex.div.core.view2.reuse.b_2
import com.yandex.div2.Div
import java.util.HashMap
import java.util.LinkedList

class ViewReusePool {
    private val tokensByType = HashMap<Int, LinkedList<b_2>>()
    private val reuseCounts = mutableMapOf<Int, Int>()

    fun recycle(token: b_2) {
        val type = token.c()
        val queue = tokensByType.getOrPut(type) { LinkedList() }
        queue.add(token)
    }

    fun clear() {
        tokensByType.clear()
        reuseCounts.clear()
    }

    fun obtainView(div: Div): View? {
        val divType = div.b()
        // The counter only grows until clear; for example, with two queued tokens of one type and
        // no pops, the third obtainView call for that type returns null.
        val currentCount = reuseCounts.getOrPut(divType) { 0 }
        val nextToken = tokensByType[divType]?.getOrNull(currentCount)

        if (nextToken != null) {
            reuseCounts[divType] = currentCount + 1
            val nextTokenView = nextToken.h()
            val parentView = nextTokenView.parent as? ViewGroup
            // The view is detached from its current parent before it is returned, so the caller
            // can add it to another parent.
            parentView?.removeView(nextTokenView)
            return nextToken.h()
        }
        return null
    }

    fun isEmpty(): Boolean {
        return tokensByType.isEmpty()
    }

    fun pop(divType: Int): b_2? {
        val tokensByType = tokensByType[divType]
        if (tokensByType == null || tokensByType.isEmpty()) return null
        val token = tokensByType.pop()
        if (this.tokensByType[divType]?.isEmpty() == true) {
            this.tokensByType.remove(divType)
        }
        return token
    }

    fun obtain(div: Div): b_2? {
        return pop(div.b())
    }

    fun remove(token: b_2): Boolean {
        val list = tokensByType[token.c()] ?: return false
        // Tokens match when their h() results are equal, not by identity, and only the first match
        // is removed.
        val matchedToken = list.find {
            it.h() == token.h()
        }
        return matchedToken?.let {
            list.remove(it)
        } ?: false
    }
}
