package ads

sealed class AdStep {
    class Idle(val code: Int) : AdStep()
    class Checking(val code: Int) : AdStep()
    class Wait(val seconds: Int) : AdStep()
    class TimedWait(val millis: Long) : AdStep()
    class Timeout(val millis: Long) : AdStep() {
        /**
         * Null until the delayed runnable marks this already-emitted step as interstitial.
         */
        var kind: Kind? = null
        enum class Kind { INTERSTITIAL }
    }

    class Pause(val seconds: Int) : AdStep()
    class Done : AdStep()
}
