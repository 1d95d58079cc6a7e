/*
 * Backs the platform random abstraction with ThreadLocalRandom, looking up the calling thread's
 * generator on each use.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platformrandom.BasePlatformRandom

public class ThreadLocalRandomProvider : BasePlatformRandom() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * from is inclusive and until is exclusive, so (0, 3) gives 0, 1 or 2.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
