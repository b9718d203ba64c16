package com.ixtebex.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View
import app.keyboardlayout.KeyboardLayoutType
import app.layout.LayoutVariant
import com.ixtebex.themes.KeyboardTheme
import com.ixtebex.themes.ThemeRepository
import java.util.UUID
import sync.SyncFlags

/**
 * The app's preferences singleton: ids, first open, version codes, one-time flags and the small
 * per-feature settings, all kept in the app's default SharedPreferences. Java reaches it as
 * AppSettings.instance or AppSettings.INSTANCE; the preference stores are the same file under
 * the names the callers use. init runs once per process, from the Application or the keyboard
 * service, before anything reads it.
 */
@SuppressLint("StaticFieldLeak")
object AppSettings {
    /** The running build's version code, the same one the callers send as current_app_version_code. */
    private const val VERSION_CODE = 11771

    /** The keyboard's settings and the values read for the current editor. */
    @JvmField
    val current: settings.Settings = settings.Settings.getInstance()

    @JvmField
    val instance: AppSettings = this

    /** The remote-config switches the app's screens read. */
    val config: AppConfig
        get() = AppConfig

    lateinit var context: Context
    lateinit var prefs: SharedPreferences
    lateinit var preferences: SharedPreferences
    lateinit var defaultPrefs: SharedPreferences
    lateinit var settingsPrefs: SharedPreferences
    lateinit var eventPrefs: SharedPreferences
    lateinit var cachePreferences: SharedPreferences

    /** One id for each process run of the keyboard, sent with its session events. */
    @JvmField
    var keyboardSessionUuid: String = UUID.randomUUID().toString()

    /** What the app holds back from sending (uploads, logging, tracking); all off by default. */
    @JvmField
    val syncHolder = SyncFlags.Holder()

