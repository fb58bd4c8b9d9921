package app.service

/**
 * The consent service the utility screen holds. The screen's privacy-settings row talks to the
 * consent SDK (UserMessagingPlatform) itself, so nothing is called on it.
 */
class ConsentService
