package app.data.prefs

/**
 * The app preferences (SharedPreferences "app_reference"); the typed reads and writes live in
 * [BaseAppPreferences]. Kotlin uses it as an object (`AppPreferences.language`), Java as
 * `AppPreferences.INSTANCE` (also reachable as `instance`, `settings`, `Companion` and `EMPTY`).
 */
object AppPreferences : BaseAppPreferences() {
    @JvmField
    val instance: AppPreferences = this

    @JvmField
    val settings: AppPreferences = this

    @JvmField
    val Companion: AppPreferences = this

    @JvmField
    val EMPTY: AppPreferences = this
}
