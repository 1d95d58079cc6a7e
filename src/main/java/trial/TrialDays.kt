package trial

/**
 * When the free-trial reminder is due: the day before the trial turns into a paid plan (at once for a one-day trial).
 */
object TrialDays {
    /**
     * A 3-day trial gives 2 and a 1-day trial gives 0. Zero or negative counts also give 0.
     */
    fun alarmDayOffset(freeTrialDayCount: Int): Int = maxOf(0, freeTrialDayCount - 1)
}
