/*
 * Asks the active speech recognizer which languages it supports and flags voiceLocale when it is
 * not among them. checkVoiceSupport may stop early, based on stored language info. Otherwise it
 * sends an ordered broadcast to the recognizer's package and passes this object in as the final
 * receiver. onReceive then reads the supported list from the result extras. It logs an event and
 * records an exception when the locale is missing.
 */
package com.ixtebex.voice.support

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import ia.EventLogger
import ka.EventName
import kc.ErrorReporter
import yg.AppSettings

internal class LanguageSupportChecker(private val context: Context, private val voiceLocale: String) :
    BroadcastReceiver() {

    private var voiceLanguageInfo : VoiceLanguageInfo? = null

    /**
     * This is chosen again on every call from the current setting, so both the loaded info and the
     * broadcast target follow that setting.
     */
    private fun getVoiceComponent() =
        if (AppSettings.instance().isGoogleVoiceEnabled) {
            VoiceComponents.PRIMARY_COMPONENT
        } else {
            VoiceComponents.FALLBACK_COMPONENT
        }

    fun checkVoiceSupport() {
        // Skip the query when stored info exists and does not call for a new check
        voiceLanguageInfo = VoiceComponents.loadLanguageInfo(context, getVoiceComponent())
        // When nothing is stored, both safe calls yield null and the query runs; only an explicit
        // false stops it.
        if (voiceLanguageInfo?.isCheckAllowed() == false || voiceLanguageInfo?.isCheckNeeded() == false) {
            return
        }
        EventLogger.log(EventName.VOICE_LANGUAGE_SUPPORT_CHECKED)
        val intent = Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS)
        intent.setPackage(getVoiceComponent().packageName)
        // The recognizer fills in the result extras, and then this receiver's onReceive runs last
        // with the final extras.
        context.sendOrderedBroadcast(intent, null, this, null, Activity.RESULT_OK, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // When the recognizer returned no list, supported is null and the locale counts as
        // unsupported.
        val supported =
            getResultExtras(true)?.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)
        // The match is exact string equality, so "en-US" does not match "en_US".
        if (supported != null && supported.contains(voiceLocale)) return

        // Log Event
        EventLogger.log(EventName.VOICE_LANGUAGE_NOT_SUPPORTED)

        ErrorReporter.instance().logDebug("Supported Languages : $supported")
        ErrorReporter.instance().run {
            logDebug("Voice language checked in app : $voiceLanguageInfo")
            recordException(Exception("VoiceNotSupported"))
        }
    }
}
