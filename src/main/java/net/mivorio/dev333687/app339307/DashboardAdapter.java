package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dashboard's cells: one per section class, with its title and its icon, which the icon loader
 * fetches off the main thread.
 */
final class DashboardAdapter extends BaseAdapter {
    private final Context context;
    private final String[] classNames;
    private final String[] titles;
    private final IconLoader iconLoader;

    /**
     * Titles are indexed by cell position, so this array needs at least as many entries as
     * classNames.
     */
    DashboardAdapter(final Dashboard_000 dashboard) {
        this.context = dashboard;
        this.classNames = dashboard.getClassNamesArray(dashboard);
        this.titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
        this.iconLoader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
    }

    @Override
    public int getCount() {
        return classNames.length;
    }

    @Override
    public Object getItem(final int position) {
        return classNames[position];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled cell is reused, so its title, tag and icon request are set again every time.
        final View cell = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(R.layout.dashboard_cell, parent, false);
        ((TextView) cell.findViewById(R.id.cell_title)).setText(titles[position]);
        final ImageView icon = (ImageView) cell.findViewById(R.id.cell_icon);
        // WeakDrawableTarget sets the icon only while this tag still equals its position. A
        // recycled view then never shows the icon of a cell it has left.
        icon.setTag(position);
        final LoadRequest request = new LoadRequest(iconLoader);
        request.index = position;
        request.target = new WeakDrawableTarget(icon, position);
        // The task drains the queue under its own lock. While that lock is held an empty queue
        // means no worker is left to take this request, so one is started.
        synchronized (iconLoader.loaderTask) {
            if (iconLoader.queue.isEmpty()) {
                // A Thread can be started only once, so any thread not in NEW is replaced before
                // starting.
                if (iconLoader.thread.getState() != Thread.State.NEW) {
                    iconLoader.thread = new Thread(iconLoader.loaderTask);
                }
                iconLoader.thread.start();
            }
            iconLoader.queue.add(request);
        }
        return cell;
    }

    void release() {
        synchronized (iconLoader.loaderTask) {
            // Held under the same lock the worker drains the queue with.
            iconLoader.recycleArray();
        }
    }

    void refresh(final Context context) {
        synchronized (iconLoader.loaderTask) {
            iconLoader.reload(context.getResources());
        }
        // Runs after the reload, so the cells redraw and ask for their icons again.
        notifyDataSetChanged();
    }
}
