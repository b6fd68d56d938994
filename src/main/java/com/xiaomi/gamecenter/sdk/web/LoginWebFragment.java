/*
 * Shows a login page in a dialog whose only view is a WebView built in code. It loads the given
 * URL, and back-key handling goes to a listener that is handed this fragment.
 */
package com.xiaomi.gamecenter.sdk.web;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoginWebFragment extends DialogFragment {
    /**
     * These fields are package-private, so other classes here, such as the back-key listener given
     * this fragment, can reach them.
     */
    WebCallback loginCallback;
    WebView webView;
    String lastBackUrl = "";
    private String url;

    public static LoginWebFragment newInstance(String url, WebCallback loginCallback) {
        LoginWebFragment fragment = new LoginWebFragment();
        fragment.url = url;
        fragment.loginCallback = loginCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new LoginWebBackKeyListener(this));
        webView.loadUrl(url);
        return webView;
    }
}
