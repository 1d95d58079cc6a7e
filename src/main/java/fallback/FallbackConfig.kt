package fallback

/**
 * PayBox's fallback setting for in-app products; PayBox keeps it and hands the repository none.
 */
class FallbackConfig
