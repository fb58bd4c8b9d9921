package ads

/** What a waiting ad flow runs to go on (the splash's finishedRunnable). */
typealias ResumeOnRunTask = Runnable

/** One step of the splash progress. */
typealias ProgressState = AdStep
