/*
 * Binds a fixed Uri so that each String passed to apply is rewritten against it through the static
 * UrlRewriter.rewrite.
 */
package app.webview;

import android.net.Uri;

import com.google.android.gms.internal.ads.p83;

public final class UriMapper implements p83 {
  public final UrlRewriter owner;
  public final Uri uri;

  public UriMapper(UrlRewriter owner, Uri uri) {
    this.owner = owner;
    this.uri = uri;
  }

  @Override
  public final Object apply(Object object) {
    // The cast throws ClassCastException for any non-String argument.
    return UrlRewriter.rewrite(uri, (String) object);
  }
}
