/*
 * Application subclass that publishes itself as a static instance for an app-wide context and,
 * while no language is stored, chooses one from the SIM or network country and the device locale.
 */
package com.draredor.mybase.common.core

import android.content.Context
import android.telephony.TelephonyManager
import app.data.prefs.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.multidex.MultiDexApplication
import java.util.Locale

class MyApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; reading appContext before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication

        val appContext: Context
            get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Picks the app language from the SIM or network country, falling back to the device locale.
        if (AppPreferences.language.isEmpty()) {
            var countryCode: String? = null
            try {
                val telephonyManager: TelephonyManager =
                    getSystemService(TELEPHONY_SERVICE) as TelephonyManager

                countryCode = telephonyManager.simCountryIso
                // An empty SIM country falls back to the network country only on non-CDMA phones;
                // a CDMA phone keeps the null or empty value.
                if(countryCode.isNullOrEmpty()) {
                    if(telephonyManager.phoneType != (TelephonyManager.PHONE_TYPE_CDMA)) {
                        countryCode =
                            telephonyManager.networkCountryIso
                                ?.takeIf { it.isNotEmpty() }
                                ?.lowercase(Locale.getDefault())
                    }
                } else {
                    countryCode = countryCode.lowercase(Locale.getDefault())
                }
            } catch (throwable: Exception) {
                // A failure is logged to Crashlytics and the mapping below still runs with
                // whatever country was found.
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
            // A country of vn gives vi whatever the device says; otherwise a Vietnamese or Korean
            // device locale is kept and anything else becomes en, e.g. SIM us on a French device
            // gives en.
            AppPreferences.language = when {
                countryCode.equals(other = "vn", ignoreCase = true) -> "vi"
                else -> when (Locale.getDefault().language) {
                    "vi" -> "vi"
                    "ko" -> "ko"
                    else -> "en"
                }
            }
        }
    }
}
