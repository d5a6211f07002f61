/*
 * Posted to the loader's handler after a drawable has been read and cached. It hands that drawable
 * to the request's target on the handler's thread, and a request without a target receives
 * nothing.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
    final Drawable drawable;
    final IconLoaderTask loaderTask;
    final LoadRequest request;

    DeliverDrawableTask(final IconLoaderTask loaderTask, final LoadRequest request, final Drawable drawable) {
        super();
        this.loaderTask = loaderTask;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (this.request.target != null) {
            this.request.target.onDrawableLoaded(this.drawable);
        }
    }
}
