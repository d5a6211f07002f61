/*
 * Posted to the loader's handler when a request's index is already cached. It reads the cache
 * again when it runs and passes a non-null result to the request's target, so an entry lost in
 * between delivers nothing.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;

final class DeliverCachedTask implements Runnable {
    final IconLoaderTask loaderTask;
    final LoadRequest request;

    DeliverCachedTask(final IconLoaderTask loaderTask, final LoadRequest request) {
        super();
        this.loaderTask = loaderTask;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.target != null) {
            final Drawable value = this.loaderTask.loader.cache.get(this.request.index);
            if (value != null) {
                this.request.target.onDrawableLoaded(value);
            }
        }
    }
}
