package io.emma.android.messaging;

import app.emma.features.DeepLinkHandler;
import app.nav.ViewExtensions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import es.mellania.widget.R;

import io.emma.android.net.EMMAWebViewClient;

/**
 * The type EMMA web view.
 */
public class EMMAWebView extends RelativeLayout {
  public float touchDownX, touchDownY;

  public boolean tapPending;
  public WebView webView;
  public InteractionListener interactionListener;

  public EMMAWebViewClient webViewClient;


  public EMMAWebView(Context context) {
    super(context);
    initViews();
  }

  public EMMAWebView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initViews();
  }

  public final void initViews() {
    // The layout must contain a WebView with id emma_webview.
    inflate(getContext(), R.layout.emma_webview, this);
    webView = findViewById(R.id.emma_webview);
    webView.setWebChromeClient(new WebChromeClient());
  }

  /**
   * Load url and set zoom if needed.
   *
   * @param url        the url to load
   * @param isLoadZoom the boolean is zoom
   */
  public void loadUrl(String url, boolean isLoadZoom) {
    //validate url
    if(! ViewExtensions.isValidUrl(url)) {
      //try to open any other type of deep link or browser url
      new DeepLinkHandler(getContext()).openUrl(url);

      //call handling done delegate method
      if(webViewClient != null) {
        webViewClient.onDeepLinkOpened();
      }
      return;
    }

    if(isLoadZoom) {
      webView.getSettings().setBuiltInZoomControls(true);
      webView.getSettings().setSupportZoom(true);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);
    }
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setVerticalScrollBarEnabled(true);
    // setEMMAWebViewClient must be called before loadUrl, because the client is only passed to the
    // WebView here.
    webView.setWebViewClient(webViewClient);
    webView.loadUrl(url);
    webView.requestFocus(View.FOCUS_DOWN);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch ( ev.getAction() ) {
      case MotionEvent.ACTION_CANCEL:
      // A cancel also fires onClick if no move exceeded the threshold.
      case MotionEvent.ACTION_UP:
        if (tapPending && interactionListener != null) {
          interactionListener.onClick();
        }
        break;
      case MotionEvent.ACTION_DOWN:
        touchDownX = ev.getX ();
        touchDownY = ev.getY ();
        tapPending = true;
        break;
      case MotionEvent.ACTION_MOVE:
        if (tapPending) {
          // A tap is lost once the finger moves more than 10 px on either axis.
          if (Math.abs(touchDownX - ev.getX()) > 10 || Math.abs(touchDownY - ev.getY()) > 10) {
            tapPending = false;
          }
        }
    }
    // Always false, so the inner WebView still gets every touch. This method only observes taps.
    return false;
  }

  /**
   * Set web view client
   *
   * @param  webViewClient the web view client
   */
  public void setEMMAWebViewClient(EMMAWebViewClient webViewClient){
    this.webViewClient = webViewClient;
  }

  /**
   * Sets interaction click.
   *
   * @param interactionListener interaction listener
   */
  public void setInteractionClick(InteractionListener interactionListener) {
    this.interactionListener = interactionListener;
  }

  /**
   * The Interface Interaction listener for propagating the click event to the activity
   */
  public interface InteractionListener {
    void onClick();
  }
}
