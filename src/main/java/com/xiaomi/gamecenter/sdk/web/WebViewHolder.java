/*
 * Wraps one WebView so package code can read its current URL or get the view itself.
 */
package com.xiaomi.gamecenter.sdk.web;

import android.webkit.WebView;

final class WebViewHolder {
    private final WebView webView;

    WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    String getUrl() {
        return webView.getUrl();
    }

    WebView getWebView() {
        return webView;
    }
}
