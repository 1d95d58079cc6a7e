/*
 * Works out a country code from the SIM's ISO country when the telephony service gives a non-empty
 * one, otherwise from the default locale's country. It upper-cases with Locale.US so the result
 * does not change with the device language.
 */
package im

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's country code (upper case): the SIM's country, else the locale's.
 */
class CountryChecker private constructor() {

    fun currentCountryCode(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = telephonyManager?.simCountryIso
        val country = if (simCountry.isNullOrEmpty()) Locale.getDefault().country else simCountry
        return country.uppercase(Locale.US)
    }

    companion object {
        /**
         * The single shared instance, since the constructor is private.
         */
        val instance = CountryChecker()
    }
}
