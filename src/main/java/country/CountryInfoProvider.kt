package country

/**
 * The app's source of the user's country for in-app verify requests; PayBox is given none.
 */
interface CountryInfoProvider
