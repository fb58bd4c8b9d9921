package app.reward

/** The reward result shown on the success screen, read under this name too. */
typealias CoinsResult = MiniRewardSuccess
