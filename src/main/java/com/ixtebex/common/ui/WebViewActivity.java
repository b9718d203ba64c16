package com.ixtebex.common.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the page of the "url" extra under the "title_text" extra. */
public class WebViewActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getIntent().getStringExtra("title_text"));
    WebView webView = new WebView(this);
    setContentView(webView);
    String url = getIntent().getStringExtra("url");
    if (url != null) webView.loadUrl(url);
  }
}
