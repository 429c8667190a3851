/*
 * Applies an app language: a single lazily created instance turns a language code into a Locale,
 * makes it the process default, and updates the context's resources with that locale and its
 * layout direction.
 */
package app.lang

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class AppLang private constructor() {

    fun setLocale(context: Context, mLang: String) {
        val myLocale = Locale(mLang)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        config.setLayoutDirection(myLocale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    companion object {

        var instance: AppLang? = null
            @Synchronized get() {
                if (field == null) {
                    field = AppLang()
                }
                return field
            }
            private set
    }
}
