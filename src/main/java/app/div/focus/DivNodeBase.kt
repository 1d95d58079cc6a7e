/*
 * Holds an item and its position, and reads div and typeId from item.c() once, at construction.
 */
package app.div.focus

import co.a_2
import com.yandex.div2.Div

abstract class DivNodeBase(private val item: a_2, private val position: Int) {

    val typeId: Int = item.c().b()

    val div: Div = item.c()

    fun getItem() = item

    fun getPosition() = position
}
