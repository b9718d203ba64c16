package com.ixtebex.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.clusterdev.malayalamkeyboard.R;

import consent.ConsentState;
import res.Strings;
import uilisteners.RevokeConsentListener;

/**
 * Shows the page of the "url" extra under a bar titled by the "title_text" extra; a url with no scheme names one of
 * the app's pages under web_pages_base_url (res/values/webpages_strings.xml). The privacy policy page, while
 * the user's data-sharing consent stands, has a menu to revoke it (RevokeConsentListener).
 */
public class WebViewActivity extends AppCompatActivity {
  /** Opens the app's help page named page ("about" is the FAQ) under that title. */
  public static void launch(Context context, String page) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("title_text", page);
    intent.putExtra("url", page);
    context.startActivity(intent);
  }

  /** Opens the app's help page named page ("premium" is the premium screen's FAQ). */
  public static void open(Context context, String page) {
    launch(context, page);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    Toolbar toolbar = new Toolbar(this);
    page.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    WebView webView = new WebView(this);
    page.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    setContentView(page);
    setSupportActionBar(toolbar);
    setTitle(getIntent().getStringExtra("title_text"));
    String url = getIntent().getStringExtra("url");
    if (url != null) {
      webView.loadUrl(Uri.parse(url).getScheme() == null ? getString(R.string.web_pages_base_url) + url : url);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (getString(Strings.privacyPolicyUrl).equals(getIntent().getStringExtra("url")) && ConsentState.isGranted()) {
      getMenuInflater().inflate(R.menu.webview_consent_menu, menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return (Boolean) new RevokeConsentListener(this).invoke(item);
  }
}
