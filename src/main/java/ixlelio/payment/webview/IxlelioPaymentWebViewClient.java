/*
 * Watches the pages of a payment flow in a WebView and turns them into callbacks. Page start and
 * finish go to onLoadingStart and onLoadingFinish, and every navigation also fires onLoadingStart.
 * Requests whose path equals the payment URL's path may carry a ticket in their query, which is
 * stored in ticketId. Requests whose path contains responseUrl fire onProcessSuccess with the
 * ticket stored last. Both request hooks read and write ticketId, and in each of them the success
 * check runs before the ticket parse. Load errors and SSL errors go to the ErrorReporter, and SSL
 * errors also fire onProcessError.
 */
package ixlelio.payment.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import error.reporting.ErrorReporter;

import es.mellania.widget.presentation.shipment.ixlelio.payment.webview.WebViewException;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class IxlelioPaymentWebViewClient extends WebViewClient {
    /**
     * Holds the last ticket taken from a payment URL. It stays null until one is found, and both
     * request hooks share it.
     */
    public String ticketId;
    public final ErrorReporter logger;
    public final String paymentUrl;
    public final Function0<Unit> onLoadingFinish;
    public final Function1<String, Unit> onProcessSuccess;
    public final Function0<Unit> onLoadingStart;
    public final Function0<Unit> onProcessError;
    /**
     * Matched as a substring of a request's encoded path, not as a full URL.
     */
    public final String responseUrl;

    public IxlelioPaymentWebViewClient(Context context, ErrorReporter logger, String paymentUrl, String responseUrl, Function0<Unit> onLoadingStart, Function0<Unit> onLoadingFinish, Function1<? super String, Unit> onProcessSuccess, Function0<Unit> onProcessError) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(paymentUrl, "paymentUrl");
        Intrinsics.checkNotNullParameter(responseUrl, "responseUrl");
        Intrinsics.checkNotNullParameter(onLoadingStart, "onLoadingStart");
        Intrinsics.checkNotNullParameter(onLoadingFinish, "onLoadingFinish");
        Intrinsics.checkNotNullParameter(onProcessSuccess, "onProcessSuccess");
        Intrinsics.checkNotNullParameter(onProcessError, "onProcessError");
        this.logger = logger;
        this.paymentUrl = paymentUrl;
        this.responseUrl = responseUrl;
        this.onLoadingStart = onLoadingStart;
        this.onLoadingFinish = onLoadingFinish;
        this.onProcessSuccess = (Function1<String, Unit>) onProcessSuccess;
        this.onProcessError = onProcessError;
    }

    public final boolean matchesPaymentPath(Uri url) {
        Uri paymentUri = Uri.parse(this.paymentUrl);
        Intrinsics.checkNotNullExpressionValue(paymentUri, "Uri.parse(paymentUrl)");
        return Intrinsics.areEqual(paymentUri.getEncodedPath(), url.getEncodedPath());
    }

    /**
     * Side effect: whenever the URL has a query, ticketId is overwritten, even with null. Without
     * a query, the earlier value is returned unchanged. The query is what follows the payment
     * URL and its "?".
     */
    public final String parseTicketId(Uri url) {
        String encodedQuery = url.getEncodedQuery();
        if (encodedQuery != null) {
            String page = url.toString();
            String query = page.subSequence(this.paymentUrl.length() + 1, page.length()).toString();
            List<String> split = StringsKt.split(query, new String[]{"&"}, false, 0);
            String parsedTicket = null;
            String ticketParam = null;
            // Take the first query parameter that mentions the ticket
            for (String it : split) {
                // This is a plain case-sensitive substring test; in the example above it picks
                // "nTicket=77".
                if (StringsKt.contains(it, "nTicket", false)) {
                    ticketParam = it;
                    break;
                }
            }
            if (ticketParam != null) {
                // The piece after the first "=" becomes the ticket, "77" in the example. If the
                // value holds more "=" signs, only the text up to the next one is kept.
                parsedTicket = (String) StringsKt.split(ticketParam, new String[]{"="}, false, 0).get(1);
            }
            this.ticketId = parsedTicket;
        }
        return this.ticketId;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.onLoadingFinish.invoke();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.onLoadingStart.invoke();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewException exception = new WebViewException("onReceivedError");
        // A missing request part is stored as the text "null" through String.valueOf instead of
        // being left out. The map stays mutable so the version-dependent entries below can be
        // added.
        Map map = MapsKt.mutableMapOf(new Pair("WEB_REQUEST_URL", String.valueOf(request != null ? request.getUrl() : null)), new Pair("WEB_REQUEST_METHOD", request != null ? request.getMethod() : null), new Pair("WEB_REQUEST_HEADERS", String.valueOf(request != null ? request.getRequestHeaders() : null)));
        // The error code and description need API 23, and the redirect flag needs API 24.
        if (Build.VERSION.SDK_INT >= 23) {
            map.put("WEB_ERROR_CODE", String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            map.put("WEB_ERROR_DESCRIPTION", String.valueOf(error != null ? error.getDescription() : null));
        }
        if (Build.VERSION.SDK_INT >= 24) {
            map.put("WEB_REDIRECT", String.valueOf(request != null ? Boolean.valueOf(request.isRedirect()) : null));
        }
        this.logger.report(exception, map);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        String message;
        // The primary error code picks the message, and any other code falls back to the generic
        // text.
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid.";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            default:
                message = "Certificate error.";
                break;
        }
        this.logger.report(new WebViewException("onReceivedSslError"), MapsKt.mapOf(new Pair("WEB_SSL_URL", error.getUrl()), new Pair("WEB_SSL_ERROR", message)));
        // After the report, the payment flow is signalled as failed through onProcessError.
        this.onProcessError.invoke();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null request goes straight to the default handling. WebView calls this hook for each
        // resource on a thread other than the main one, so callbacks fired here run on that
        // thread.
        if (request != null) {
            Uri url = request.getUrl();
            Log.d("PAYMENT intercept url", request.getMethod() + " " + request.getUrl());
            Intrinsics.checkNotNullExpressionValue(url, "url");
            String encodedPath = url.getEncodedPath();
            // Any resource whose path contains responseUrl fires success, so several matching
            // loads fire it several times.
            if (encodedPath != null ? StringsKt.contains(encodedPath, this.responseUrl, false) : false) {
                Log.d("PAYMENT isUrlResponse", request.getMethod() + " " + request.getUrl());
                this.onProcessSuccess.invoke(this.ticketId);
            }
            if (matchesPaymentPath(url)) {
                String parsedTicketId = parseTicketId(url);
                // Without a query, parseTicketId returns the earlier ticket, so this branch can
                // log a ticket taken from a previous request.
                if (parsedTicketId != null) {
                    this.ticketId = parsedTicketId;
                    UiHelpers.appendAndLog(UiHelpers.newBuilderWith("ticketId="), this.ticketId, "PAYMENT isUrlPayment");
                }
            }
        }
        // Returning the default response lets WebView load the request normally, so this hook only
        // observes.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Log.d("PAYMENT override url", request.getMethod() + " " + request.getUrl());
        Uri url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "url");
        String encodedPath = url.getEncodedPath();
        // Applies the same success test as shouldInterceptRequest, here to navigations.
        if (encodedPath != null ? StringsKt.contains(encodedPath, this.responseUrl, false) : false) {
            Log.d("PAYMENT isUrlResponse", request.getMethod() + " " + request.getUrl());
            this.onProcessSuccess.invoke(this.ticketId);
        }
        if (matchesPaymentPath(url)) {
            String encodedQuery = url.getEncodedQuery();
            // Unlike shouldInterceptRequest, parsing happens only when the query mentions nTicket,
            // so a query without it does not clear the stored ticket here.
            if (encodedQuery != null ? StringsKt.contains(encodedQuery, "nTicket", false) : false) {
                String parsedTicketId = parseTicketId(url);
                if (parsedTicketId != null) {
                    this.ticketId = parsedTicketId;
                    UiHelpers.appendAndLog(UiHelpers.newBuilderWith("ticketId="), this.ticketId, "PAYMENT isUrlPayment");
                }
            }
        }
        this.onLoadingStart.invoke();
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
