/*
 * Request handler that loads file URIs whose first path segment is android_asset from the app's
 * assets, returning an Okio source marked as a disk load.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class b_2 extends RequestHandler {
  // number of characters cut from the front of the request uri in j()
  public static final int d = 22;

  public final Context a;
  public final Object b = new Object();

  public AssetManager c;

  public b_2(Context context) {
    this.a = context;
  }

  public static String j(Request request) {
    return request.uri.toString().substring(d);
  }

  @Override
  public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return "file".equals(uri.getScheme())
          && !uri.getPathSegments().isEmpty()
          && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public Result load(Request request, int networkPolicy) throws IOException {
    // Double-checked locking on b fetches the AssetManager once, on the first load.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    Source source = Okio.source(c.open(j(request)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
