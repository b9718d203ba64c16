/*
 * Implements one Kotlin Function1 whose behavior is picked by the integer type given at
 * construction. Type 0 renders a VoiceExplainerState onto the target
 * VoiceTypingExplainerActivity's binding in two phases. First a reset hides or clears the
 * instruction view, every guide, the description and both buttons. Then a state branch shows only
 * the views that state needs and attaches its click listener. Type 1 tells a QuickWebViewActivity
 * to update its progress with two false flags, and any other type draws Compose content only while
 * a MutableState holds true.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import app.ui.VoiceTypingExplainerBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.quickmessages.webview.QuickWebViewActivity;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import dynamicevent.AnalyticsEvent;

import voicesupport.GoogleAppComponents;
import voicesupport.VoiceExplainerState;

import checks.Exhaustive;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import checks.ErrorLogger;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.runtime.MutableState;

import utils.ViewUtils;

import kotlin.Unit;

public final class ExplainerStateUpdater implements Function1 {
    /**
     * Only 0 and 1 have their own cases; every other value, negatives included, takes the
     * draw-content path after the switch.
     */
    public final int type;
    /**
     * Its expected runtime type follows type: a VoiceTypingExplainerActivity for 0, a
     * QuickWebViewActivity for 1, and a MutableState holding a Boolean otherwise; a mismatch
     * throws ClassCastException at the first cast in invoke.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing is checked until invoke casts target.
     */
    public ExplainerStateUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The Object argument is a VoiceExplainerState for type 0, is unused for type 1, and is a
     * ContentDrawScope for the remaining types when content is drawn.
     */
    @Override
    public final Object invoke(Object object) {
        // In case 0, result stays null until every reset step has run and one of the five states
        // has matched; only then is it set to Unit, so callers can receive either value.
        Object result;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                result = null;
                // getClass() on a null state throws NullPointerException here, before any view is
                // changed, so a null argument never leaves the screen half reset.
                object.getClass();
                // The binding field is read again from the activity before every view access
                // rather than held once, and each read is null-checked. When a check finds null,
                // ErrorLogger.throwUninitialized is called with the field name and every remaining
                // step of the chain is skipped, including the state branch.
                VoiceTypingExplainerBinding firstView = ((VoiceTypingExplainerActivity)target).binding;
                if (firstView == null) {
                    ErrorLogger.throwUninitialized("binding");
                } else {
                    // Reset phase. Each state below turns on only its own views, so everything any
                    // state might have shown is switched off first. Without this, a guide, text or
                    // button left from the previous state would stay on screen after a transition.
                    firstView.instructionView.setVisibility(View.GONE);
                    VoiceTypingExplainerBinding binding = ((VoiceTypingExplainerActivity)target).binding;
                    if (binding == null) {
                        ErrorLogger.throwUninitialized("binding");
                    } else {
                        // Example: after an InstallGoogle render for the Google app package,
                        // installGoogleAppGuide is visible. When the next state is Ready, this
                        // line hides it and the Ready branch never touches it, so it stays hidden.
                        binding.installGoogleAppGuide.setVisibility(View.GONE);
                        binding = ((VoiceTypingExplainerActivity)target).binding;
                        if (binding == null) {
                            ErrorLogger.throwUninitialized("binding");
                        } else {
                            // The nine guides are the install, enable and permission guide for
                            // each of the Google app, the speech services app and the Google Go
                            // app. All nine are hidden before any one is chosen.
                            binding.enableGoogleAppGuide.setVisibility(View.GONE);
                            binding = ((VoiceTypingExplainerActivity)target).binding;
                            if (binding == null) {
                                ErrorLogger.throwUninitialized("binding");
                            } else {
                                binding.permissionGoogleAppGuide.setVisibility(View.GONE);
                                binding = ((VoiceTypingExplainerActivity)target).binding;
                                if (binding == null) {
                                    ErrorLogger.throwUninitialized("binding");
                                } else {
                                    binding.installSpeechServicesGuide.setVisibility(View.GONE);
                                    binding = ((VoiceTypingExplainerActivity)target).binding;
                                    if (binding == null) {
                                        ErrorLogger.throwUninitialized("binding");
                                    } else {
                                        // A null binding met partway through the reset leaves the
                                        // earlier views already hidden and the later ones
                                        // untouched, and no state branch runs.
                                        binding.enableSpeechServicesGuide.setVisibility(View.GONE);
                                        binding = ((VoiceTypingExplainerActivity)target).binding;
                                        if (binding == null) {
                                            ErrorLogger.throwUninitialized("binding");
                                        } else {
                                            // Example: after GrantPermission for the speech
                                            // services package, permissionSpeechServicesGuide is
                                            // on. This line hides it before an InstallGoogle state
                                            // for the same package turns on
                                            // installSpeechServicesGuide instead.
                                            binding.permissionSpeechServicesGuide.setVisibility(View.GONE);
                                            binding = ((VoiceTypingExplainerActivity)target).binding;
                                            if (binding == null) {
                                                ErrorLogger.throwUninitialized("binding");
                                            } else {
                                                binding.installGoogleGoAppGuide.setVisibility(View.GONE);
                                                binding = ((VoiceTypingExplainerActivity)target).binding;
                                                if (binding == null) {
                                                    ErrorLogger.throwUninitialized("binding");
                                                } else {
                                                    binding.enableGoogleGoAppGuide.setVisibility(View.GONE);
                                                    binding = ((VoiceTypingExplainerActivity)target).binding;
                                                    if (binding == null) {
                                                        ErrorLogger.throwUninitialized("binding");
                                                    } else {
                                                        // After this line all nine guides are hidden, the
                                                        // baseline every state branch starts from.
                                                        binding.permissionGoogleGoAppGuide.setVisibility(View.GONE);
                                                        binding = ((VoiceTypingExplainerActivity)target).binding;
                                                        if (binding == null) {
                                                            ErrorLogger.throwUninitialized("binding");
                                                        } else {
                                                            // Passing null clears the description. All five
                                                            // matched states set a new text below, so it stays
                                                            // empty only when the state is unmatched or the
                                                            // chain stops early.
                                                            binding.descriptionText.setText(null);
                                                            binding = ((VoiceTypingExplainerActivity)target).binding;
                                                            if (binding == null) {
                                                                ErrorLogger.throwUninitialized("binding");
                                                            } else {
                                                                // Hidden by default; among the five states only
                                                                // Ready shows the done button again.
                                                                binding.doneButton.setVisibility(View.GONE);
                                                                binding = ((VoiceTypingExplainerActivity)target).binding;
                                                                if (binding == null) {
                                                                    ErrorLogger.throwUninitialized("binding");
                                                                } else {
                                                                    // The NoOpClickListener replaces whatever listener
                                                                    // an earlier state attached, so the done button
                                                                    // carries no leftover action. The Ready branch shows
                                                                    // the button without assigning another listener.
                                                                    ViewUtils.setClickListener(binding.doneButton, new NoOpClickListener());
                                                                    binding = ((VoiceTypingExplainerActivity)target).binding;
                                                                    if (binding == null) {
                                                                        ErrorLogger.throwUninitialized("binding");
                                                                    } else {
                                                                        // Every state except Ready makes the action button
                                                                        // visible again, each with its own label and
                                                                        // listener set below.
                                                                        binding.actionButton.setVisibility(View.GONE);
                                                                        binding = ((VoiceTypingExplainerActivity)target).binding;
                                                                        if (binding == null) {
                                                                            ErrorLogger.throwUninitialized("binding");
                                                                        } else {
                                                                            // Clearing the label removes text left by the
                                                                            // previous state before the new state supplies its
                                                                            // own.
                                                                            binding.actionButtonText.setText(null);
                                                                            binding = ((VoiceTypingExplainerActivity)target).binding;
                                                                            if (binding == null) {
                                                                                ErrorLogger.throwUninitialized("binding");
                                                                            } else {
                                                                                // Same listener swap for the action button. For
                                                                                // example, after EnableGoogle attached an
                                                                                // EnableGoogleClickListener, a switch to Ready
                                                                                // leaves the button hidden and holding only the
                                                                                // no-op listener.
                                                                                ViewUtils.setClickListener(binding.actionButton, new NoOpClickListener());
                                                                                // The state branches begin here, and the cast to
                                                                                // VoiceExplainerState throws ClassCastException for
                                                                                // any other argument type. EnableGoogle,
                                                                                // InstallGoogle and GrantPermission are matched by
                                                                                // instanceof and each carries a package name.
                                                                                // MicPermissionRequired and Ready are compared with
                                                                                // equals against their singleton INSTANCE.
                                                                                boolean flag = (VoiceExplainerState)object instanceof VoiceExplainerState.EnableGoogle;
                                                                                if (flag) {
                                                                                    // Trace for EnableGoogle with GOOGLE_APP's package:
                                                                                    // the shown event is logged, enableGoogleAppGuide
                                                                                    // becomes visible, and the description and label are
                                                                                    // set. The action button then receives an
                                                                                    // EnableGoogleClickListener for the same package, so
                                                                                    // the guide and the click act on one package.
                                                                                    String packageName = ((VoiceExplainerState.EnableGoogle)object).packageName;
                                                                                    // Only this branch logs an analytics event when
                                                                                    // rendered; the other four states render silently.
                                                                                    AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_GOOGLE_ENABLE_SHOWN);
                                                                                    VoiceTypingExplainerBinding binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                    if (binding2 == null) {
                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                    } else {
                                                                                        // 0 and 8 are View.VISIBLE and View.GONE. Each
                                                                                        // enable guide is made visible only when packageName
                                                                                        // equals its own component's package.
                                                                                        binding2.enableGoogleAppGuide.setVisibility(packageName.equals(GoogleAppComponents.GOOGLE_APP.getPackageName()) ? 0 : 8);
                                                                                        binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                        if (binding2 == null) {
                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                        } else {
                                                                                            // A packageName equal to GOOGLE_GO_APP's package
                                                                                            // shows this guide. That same package also makes
                                                                                            // EnableGoogleClickListener open app settings rather
                                                                                            // than the store listing.
                                                                                            binding2.enableGoogleGoAppGuide.setVisibility(packageName.equals(GoogleAppComponents.GOOGLE_GO_APP.getPackageName()) ? 0 : 8);
                                                                                            binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                            if (binding2 == null) {
                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                            } else {
                                                                                                // A packageName equal to none of the three packages
                                                                                                // leaves every enable guide hidden, yet the
                                                                                                // description and action button below are still
                                                                                                // shown.
                                                                                                binding2.enableSpeechServicesGuide.setVisibility(packageName.equals(GoogleAppComponents.SPEECH_SERVICES_APP.getPackageName()) ? 0 : 8);
                                                                                                binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                if (binding2 == null) {
                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                } else {
                                                                                                    // Texts come from the activity's string resources at
                                                                                                    // render time, so they follow its current
                                                                                                    // configuration.
                                                                                                    binding2.descriptionText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_google_enabled_text));
                                                                                                    binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                    if (binding2 == null) {
                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                    } else {
                                                                                                        binding2.actionButton.setVisibility(View.VISIBLE);
                                                                                                        binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                        if (binding2 == null) {
                                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                                        } else {
                                                                                                            binding2.actionButtonText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_enable_google));
                                                                                                            binding2 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                            if (binding2 == null) {
                                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                                            } else {
                                                                                                                // On click, EnableGoogleClickListener logs an event,
                                                                                                                // then opens app settings when the package is the
                                                                                                                // Google Go app's, or the store listing for any
                                                                                                                // other package.
                                                                                                                ViewUtils.setClickListener(binding2.actionButton, new EnableGoogleClickListener((VoiceTypingExplainerActivity)target, packageName));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // InstallGoogle follows the same sequence as
                                                                                    // EnableGoogle but with the install guides, the
                                                                                    // install texts and no analytics event on render.
                                                                                    flag = (VoiceExplainerState)object instanceof VoiceExplainerState.InstallGoogle;
                                                                                    if (flag) {
                                                                                        String packageName2 = ((VoiceExplainerState.InstallGoogle)object).packageName;
                                                                                        VoiceTypingExplainerBinding binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                        if (binding3 == null) {
                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                        } else {
                                                                                            // Each install guide is made visible only when
                                                                                            // packageName equals its component's package. The
                                                                                            // Google app guide is tested first, the Google Go
                                                                                            // guide next and the speech-services guide last.
                                                                                            binding3.installGoogleAppGuide.setVisibility(packageName2.equals(GoogleAppComponents.GOOGLE_APP.getPackageName()) ? 0 : 8);
                                                                                            binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                            if (binding3 == null) {
                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                            } else {
                                                                                                // The Google Go install guide pairs with
                                                                                                // GOOGLE_GO_APP's package. The ActionClickListener
                                                                                                // attached below opens the store listing for
                                                                                                // whichever package this state carries.
                                                                                                binding3.installGoogleGoAppGuide.setVisibility(packageName2.equals(GoogleAppComponents.GOOGLE_GO_APP.getPackageName()) ? 0 : 8);
                                                                                                binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                if (binding3 == null) {
                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                } else {
                                                                                                    binding3.installSpeechServicesGuide.setVisibility(packageName2.equals(GoogleAppComponents.SPEECH_SERVICES_APP.getPackageName()) ? 0 : 8);
                                                                                                    binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                    if (binding3 == null) {
                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                    } else {
                                                                                                        // Description and label use the install texts,
                                                                                                        // replacing the nulls written by the reset.
                                                                                                        binding3.descriptionText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_google_install_text));
                                                                                                        binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                        if (binding3 == null) {
                                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                                        } else {
                                                                                                            binding3.actionButton.setVisibility(View.VISIBLE);
                                                                                                            binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                            if (binding3 == null) {
                                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                                            } else {
                                                                                                                binding3.actionButtonText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_install_google));
                                                                                                                binding3 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                if (binding3 == null) {
                                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                                } else {
                                                                                                                    // ActionClickListener with type 0 takes the activity
                                                                                                                    // as owner and the package as payload. On click it
                                                                                                                    // logs the install event and calls openStoreListing
                                                                                                                    // on the activity with this package.
                                                                                                                    ViewUtils.setClickListener(binding3.actionButton, new ActionClickListener((VoiceTypingExplainerActivity)target, 0, packageName2));
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // GrantPermission uses the same package matching,
                                                                                        // applied to the three permission guides, and points
                                                                                        // the button at the app's settings page.
                                                                                        flag = (VoiceExplainerState)object instanceof VoiceExplainerState.GrantPermission;
                                                                                        if (flag) {
                                                                                            String packageName3 = ((VoiceExplainerState.GrantPermission)object).packageName;
                                                                                            VoiceTypingExplainerBinding binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                            if (binding4 == null) {
                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                            } else {
                                                                                                // Example: with GOOGLE_APP's package,
                                                                                                // permissionGoogleAppGuide is made visible. The
                                                                                                // Google Go and speech-services permission guides
                                                                                                // are set by the comparisons that follow.
                                                                                                binding4.permissionGoogleAppGuide.setVisibility(packageName3.equals(GoogleAppComponents.GOOGLE_APP.getPackageName()) ? 0 : 8);
                                                                                                binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                if (binding4 == null) {
                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                } else {
                                                                                                    // GOOGLE_GO_APP's package selects the Google Go
                                                                                                    // permission guide, the same package rule the enable
                                                                                                    // and install branches use.
                                                                                                    binding4.permissionGoogleGoAppGuide.setVisibility(packageName3.equals(GoogleAppComponents.GOOGLE_GO_APP.getPackageName()) ? 0 : 8);
                                                                                                    binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                    if (binding4 == null) {
                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                    } else {
                                                                                                        binding4.permissionSpeechServicesGuide.setVisibility(packageName3.equals(GoogleAppComponents.SPEECH_SERVICES_APP.getPackageName()) ? 0 : 8);
                                                                                                        binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                        if (binding4 == null) {
                                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                                        } else {
                                                                                                            binding4.descriptionText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_google_permission_text));
                                                                                                            binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                            if (binding4 == null) {
                                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                                            } else {
                                                                                                                binding4.actionButton.setVisibility(View.VISIBLE);
                                                                                                                binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                if (binding4 == null) {
                                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                                } else {
                                                                                                                    binding4.actionButtonText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.voice_open_google_app_settings));
                                                                                                                    binding4 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                    if (binding4 == null) {
                                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                                    } else {
                                                                                                                        // GoogleSettingsClickListener opens app settings for
                                                                                                                        // packageName3 whatever the package is.
                                                                                                                        // EnableGoogleClickListener does so only for the
                                                                                                                        // Google Go package.
                                                                                                                        ViewUtils.setClickListener(binding4.actionButton, new GoogleSettingsClickListener((VoiceTypingExplainerActivity)target, packageName3));
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            // The last two states are singletons, so they are
                                                                                            // matched by equals against INSTANCE rather than by
                                                                                            // instanceof.
                                                                                            VoiceExplainerState micPermissionState = VoiceExplainerState.MicPermissionRequired.INSTANCE;
                                                                                            if (object.equals(micPermissionState)) {
                                                                                                VoiceTypingExplainerBinding binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                if (binding5 == null) {
                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                } else {
                                                                                                    // The two package-free states show instructionView
                                                                                                    // instead of a guide; every guide stays hidden from
                                                                                                    // the reset.
                                                                                                    binding5.instructionView.setVisibility(View.VISIBLE);
                                                                                                    binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                    if (binding5 == null) {
                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                    } else {
                                                                                                        TextView textView = binding5.descriptionText;
                                                                                                        // The getClass() call on the format string turns a
                                                                                                        // null resource result into a NullPointerException
                                                                                                        // before formatting.
                                                                                                        String instructionFormat = ((VoiceTypingExplainerActivity)target).getString(R.string.voice_instruction_text);
                                                                                                        instructionFormat.getClass();
                                                                                                        // Arrays.copyOf with length 1 returns a copy of the
                                                                                                        // one-element array, so String.format receives
                                                                                                        // exactly one argument, the language_name string.
                                                                                                        textView.setText(String.format(instructionFormat, Arrays.copyOf(new Object[]{((VoiceTypingExplainerActivity)target).getString(R.string.language_name)}, 1)));
                                                                                                        binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                        if (binding5 == null) {
                                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                                        } else {
                                                                                                            binding5.actionButton.setVisibility(View.VISIBLE);
                                                                                                            binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                            if (binding5 == null) {
                                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                                            } else {
                                                                                                                binding5.actionButtonText.setText(((VoiceTypingExplainerActivity)target).getString(R.string.enable_voice_typing));
                                                                                                                binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                if (binding5 == null) {
                                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                                } else {
                                                                                                                    // MultiActionClickListener with type 0 starts the
                                                                                                                    // permission activity for RECORD_AUDIO, with
                                                                                                                    // rationale and denied-in-settings texts taken from
                                                                                                                    // this activity.
                                                                                                                    ViewUtils.setClickListener(binding5.actionButton, new MultiActionClickListener(0, (VoiceTypingExplainerActivity)target));
                                                                                                                    binding5 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                    if (binding5 == null) {
                                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                                    } else {
                                                                                                                        // instructionNote is made visible here and in Ready;
                                                                                                                        // the reset phase does not touch it.
                                                                                                                        binding5.instructionNote.setVisibility(View.VISIBLE);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                VoiceExplainerState readyState = VoiceExplainerState.Ready.INSTANCE;
                                                                                                // Ready shows the same formatted instruction text as
                                                                                                // MicPermissionRequired, but with the done button
                                                                                                // instead of the action button.
                                                                                                if (object.equals(readyState)) {
                                                                                                    VoiceTypingExplainerBinding binding6 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                    if (binding6 == null) {
                                                                                                        ErrorLogger.throwUninitialized("binding");
                                                                                                    } else {
                                                                                                        // Like the microphone-permission branch, Ready
                                                                                                        // brings back instructionView rather than any guide.
                                                                                                        binding6.instructionView.setVisibility(View.VISIBLE);
                                                                                                        binding6 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                        if (binding6 == null) {
                                                                                                            ErrorLogger.throwUninitialized("binding");
                                                                                                        } else {
                                                                                                            TextView textView2 = binding6.descriptionText;
                                                                                                            String instructionText = ((VoiceTypingExplainerActivity)target).getString(R.string.voice_instruction_text);
                                                                                                            instructionText.getClass();
                                                                                                            // Formatted exactly as in the microphone-permission
                                                                                                            // branch above.
                                                                                                            textView2.setText(String.format(instructionText, Arrays.copyOf(new Object[]{((VoiceTypingExplainerActivity)target).getString(R.string.language_name)}, 1)));
                                                                                                            binding6 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                            if (binding6 == null) {
                                                                                                                ErrorLogger.throwUninitialized("binding");
                                                                                                            } else {
                                                                                                                // The action button remains hidden from the reset,
                                                                                                                // so the done button is the only button shown in
                                                                                                                // this state.
                                                                                                                binding6.doneButton.setVisibility(View.VISIBLE);
                                                                                                                binding6 = ((VoiceTypingExplainerActivity)target).binding;
                                                                                                                if (binding6 == null) {
                                                                                                                    ErrorLogger.throwUninitialized("binding");
                                                                                                                } else {
                                                                                                                    binding6.instructionNote.setVisibility(View.VISIBLE);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    // An unmatched state reaches Exhaustive.fail after
                                                                                                    // the reset has already hidden everything. If that
                                                                                                    // call returns, invoke returns null here and result
                                                                                                    // is never set to Unit.
                                                                                                    Exhaustive.fail();
                                                                                                    return result;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached after any of the five matched branches,
                                                                                // including one cut short by a null binding inside
                                                                                // the branch. A null binding during the reset never
                                                                                // gets here.
                                                                                result = Unit.INSTANCE;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Returns Unit for a matched state. It returns null when the reset met a null
                // binding or, if Exhaustive.fail returns, for an unmatched state.
                return result;
            }
            // Type 1 ignores its argument and returns Unit once updateProgress returns.
            case 1: {
                ((QuickWebViewActivity)target).updateProgress(false, false);
                result = Unit.INSTANCE;
                return result;
            }
        }
        // Every type other than 0 and 1 arrives here. The MutableState value is unboxed to
        // boolean, so a null value throws NullPointerException. When it is true, the argument is
        // cast to ContentDrawScope and its content drawn; when false, nothing is drawn and the
        // argument is never cast.
        if ((Boolean) ((MutableState)target).getValue()) {
            ((ContentDrawScope)object).drawContent();
        }
        // This path returns Unit whether or not content was drawn.
        return Unit.INSTANCE;
    }
}
