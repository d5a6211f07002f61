/*
 * After layout, gives the dashboard grid three columns when it is wider than 1000 pixels and two
 * otherwise, then unregisters so this happens only once.
 */
package net.mivorio.dev333687.app339307;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    GridColumnLayoutListener(Dashboard_000 dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onGlobalLayout() {
        GridView gridView = (GridView) this.dashboard.findViewById(R.id.gridview);
        // Returning before the removal below keeps the listener registered, so a later layout pass
        // can retry once the grid exists.
        if (gridView == null) return;

        String widthMessage = "Aprox width is " + gridView.getWidth();
        gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (gridView.getWidth() > 1000) {
            gridView.setNumColumns(3);
        } else {
            gridView.setNumColumns(2);
        }
    }
    final Dashboard_000 dashboard;
}
