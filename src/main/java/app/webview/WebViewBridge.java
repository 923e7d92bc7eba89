/*
 * Gathers a WebView, its Context and the caller's collaborators, and reads two flag values once
 * into final fields. The context comes from the WebView, and xu.a runs on it before any registry
 * lookup. The flags are copied into final fields, so later flag changes never reach an existing
 * instance.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebView;

import app.flags.FlagRegistry;

import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.gg3;
import com.google.android.gms.internal.ads.i03;
import com.google.android.gms.internal.ads.lr1;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.pt2;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.xu;

final class WebViewBridge {
  private final WebView webView;
  private final Context context;
  private final int sizeLimit;
  private final boolean enabled;
  private final i03 reporter;
  private final vj signals;
  private final lr1 listener;
  private final pt2 callback;
  private final gg3 policy = bi0.e;

  WebViewBridge(WebView webView, vj signals, lr1 listener, i03 reporter, pt2 callback) {
    this.webView = webView;
    context = webView.getContext();
    this.signals = signals;
    this.listener = listener;
    // Flags must be initialized before they are read
    xu.a(context);
    ou sizeLimitFlag = xu.q9;
    // Unboxing throws if the registry returns null or a non-Integer for this flag. The same holds
    // for the Boolean flag read below.
    sizeLimit = (Integer) FlagRegistry.instance().get(sizeLimitFlag);
    ou enabledFlag = xu.r9;
    enabled = (Boolean) FlagRegistry.instance().get(enabledFlag);
    this.reporter = reporter;
    this.callback = callback;
  }
}
