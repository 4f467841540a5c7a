/*
 * Picks an encoding path by the drawable's runtime type. A bitmap drawable has its bitmap wrapped
 * together with the pool and handed to the bitmap transcoder, while the other supported type is
 * passed straight to the second transcoder.
 */
package com.bumptech.glide.load.d.f;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.b.v;
import com.bumptech.glide.load.j;

/**
 * Transcodes {@link android.graphics.drawable.Drawable}s to bytes: {@link
 * android.graphics.drawable.BitmapDrawable}s go through the bitmap transcoder and
 * {@link com.bumptech.glide.load.d.e.c_2} drawables through the second transcoder.
 * Any other drawable gives null.
 */
public final class c_2 implements e_2<Drawable, byte[]> {
  private final com.bumptech.glide.load.b.a.e_2 a;
  private final e_2<Bitmap, byte[]> b;
  private final e_2<com.bumptech.glide.load.d.e.c_2, byte[]> c;

  public c_2(com.bumptech.glide.load.b.a.e_2 bitmapPool,
             e_2<Bitmap, byte[]> bitmapBytesTranscoder,
             e_2<com.bumptech.glide.load.d.e.c_2, byte[]> gifBytesTranscoder) {
    this.a = bitmapPool;
    b = bitmapBytesTranscoder;
    c = gifBytesTranscoder;
  }

  @Override
  public final v<byte[]> a(v<Drawable> toTranscode, j options) {
    Drawable drawable = toTranscode.b();

    if (drawable instanceof BitmapDrawable) {
      return b.a(com.bumptech.glide.load.d.a.e_2.a(((BitmapDrawable) drawable).getBitmap(),
          a), options);
    } else if (drawable instanceof com.bumptech.glide.load.d.e.c_2) {
      // The unchecked double cast reuses the incoming resource as it is; this holds only because
      // the instanceof check above has confirmed the drawable's type.
      return c.a((v<com.bumptech.glide.load.d.e.c_2>) (v) toTranscode, options);
    } else {
      return null;
    }
  }
}
