package repo

/**
 * First-run and prompt flags kept in preferences (AppStateRepoImpl). Callers also use the names
 * below the first nine; each reads or writes the same flag.
 */
interface AppStateRepo {
    fun isFirstOpen(): Boolean
    fun markNotFirstOpen()
    fun isIntroductionDone(): Boolean
    fun markIntroductionDone()
    fun isLanguageDone(): Boolean
    fun markLanguageDone()
    fun isRateAppDue(): Boolean
    fun isSharePending(): Boolean
    fun markShared()

    fun isLanguageSelected(): Boolean = isLanguageDone()
    fun isIntroductionShown(): Boolean = isIntroductionDone()
    fun hasSeenIntroduction(): Boolean = isIntroductionDone()
    fun markIntroductionShown() = markIntroductionDone()
    fun refresh() {}
}
