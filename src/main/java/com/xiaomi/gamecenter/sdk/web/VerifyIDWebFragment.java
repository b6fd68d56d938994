/*
 * Shows an ID verification page in a dialog in the same way as the login fragment, but keeps its
 * WebView inside a WebViewHolder. cancelVerify tells the callback about the cancel and then
 * dismisses the dialog.
 */
package com.xiaomi.gamecenter.sdk.web;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VerifyIDWebFragment extends DialogFragment {
    WebCallback verifyCallback;
    WebViewHolder webViewHolder;
    String lastBackUrl = "";
    private String url;

    public static VerifyIDWebFragment newInstance(String url, WebCallback verifyCallback) {
        VerifyIDWebFragment fragment = new VerifyIDWebFragment();
        fragment.url = url;
        fragment.verifyCallback = verifyCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new VerifyIDWebBackKeyListener(this));
        // Only the holder keeps the view, so other classes in the package reach it and its current
        // URL through webViewHolder.
        webViewHolder = new WebViewHolder(webView);
        webView.loadUrl(url);
        return webView;
    }

    void closeFragment() {
        dismiss();
    }

    /**
     * Reports to the callback first and dismisses after; a null callback throws here, before the
     * dialog is closed.
     */
    void cancelVerify() {
        verifyCallback.onCancel();
        closeFragment();
    }
}
