/*
 * Manages the strip above the keyboard keys, which switches between a shortcut menu (sticker,
 * settings and native-ad icons) and a suggestion candidate list, and also holds the microphone,
 * no-voice and text-sticker controls. The constructor only reads drawable and color attributes,
 * and onFinishInflate later finds the child views, applies those resources and attaches click
 * listeners, so the view's other methods work only after inflation has finished. Voice support
 * flows from updateVoiceInput through an ordered broadcast to setVoiceEnabled, which stores the
 * answer and calls updateVoiceInput again. Much of the state (promo timing, voice flags, label
 * state) lives in the shared AppPreferences instance rather than in fields.
 */
package com.example.android.softkeyboard.Keyboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.Helpers.AppPreferences;
import com.example.android.softkeyboard.Helpers.EventLogger;
import com.example.android.softkeyboard.Helpers.RequestManager;
import com.example.android.softkeyboard.Helpers.SuggestionManager;
import com.example.android.softkeyboard.Helpers.SuggestionRequest;
import com.example.android.softkeyboard.LanguageDetailsCallback;
import com.example.android.softkeyboard.StyleAttrs;
import com.example.android.softkeyboard.model.EditorSuggestion;
import com.github.stkent.amplify.prompt.BasePromptViewConfig;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.common.MoPub;

import lib.ui.common.core.prompt.PromptManager;
import lib.ui.common.core.prompt.model.TextSticker;

import java.util.Arrays;
import java.util.List;

public class TopView extends LinearLayout implements LanguageDetailsCallback.VoiceEnabledListener {

    /**
     * Receives settings, sticker and other events; it may be null, so each shown call site checks
     * it first.
     */
    TopViewListener listener;
    private LinearLayout.LayoutParams candidateLayoutParams;
    private View textStickerIconContainer;
    private ConstraintLayout shortcutMenu;
    private DefaultLayoutPromptView promptView;
    private ImageView microphoneIcon, microphoneHighlightedIcon, noVoiceIcon, textStickerIcon;
    private LinearLayout settingsContainer, micContainer, noVoiceContainer, candidateAndMenuContainer;
    private CandidateView candidateView;
    private int backgroundColor, textStickerTint;
    /**
     * Gates setTextStickerIconVisibility: while false, every request to show the text-sticker icon
     * is turned into GONE.
     */
    public boolean textStickerVisible =false;
    /**
     * -1 marks the separator color as unset, so the constructor can fall back to the background
     * color.
     */
    private int separatorColor = -1;
    private int stickerIconRes,stickerHighlightRes,settingsIconRes,microphoneIconRes,microphoneHighlightRes,noVoiceIconRes,defaultTextStickerRes, textStickerBackgroundRes;
    LottieAnimationView promotedApp, nativeAdIcon;
    private boolean showTextStickerPreview;
    /**
     * Duration of the shortcut icon scale-in, read once from the platform short animation time.
     */
    private final int animDuration;
    TextView textStickerNewLabel;

