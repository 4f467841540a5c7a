/*
 * WebViewClient that forwards each callback to a delegate client, linking several clients into a
 * chain where each one handles a callback or passes it on. chain wires the links, and the
 * constructors set the delegate. The URL-override and error callbacks are final entry points that
 * funnel into the overridable shouldOverrideUrl and reportReceivedError. Subclasses change
 * behavior by overriding a callback and calling super to continue down the chain.
 */
package com.sysator.ui.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ChainedWebViewClient extends WebViewClient {

    /**
     * Next client in the chain. It defaults to a plain WebViewClient, whose methods give the
     * platform's default behavior.
     */
    protected WebViewClient delegate;
    public String name;

    // Links the given clients so that each one delegates to the next
    public static ChainedWebViewClient chain(ChainedWebViewClient ...chain) {
        ChainedWebViewClient first = null, last = null;
        for (ChainedWebViewClient client : chain) {
            if (first == null) {
                first = client;
            } else {
                last.delegate = client;
            }
            last = client;
        }
        return first != null ? first : new ChainedWebViewClient();
    }

    public ChainedWebViewClient() {
        this(new WebViewClient());
    }

    public ChainedWebViewClient(WebViewClient client) {
        delegate = client;
    }

    @Deprecated
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String stringUrl) {
        return shouldOverrideUrl(view, stringUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String stringUrl = request.getUrl().toString();
        // Reducing the request to its URL string keeps a single path, but the request's other
        // details, such as headers or the redirect flag, do not reach shouldOverrideUrl.
        return shouldOverrideUrlLoading(view, stringUrl);
    }

    /**
     * Calling the delegate's string overload lets a chained delegate enter its own
     * shouldOverrideUrl. A true result tells the WebView not to load the URL.
     */
    protected boolean shouldOverrideUrl(WebView view, String stringUrl) {
        return delegate.shouldOverrideUrlLoading(view, stringUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Deprecated
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String stringUrl) {
        // The two intercept overloads are forwarded separately, so a subclass that overrides only
        // one sees only the calls made through it.
        return delegate.shouldInterceptRequest(view, stringUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return delegate.shouldInterceptRequest(view, request);
    }

    @Deprecated
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Deprecated
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        reportReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are reported; errors for subframes and subresources stop here.
        // Both error overloads converge on reportReceivedError in the integer-code form.
        if (request.isForMainFrame()) {
            String stringUrl = request.getUrl().toString();
            reportReceivedError(view, error.getErrorCode(), error.getDescription().toString(), stringUrl);
        }
    }

    /**
     * Override point for load errors. The default calls the delegate's legacy onReceivedError,
     * which on a chained delegate re-enters its own reportReceivedError.
     */
    protected void reportReceivedError(WebView view, int errorCode, String description, String stringUrl) {
        delegate.onReceivedError(view, errorCode, description, stringUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        delegate.onReceivedHttpError(view, request, error);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Forwarded untouched; when the chain ends in a plain WebViewClient, the platform's
        // default handling applies to the handler.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }
}
