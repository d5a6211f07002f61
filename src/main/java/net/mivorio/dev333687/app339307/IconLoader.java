/*
 * Holds the shared state for background icon loading: a request queue, the drawable cache, a
 * Handler for posting results, and weak references to the context and to a TypedArray of icons.
 * The worker thread wraps an IconLoaderTask that drains the queue; this class creates it but does
 * not start it. Because the array is held only weakly it can vanish at any time, and recycleArray
 * and reload let the worker obtain it again.
 */
package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final IconLoaderTask loaderTask;
    WeakReference<TypedArray> arrayRef;
    final DrawableCache cache;
    WeakReference<Context> contextRef;
    final Handler handler;
    private int iconArrayResId;
    final ArrayList<LoadRequest> queue;
    Thread thread;

    IconLoader(final DrawableCache cache, final Context context) {
        super();
        // Bound to the constructing thread's Looper, so the loader must be built on a thread that
        // has one; targets are called on that thread.
        this.handler = new Handler();
        this.loaderTask = new IconLoaderTask(this);
        this.thread = new Thread(this.loaderTask);
        this.cache = cache;
        this.queue = new ArrayList<LoadRequest>();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<Context>(context);
        // context must be non-null because getResources is called on it directly.
        final Resources resources = context.getResources();
        if (resources != null) {
            this.arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    public final void recycleArray() {
        // A second call finds arrayRef null and does nothing.
        if (this.arrayRef != null) {
            final TypedArray typedArray = this.arrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
            this.arrayRef = null;
        }
    }

    public final void reload(final Resources resources) {
        this.recycleArray();
        // With null resources the reference stays null after the recycle.
        if (resources != null) {
            this.arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(this.iconArrayResId));
        }
    }
}