    public TopView(Context context, AttributeSet attrs) {
      super(context, attrs);
      animDuration = TopView.this.getResources().getInteger(android.R.integer.config_shortAnimTime);
      {
        // First pass reads the TopView styleable; each case index picks which resource or color
        // field receives the attribute, and attributes absent from the XML leave their field at
        // zero.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.TopView);

        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
          int attr = a.getIndex(i);
          switch (attr) {
            case 0:
              microphoneHighlightRes = a.getResourceId(attr, 0);
              break;
            case 1:
              microphoneIconRes = a.getResourceId(attr, 0);
              break;
            case 2:
                textStickerBackgroundRes = a.getResourceId(attr, 0);
                break;
            case 3:
              noVoiceIconRes = a.getResourceId(attr, 0);
              break;
            case 4:
              settingsIconRes = a.getResourceId(attr, 0);
              break;
            case 5:
              stickerHighlightRes = a.getResourceId(attr, 0);
              break;
            case 6:
              stickerIconRes = a.getResourceId(attr, 0);
              break;
            case 7:
              defaultTextStickerRes = a.getResourceId(attr, 0);
              break;
            case 8:
              backgroundColor = a.getColor(attr, 0);
              break;
            case 9:
              separatorColor = a.getColor(attr, 0);
              break;
          }
        }
        // A TypedArray must be recycled once read; the second pass obtains its own array.
        a.recycle();
      }
      {
        // Second pass reads the Key styleable only for the tint that setShowTextStickerPreview
        // applies to the highlighted text-sticker icon.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.Key);

        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
          int attr = a.getIndex(i);
          switch (attr) {
            case 4:
              textStickerTint = a.getColor(attr, 0);
              break;
          }
        }
        a.recycle();
      }
      // A separator color explicitly set to -1, which is opaque white as a color int, is
      // indistinguishable from unset and also falls back to the background color.
      if (separatorColor == -1) {
        separatorColor = backgroundColor;
      }
    }

  /**
   * Counts the network as available whenever an active network exists, without checking whether it
   * is actually connected.
   */
  private boolean isNetworkAvailable() {

    boolean isAvailable = false;
    ConnectivityManager cm = (ConnectivityManager) getContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    if (networkInfo != null) {
      isAvailable = true;
    }
    return isAvailable;

  }

  /**
   * Asks the speech recognizer in the named package, through an ordered broadcast, for its
   * language details; LanguageDetailsCallback receives the final result for the language tag
   * passed to it and reports back through setVoiceEnabled.
   */
  final void queryLanguageDetails() {
      // Query for speech recognition support
      Intent gsrIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
      gsrIntent.setPackage("com.google.android.googlequicksearchbox");
      getContext().sendOrderedBroadcast(
              gsrIntent,
              null,
              new LanguageDetailsCallback(this, "ml-IN"),
              null,
              Activity.RESULT_OK,
              null,
              null);
  }

  /**
   * Replaces the microphone controls with the no-voice control; the settings padding is reset the
   * same way as in updateMicrophoneIcons.
   */
  private void showNoVoiceState() {
      settingsContainer.setPadding(0, 0, 0, 0);
      micContainer.setVisibility(GONE);
      microphoneIcon.setVisibility(GONE);
      microphoneHighlightedIcon.setVisibility(GONE);
      noVoiceContainer.setVisibility(VISIBLE);
  }

  /**
   * Three outcomes: voice known and allowed with the recognizer holding RECORD_AUDIO shows the mic
   * icons, known but not allowed or without permission shows the no-voice state, and unknown
   * triggers a fresh query.
   */
  public void updateVoiceInput() {
    if (AppPreferences.getInstance(getContext()).isVoiceInputEnabled()) {
      if (AppPreferences.getInstance(getContext()).isVoiceInputAllowed()
          && getContext().getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO,
          "com.google.android.googlequicksearchbox") == PackageManager.PERMISSION_GRANTED) {
        updateMicrophoneIcons(AppPreferences.getInstance(getContext()).isMicrophoneEnabled());
      } else {
        showNoVoiceState();
      }
    } else {
      // Voice support is not yet known, so it is queried. A positive answer later re-enters this
      // method through setVoiceEnabled.
      queryLanguageDetails();
    }
  }

  /**
   * Things to do to reset to shortcut menu
   */
  public void resetToShortcutMenu() {
    // Hides the prompt and candidates and shows the shortcut menu; the native-ad icon is hidden
    // first so it only reappears if showNativeAdIfEligible decides to show it again.
    promptView.setVisibility(View.GONE);
    clearCandidates();
    candidateView.setVisibility(View.GONE);
    shortcutMenu.setVisibility(VISIBLE);
    nativeAdIcon.setVisibility(View.GONE);
    // Runs before showNativeAdIfEligible, so the promo eligibility check reads preferences after
    // the reset.
    AppPreferences.getInstance(this.getContext()).reset();
    showNativeAdIfEligible();
    setShowTextStickerPreview(false);
      setTextStickerIconVisibility(View.GONE);
  }

    /**
     * Each check returns early, so the promo is shown only when every condition holds: not hidden
     * by the user, the ad SDK initialized, the remote flag passing, a network present, promos
     * enabled, and both waiting periods elapsed.
     */
    public boolean shouldShowPromo() {
    if (AppPreferences.getInstance(getContext()).isPromoHidden()) {
      return false;
    }

    if(!(MoPub.isSdkInitialized())){
      return false;
    }
        if(!FirebaseRemoteConfig.e().a("show_promo_native_ad")){
            return false;
        }
        if(!isNetworkAvailable()){
            return false;
        }
        if(!AppPreferences.getInstance(getContext()).isPromoEnabled()){
            return false;
        }
        // The remote value is multiplied by 60,000 to compare with millisecond timestamps; for
        // example a value of 30 gives 1,800,000 ms, so a promo last shown at time T blocks until
        // the clock passes T + 1,800,000.
        if(System.currentTimeMillis() <= AppPreferences.getInstance(getContext()).getLastPromoShownTime() + FirebaseRemoteConfig
                .e().b("minutes_between_promo_native")*60L*1000L ){
            return false;
        }
        // Same arithmetic for the snooze period, measured from the last snooze time instead of the
        // last showing.
        if(System.currentTimeMillis() <= AppPreferences.getInstance(getContext()).getLastPromoSnoozeTime() + FirebaseRemoteConfig
                .e().b("minutes_to_snooze_promo_native")*60L*1000L ){
            return false;
        }
        return true;
    }

    /**
     * Records the last icon action for any clicked view, even ids outside the two handled cases,
     * then forwards settings and sticker clicks to the listener.
     */
    public void iconClicked(View view) {
      AppPreferences.getInstance(getContext()).setLastIconAction(0);
        switch (view.getId()) {
          case R.id.icon_settings_container:
            if(null != listener) {
              listener.onSettingsClicked();
            }
            break;
          case R.id.icon_sticker_container:
            if(null != listener) {
              listener.onStickerClicked();
            }
            break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All child lookups happen here rather than in the constructor because the children exist
        // only once inflation completes; the resource ids read in the constructor are applied to
        // them now.
        shortcutMenu = findViewById(R.id.shortcut_menu);
        ((ImageView) shortcutMenu.findViewById(R.id.icon_sticker)).setImageResource(stickerIconRes);

        ((ImageView) shortcutMenu.findViewById(R.id.icon_sticker_highlight)).setImageResource(stickerHighlightRes);

        ((ImageView) shortcutMenu.findViewById(R.id.icon_settings)).setImageResource(settingsIconRes);

        settingsContainer = shortcutMenu.findViewById(R.id.icon_settings_container);

        promotedApp = findViewById(R.id.promoted_app);

        microphoneIcon = findViewById(R.id.icon_microphone);
        microphoneIcon.setImageResource(microphoneIconRes);

        microphoneHighlightedIcon = findViewById(R.id.icon_microphone_highlighted);
        microphoneHighlightedIcon.setImageResource(microphoneHighlightRes);

        micContainer = findViewById(R.id.icon_mic_container);

        noVoiceContainer = findViewById(R.id.icon_no_voice_container);

        nativeAdIcon = findViewById(R.id.native_ad_icon);

      noVoiceIcon = findViewById(R.id.icon_no_voice);
      noVoiceIcon.setImageResource(noVoiceIconRes);

      candidateView = findViewById(R.id.candidate_view);

      textStickerIcon = findViewById(R.id.icon_text_sticker);
      textStickerIconContainer = findViewById(R.id.clTextStickerIconContainer);
      textStickerNewLabel = findViewById(R.id.tvTextStickerNew);
      textStickerNewLabel.setBackgroundResource(textStickerBackgroundRes);
      // While the text sticker is marked new, the first call only stores the first launch time, so
      // the label's visibility preference is not updated until a later inflation.
      if(AppPreferences.getInstance(getContext()).isTextStickerNew()){
        long firstLaunchTime = AppPreferences.getInstance(getContext()).getFirstLaunchTime();
        if(-1L==firstLaunchTime){
          AppPreferences.getInstance(getContext()).setFirstLaunchTime(System.currentTimeMillis());
        }
        else{
          // The "new" label stays visible for 30 days after the first launch
          long diff = System.currentTimeMillis() - firstLaunchTime;
          // Integer division floors to whole days: a diff of 2,678,400,000 ms is 31 days, which is
          // past the limit, while 30 days and 23 hours still counts as 30.
          long days = (diff/(1000*60*60*24));
          if(days<=30){
            AppPreferences.getInstance(getContext()).setNewLabelVisible(true);
          }
          else{
            AppPreferences.getInstance(getContext()).setNewLabelVisible(false);
          }
        }
      }
      // The label is shown or hidden from isTextStickerNew alone, read again after the block
      // above.
      if(AppPreferences.getInstance(getContext()).isTextStickerNew()){
        textStickerNewLabel.setVisibility(VISIBLE);
      }
      else{
        textStickerNewLabel.setVisibility(View.GONE);
      }

        candidateView.setListner(new CandidateListener(TopView.this));

        candidateAndMenuContainer = findViewById(R.id.candidate_and_menu_container);
        // The container takes its height from the candidate view so the shortcut menu and the
        // candidate list occupy the same space.
        candidateLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, candidateView.getDesiredHeight());
        candidateAndMenuContainer.setLayoutParams(candidateLayoutParams);
        candidateAndMenuContainer.setBackgroundColor(backgroundColor);
        findViewById(R.id.topview_separator).setBackgroundColor(separatorColor);

        promptView = findViewById(R.id.prompt_view);
        promptView.a(new PromptListener(this));

        // Prompt texts come from remote config keys, so changing the review dialog wording needs
        // no code change here.
        BasePromptViewConfig.Builder config = new BasePromptViewConfig.Builder();
      config.i(FirebaseRemoteConfig.e().c("review_question_title"));
      config.h(FirebaseRemoteConfig.e().c("review_question_positive_button_label"));
      config.g(FirebaseRemoteConfig.e().c("review_question_negative_button_label"));

      config.f(FirebaseRemoteConfig.e().c("review_positive_question_title"));
      config.e(FirebaseRemoteConfig.e().c("review_positive_question_positive_button_label"));
      config.d(FirebaseRemoteConfig.e().c("review_positive_question_negative_button_label"));
      config.c(FirebaseRemoteConfig.e().c("review_negative_question_title"));
      config.b(FirebaseRemoteConfig.e().c("review_negative_question_positive_button_label"));
      config.a(FirebaseRemoteConfig.e().c("review_negative_question_negative_button_label"));

        config.a(1000);

        BasePromptViewConfig promptConfig = config.a();

        promptView.a(promptConfig);

        if(!AppPreferences.getInstance(getContext()).shouldHighlightSticker()){
          setStickerHighlighted(true);
        }

        // Attaches the same kind of click listener to every direct child of the shortcut menu, so
        // a new shortcut icon added to the layout gets it automatically.
        for (int x=0; x < shortcutMenu.getChildCount(); x++) {
          View shortcutIcon = shortcutMenu.getChildAt(x);
          shortcutIcon.setOnClickListener(new ShortcutClickListener(this));
        }

        MicClickListener micClickListener = new MicClickListener(this);
        micContainer.setOnClickListener(micClickListener);

        NoVoiceClickListener noVoiceClickListener = new NoVoiceClickListener(this);
        noVoiceContainer.setOnClickListener(noVoiceClickListener);

      textStickerIconContainer.setOnClickListener(new TextStickerClickListener(this));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setListner(TopViewListener listener) {
        this.listener = listener;
    }

    /**
     * Showing while the menu is already visible returns early so the scale animation is not
     * replayed; hiding always proceeds.
     */
    public void setShowShortcutIcons(boolean show) {
        if (show && shortcutMenu.getVisibility() == View.VISIBLE) {
            return;
        }
        animateShortcutIcons(show);
        promotedApp.d();
    }

  /**
   * The preview state swaps between the highlighted drawable tinted with the Key tint and the
   * default drawable with the tint cleared, so the two stay paired.
   */
  public void setShowTextStickerPreview(boolean show){
    this.showTextStickerPreview = show;
    if(showTextStickerPreview){
      textStickerIcon.setImageResource(R.drawable.ic_text_sticker_highlight);
      textStickerIcon.setColorFilter(textStickerTint);
    } else {
      textStickerIcon.clearColorFilter();
      textStickerIcon.setImageResource(defaultTextStickerRes);
    }
  }

    public void setSuggestions(List<String> suggestions) {
        if(null!=candidateView) {
            candidateView.setSuggestions(suggestions);
        }
    }

    public void setSuggestionsLoading(boolean isLoading) {
      if(null!=candidateView) {
            candidateView.setIsLoading(isLoading);
        }
    }

    /**
     * The caller's requested visibility applies only while textStickerVisible is true.
     */
    public void setTextStickerIconVisibility(int visibility){
      if(!textStickerVisible){
        visibility = GONE;
      }
      textStickerIconContainer.setVisibility(visibility);
    }

  /**
   * Showing the menu hides the candidates and the text-sticker icon; hiding it does the reverse,
   * so exactly one of the menu and the candidate view is visible afterwards.
   */
  private void animateShortcutIcons(boolean show) {
    if(show) {
      shortcutMenu.setVisibility(VISIBLE);
      List<View> views = Arrays.asList(shortcutMenu.findViewById(R.id.icon_sticker),
          shortcutMenu.findViewById(R.id.icon_sticker_highlight), shortcutMenu.findViewById(R.id.icon_settings),
          shortcutMenu.findViewById(R.id.native_ad_icon));
      for (int x = 0; x < views.size(); x++) {
        View view = views.get(x);
        // Each icon starts at zero scale and grows to full size; setListener(null) clears any
        // listener left on the view's reused animator by an earlier animation.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(animDuration)
            .setListener(null);
      }
      candidateView.setVisibility(View.GONE);
      setTextStickerIconVisibility(View.GONE);
      setShowTextStickerPreview(false);
    } else {
      shortcutMenu.setVisibility(View.GONE);
      candidateView.setVisibility(View.VISIBLE);
      setTextStickerIconVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows the mic container with one of its two icons: true shows the highlighted icon and false
   * the plain one, never both.
   */
  private void updateMicrophoneIcons(boolean micEnabled) {
    settingsContainer.setPadding(0,0,0,0);
      noVoiceContainer.setVisibility(View.GONE);
      micContainer.setVisibility(VISIBLE);
      microphoneIcon.setVisibility(micEnabled ? GONE : VISIBLE);
      microphoneHighlightedIcon.setVisibility(micEnabled ? VISIBLE : GONE);
  }

  /**
   * Hides the promoted app, then, only when the editor has a suggestion with a URL, queues an
   * asynchronous request whose success listener carries the suggestion and the caller's callback;
   * otherwise nothing is requested.
   */
  public void loadSuggestionsFor(EditorInfo info, InputCallback callback) {
      promotedApp.setVisibility(GONE);
      EditorSuggestion suggestion = SuggestionManager.getInstance(getContext()).getSuggestion(info);
      if (suggestion != null && suggestion.getUrl() != null) {
        SuggestionRequest request = new SuggestionRequest(0, suggestion.getUrl(),
                new SuggestionSuccessListener(this, suggestion, callback), new SuggestionErrorListener(this));
        RequestManager.getInstance(getContext()).addRequest(request);
      }
    }

    /**
     * The plain and highlighted sticker icons share one spot and are always toggled together so
     * only one shows.
     */
    public void setStickerHighlighted(boolean highlighted) {
      shortcutMenu.findViewById(R.id.icon_sticker).setVisibility(highlighted ? View.GONE : View.VISIBLE);
      shortcutMenu.findViewById(R.id.icon_sticker_highlight).setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }

  public interface TopViewListener {
        void onSettingsClicked();
        void onStickerClicked();
        void onCandidateSelected(int index);
        void onCandidateCleared();
        void onPromoRequested();
        void onSuggestionRequested(EditorSuggestion suggestion);
        void onSuggestionIndexChanged(int index);
        void onLoadingStateChanged();
        void onPromptAccepted();
        void onTextStickerSelected(TextSticker textSticker);
    }


    /**
     * PromptManager decides whether the review prompt is due and uses this view's prompt view to
     * show it.
     */
    public void checkForPrompt() {
        PromptManager.getInstance().promptIfReady(promptView);
    }

    public void clearCandidates() {
        if(null!=candidateView) {
            candidateView.clearSuggestions();
        }
    }

    /**
     * Stores the recognizer's answer before acting, so the re-entered updateVoiceInput takes its
     * known-voice branch instead of querying again.
     */
    @Override
    public void setVoiceEnabled(boolean enabled) {
      AppPreferences.getInstance(getContext()).setVoiceInputEnabled(enabled);
      if (enabled) {
        updateVoiceInput();
      } else {
        showNoVoiceState();
      }
    }

    public void hidePromptView() {
    promptView.a(false);
    }

    /**
     * Records the promo as shown before displaying it, then starts the icon's animation, logs the
     * event and attaches the click listener only on this path.
     */
    public void showNativeAdIfEligible() {
        if(shouldShowPromo()){
          AppPreferences.getInstance(getContext()).markPromoShown();
            nativeAdIcon.setVisibility(View.VISIBLE);
            nativeAdIcon.d();
            EventLogger.logEvent(getContext(),"promo_native_notification_shown");
            nativeAdIcon.setOnClickListener(new NativeAdClickListener(TopView.this));
        }
    }

  public boolean isShowTextStickerPreview() {
    return this.showTextStickerPreview;
  }
}
