/*
 * Worker body for IconLoader's thread. Holding a lock on itself, it takes requests from the front
 * of the shared queue until the queue is empty. A cached index is delivered through
 * DeliverCachedTask. Any other index is read from the icon TypedArray, stored in the cache and
 * delivered through DeliverDrawableTask. Both tasks are posted to the loader's handler, so targets
 * are called on that handler's thread, and requests that cannot be served are dropped without
 * notice.
 */
package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
    final IconLoader loader;

    IconLoaderTask(final IconLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The lock is this task object, so only callers that synchronize on the same task are kept
        // out while the queue drains.
        synchronized (this) {
            while (this.loader.queue.size() > 0) {
                // Taking index 0 serves requests in the order they were queued.
                final LoadRequest request = this.loader.queue.remove(0);
                if (request != null) {
                    if (this.loader.cache.contains(request.index) && this.loader.cache.get(request.index) != null) {
                        this.loader.handler.post(new DeliverCachedTask(this, request));
                    } else {
                        Context context = null;
                        if (this.loader.contextRef != null) {
                            context = this.loader.contextRef.get();
                        }
                        TypedArray typedArray = null;
                        if (this.loader.arrayRef != null) {
                            typedArray = this.loader.arrayRef.get();
                        }
                        // When the weakly held array has been collected it is obtained again from
                        // the context's resources, which needs the context to still be alive.
                        if (typedArray == null && context != null) {
                            this.loader.reload(context.getResources());
                            if (this.loader.arrayRef != null) {
                                typedArray = this.loader.arrayRef.get();
                            }
                        }
                        // The index must be at least 0, below 16777215 and below the array length;
                        // for an array of 10 icons only 0 to 9 pass.
                        if (context != null && typedArray != null && request != null && request.index >= 0 && request.index < 16777215 && request.index < typedArray.length()) {
                            try {
                                // An entry that names no drawable resource throws
                                // NotFoundException, which is caught, so that request gets no
                                // delivery.
                                final Drawable drawable = typedArray.getDrawable(request.index);
                                if (drawable != null) {
                                    // The drawable is cached before it is posted, so a later
                                    // request for the same index takes the cached path.
                                    this.loader.cache.put(request.index, drawable);
                                    this.loader.handler.post(new DeliverDrawableTask(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException ex) {
                            }
                        }
                    }
                }
            }
        }
    }
}
