/*
 * Turns a bitmap resource into a drawable resource by passing the stored Resources and the
 * incoming resource to a static helper; the options argument plays no part in the result.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.h.j;
import com.bumptech.glide.load.b.v;

/**
 * Transcodes {@link Bitmap}s into {@link BitmapDrawable}s backed by the given {@link Resources}.
 */
public final class b_2 implements e_2<Bitmap, BitmapDrawable> {
  private final Resources a;

  public b_2(Resources resources) {
    this.a = j.a(resources, "Argument must not be null");
  }

  @Override
  public final v<BitmapDrawable> a(v<Bitmap> toTranscode, com.bumptech.glide.load.j options) {
    return com.bumptech.glide.load.d.a.v.a(a, toTranscode);
  }
}
