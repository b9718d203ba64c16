package uilisteners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.clusterdev.malayalamkeyboard.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.evnefen.DeshEvneFen;
import com.ixtebex.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The privacy policy page that the setup wizard opens lets a user who agreed revoke data sharing. */
@RunWith(RobolectricTestRunner.class)
public class RevokeConsentTest {
  @Test
  public void revokeOnThePrivacyPageWithdrawsTheConsent() {
    AppSettings.instance.settingsPrefs.edit().putString("new_consent", "yes").apply();
    DeshEvneFen wizard = Robolectric.buildActivity(DeshEvneFen.class).setup().get();
    ShadowLooper.idleMainLooper();
    wizard.findViewById(R.id.tvPrivacy).performClick();
    Intent page = shadowOf(wizard).getNextStartedActivity();

    WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, page).setup().visible().get();
    ShadowLooper.idleMainLooper();
    ViewGroup screen = (ViewGroup) ((ViewGroup) webView.findViewById(android.R.id.content)).getChildAt(0);
    Menu menu = ((Toolbar) screen.getChildAt(0)).getMenu();
    assertNotNull(menu.findItem(R.id.revoke_data_sharing));
    menu.performIdentifierAction(R.id.revoke_data_sharing, 0);
    ShadowLooper.idleMainLooper();

    assertEquals("no", AppSettings.instance.settingsPrefs.getString("new_consent", null));
    assertFalse(FirebaseAnalytics.getInstance(webView).collectionEnabled);
    assertEquals(webView.getString(R.string.data_sharing_revoked), ShadowToast.getTextOfLatestToast());
    assertNull(menu.findItem(R.id.revoke_data_sharing));
  }
}
