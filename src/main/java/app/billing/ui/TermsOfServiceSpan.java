/*
 * Clickable text span that, when tapped, starts a web view screen from its fragment and passes a
 * title and a page address as intent extras.
 */
package app.billing.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.common.ui.WebViewActivity;

import java.lang.ref.WeakReference;

/** Clickable span that opens the Terms of Service web view. */
public final class TermsOfServiceSpan extends ClickableSpan {
  /**
   * The weak reference lets the span outlive the fragment without keeping it in memory.
   */
  public final WeakReference<SubscriptionFragment> fragmentRef;

  public TermsOfServiceSpan(WeakReference<SubscriptionFragment> fragmentRef) {
    this.fragmentRef = fragmentRef;
  }

  @Override
  public final void onClick(View widget) {
    SubscriptionFragment fragment = fragmentRef.get();
    // Once the fragment is gone, a tap does nothing.
    if (fragment == null) return;

    Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
    intent.putExtra("title_text", "English Assistant Terms of Service");
    intent.putExtra("url", "https://keyboard.example/android/tos-ai");
    fragment.startActivity(intent);
  }
}
