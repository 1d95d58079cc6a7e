// Stand-in for PersistentCookieJar (not served): the type of its cookie jar.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Unlike the library, no clear or clearSession.
 */
public interface ClearableCookieJar extends CookieJar {
}