    /** Binds the stores to the app's default preferences and records the first open and version codes once. */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        this.context = app
        val store = PreferenceManager.getDefaultSharedPreferences(app)
        prefs = store
        preferences = store
        defaultPrefs = store
        settingsPrefs = store
        eventPrefs = store
        cachePreferences = store
        val editor = store.edit()
        if (!store.contains("first_open_timestamp_ms")) {
            editor.putLong("first_open_timestamp_ms", System.currentTimeMillis())
        }
        if (!store.contains("first_app_version_code")) {
            editor.putInt("first_app_version_code", VERSION_CODE)
        }
        editor.putInt("last_version_code", VERSION_CODE).apply()
    }

    @JvmStatic
    fun get(): AppSettings = this

    /** Haptic and sound feedback of a tap on an app or keyboard control. */
    @JvmStatic
    fun playClickFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }

    @JvmStatic
    fun performClickFeedback(view: View) = playClickFeedback(view)

    fun applyToView(view: View) = playClickFeedback(view)

    /** The version code of the build first installed, kept across updates. */
    fun getVersion(defaultValue: Int): Int = prefs.getInt("first_app_version_code", defaultValue)

    fun getFirstAppVersionCode(defaultValue: Int): Int = getVersion(defaultValue)

    /** The version code of the build that ran last. */
    fun getLastVersionCode(defaultValue: Int): Int = prefs.getInt("last_version_code", defaultValue)

    fun getFirstOpenTimestampMs(): Long = prefs.getLong("first_open_timestamp_ms", -1L)

    fun getFirstOpenMs(): Long = getFirstOpenTimestampMs()

    fun getFirstOpenTime(): Long = getFirstOpenTimestampMs()

    fun getFot(): Long = getFirstOpenTimestampMs()

    /** The start of retention counting (days from first open); -1 while unset. */
    fun getRetentionStartMs(): Long = getFirstOpenTimestampMs()

    fun getDfoTimestamp(): Long = getRetentionStartMs()

    /** A random id made on first use and kept with the preferences. */
    @Synchronized
    private fun storedId(key: String): String {
        var id = prefs.getString(key, null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString(key, id).apply()
        }
        return id
    }

    fun getInstallationId(): String = storedId("installation_id")

    fun installationId(): String = getInstallationId()

    fun getUserUuid(): String = storedId("user_uuid")

    fun getUid(): String = getUserUuid()

    /** The device's Android id, or the installation id where the system gives none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: getInstallationId()

    fun getDid(): String = getDeviceId()

    fun getGoogleId(): String? = prefs.getString("google_id", null)

    fun isInternalUser(): Boolean = prefs.getBoolean("internal_user", false)

    fun isCustomVoiceEnabled(): Boolean = prefs.getBoolean("custom_voice_enabled", false)

    @JvmField
    val keyboardSettings = KeyboardSettings()

    val isFcmTokenSynced: Boolean
        get() = prefs.getBoolean("fcm_token_synced", false)

    val lastAppResumeTime: Long
        get() = prefs.getLong("last_app_resume_time", -1L)

    fun getTotalAppSessions(defaultValue: Int): Int = prefs.getInt("total_app_sessions", defaultValue)

    /** One-time flags: a flag once set stays set. */
    fun isFlagSet(name: String): Boolean = prefs.getBoolean(name, false)

    fun setFlag(name: String) {
        prefs.edit().putBoolean(name, true).apply()
    }

    /** Whether the setup tutorial's audio is muted (pref mute_easy_config_tutorial). */
    fun isEvneFenMuted(): Boolean? = prefs.getBoolean("mute_easy_config_tutorial", false)

    fun isEvneFenTutorialMuted(): Boolean? = isEvneFenMuted()

    @JvmStatic
    fun isMuted(): Boolean = isEvneFenMuted() == true

    @JvmStatic
    fun saveIsMutedSetting(muted: Boolean) {
        prefs.edit().putBoolean("mute_easy_config_tutorial", muted).apply()
    }

    /** The keyboard theme the user picked (pref selected_theme, by id); the default until one is picked. */
    @JvmStatic
    fun currentTheme(): KeyboardTheme {
        val id = prefs.getString("selected_theme", null) ?: return ThemeRepository.defaultTheme
        return (ThemeRepository.themes + ThemeRepository.myThemes()).find { it.matchesId(id) }
            ?: ThemeRepository.defaultTheme
    }

    @JvmStatic
    fun getTheme(): KeyboardTheme = currentTheme()

    @JvmStatic
    fun setCurrentTheme(theme: KeyboardTheme) {
        prefs.edit().putString("selected_theme", theme.id).apply()
    }

    @JvmStatic
    fun getThemeSettings(): ThemeSettings = ThemeSettings

    /** The theme options besides the theme itself. */
    object ThemeSettings {
        /** Whether keys are drawn with borders (pref key_border, on by default). */
        fun borderEnabled(): Boolean = prefs.getBoolean("key_border", true)

        fun setBorderEnabled(enabled: Boolean) {
            prefs.edit().putBoolean("key_border", enabled).apply()
        }
    }

    /** The privacy consent choice (settings pref new_consent): "yes", "no" or consent_not_set. */
    fun getConsentState(): String = settingsPrefs.getString("new_consent", "consent_not_set")!!

    /** Set once the user has opened the keyboard picker from setup. */
    fun setKeyboardChosen(chosen: Boolean) {
        prefs.edit().putBoolean("keyboard_chosen", chosen).apply()
    }

    fun setPhoneLoginStatus(status: Int) {
        prefs.edit().putInt("phone_login_status", status).apply()
    }

    /** Whether the Latin layout transliterates (pref manglish_mode); on until the user picks English. */
    @JvmStatic
    fun loadManglishMode(): Boolean = prefs.getBoolean("manglish_mode", true)

    /** The input layout type last switched to (pref default_input_layout), else the flavor's default. */
    @JvmStatic
    fun loadCurrentLayoutType(): KeyboardLayoutType =
        KeyboardLayoutType.fromValue(prefs.getInt("default_input_layout", KeyboardLayoutType.getDefault().value))

    /** The native layout's variant (pref native_layout_type). */
    fun getNativeLayoutVariant(): LayoutVariant = LayoutVariant.fromValueOrDefault(prefs.getLong("native_layout_type", 0L))

    /** When the handwriting model was last checked; -1 when never. */
    @JvmStatic
    fun handwritingLastCheckTime(): Long = prefs.getLong("handwriting_last_check_time", -1L)

    /** Reached from Java as AppSettings.Companion.getUuid(). */
    object Companion {
        @JvmStatic
        fun getUuid(): String = AppSettings.getUserUuid()
    }
}
