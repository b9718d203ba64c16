package com.ixtebex.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the page of the "url" extra under the "title_text" extra. */
public class WebViewActivity extends AppCompatActivity {
  /** Opens the app's help page named page ("about" is the FAQ) under that title. */
  public static void launch(Context context, String page) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("title_text", page);
    context.startActivity(intent);
  }

  /** Opens the app's help page named page ("premium" is the premium screen's FAQ). */
  public static void open(Context context, String page) {
    launch(context, page);
  }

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
