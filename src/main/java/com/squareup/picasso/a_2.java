/*
 * Abstract base for one image load job: it bundles the request, target size, memory policy, error
 * drawable, tag, key and flags, and holds the target only weakly through a reference registered on
 * the Picasso reference queue. Subclasses deliver a bitmap in b() or a failure in c(); a() sets
 * the flag that l() reports.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a_2<T> {
  // target, held weakly
  public final WeakReference<T> c;
  public final Picasso a;
  public final Request b;
  public final int e;
  public final int f;
  public final boolean d;
  public final int g;
  public final Drawable h;
  public final String i;
  // falls back to this instance when no key is given
  public final Object j;
  public boolean k;
  // set once a() has been called
  public boolean l;


  public a_2(Picasso picasso, T target, Request request, int targetWidth, int targetHeight,
             int memoryPolicy, Drawable errorDrawable, String tag, Object key,
             boolean noFade) {
    this.a = picasso;
    this.b = request;
    // The a_3 wrapper links back to this job, so a reference taken from the queue after its target
    // is collected still leads to the job.
    this.c =
        target == null ? null : new a_3<T>(this, target, picasso.referenceQueue);
    this.e = targetWidth;
    this.f = targetHeight;
    this.d = noFade;
    this.g = memoryPolicy;
    this.h = errorDrawable;
    this.i = tag;
    this.j = key != null ? key : this;
  }

  public void a() {
    l = true;
  }

  public abstract void b(Bitmap bitmap, Picasso.LoadedFrom from);

  public abstract void c(Exception e);

  public String d() {
    return i;
  }
  public int e() {
    return e;
  }
  public int f() {
    return f;
  }
  public Picasso g() {
    return a;
  }
  public Picasso.Priority h() {
    return b.priority;
  }
  public Request i() {
    return b;
  }
  public Object j() {
    return j;
  }

  /**
   * Null both when no target was given and when the target has been garbage collected.
   */
  public T k() {
    return c == null ? null : c.get();
  }

  public boolean l() {
    return l;
  }

  /**
   * k starts false and is never set in this class.
   */
  public boolean m() {
    return k;
  }

  public static class a_3<M> extends WeakReference<M> {
    public final a_2 a;

    public a_3(a_2 action, M referent,
               ReferenceQueue<? super M> q) {
      super(referent, q);
      this.a = action;
    }
  }
}
