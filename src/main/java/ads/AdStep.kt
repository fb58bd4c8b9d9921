/*
 * Models the splash startup phases as a sealed hierarchy in which each subclass fixes a start
 * percent, target percent, duration and status text for a progress animation. In the shown order
 * the ranges chain: Checking(0) 0 to 20, Wait 20 to 40, TimedWait 40 to 70, Timeout 70 to 100.
 */
package ads

/**
 * One step of the splash startup. Each step moves the progress bar from [start] toward
 * [getTarget] over [getDurationMillis] while its phase runs; [message] is the status text.
 */
sealed class AdStep {
    open val start: Int get() = 0
    /**
     * Defaulting to start gives a zero-width range, so Idle, Pause and Done leave the bar where it
     * is.
     */
    open fun getTarget(): Int = start
    open fun getDurationMillis(): Long = 0L
    open fun message(): String = ""

    /** Current progress (percent); starts at [start]. */
    var progress: Int = -1
        get() = if (field < 0) start else field

    class Idle(val code: Int) : AdStep()
    class Checking(val code: Int) : AdStep() {
        /**
         * Checking starts at its code, so Checking(0) animates 0 to 20 over 5,000 ms.
         */
        override val start get() = code
        override fun getTarget() = 20
        override fun getDurationMillis() = 5_000L
        override fun message() = "Loading settings..."
    }
    class Wait(val seconds: Int) : AdStep() {
        override val start get() = 20
        override fun getTarget() = 40
        /**
         * Wait(15) gives 15,000 ms for the 20 to 40 range.
         */
        override fun getDurationMillis() = seconds * 1000L
        override fun message() = "Checking privacy settings..."
    }
    class TimedWait(val millis: Long) : AdStep() {
        override val start get() = 40
        override fun getTarget() = 70
        override fun getDurationMillis() = millis
        override fun message() = "Preparing..."
    }
    class Timeout(val millis: Long) : AdStep() {
        /**
         * Null until the runner sets it after the step has been emitted, which is why it is
         * mutable.
         */
        var kind: Kind? = null
        enum class Kind { INTERSTITIAL }

        override val start get() = 70
        override fun getTarget() = 100
        override fun getDurationMillis() = millis
        override fun message() = "Loading..."
    }

    class Pause(val seconds: Int) : AdStep() {
        /**
         * Pause keeps the default target, so its target equals its start of 70 and progress stays
         * put for the whole duration.
         */
        override val start get() = 70
        override fun getDurationMillis() = seconds * 1000L
        override fun message() = "Loading..."
    }
    class Done : AdStep() {
        override val start get() = 100
        override fun message() = "Done"
    }
}
