/*
 * Fills the share item's submenu from the ShareTargetModel kept for this provider's history file
 * name. setShareIntent stores the intent and finds the apps that take it. The submenu is rebuilt
 * on every opening, with one entry per app. Each entry's id and order equal its index in the
 * target list, and its click listener is given this provider.
 */
package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share item's submenu: one entry for each app that takes the share intent.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * Key of the shared model, so set it before setShareIntent: a name set later picks a different
     * model than the null name used before it.
     */
    String historyFileName;
    ActionAvailability actionAvailability;

    public ShareActionProvider(final Context context) {
        super(context);
        this.context = context;
    }

    public void setShareHistoryFileName(final String historyFileName) {
        this.historyFileName = historyFileName;
    }

    public void setShareIntent(final Intent intent) {
        ShareTargetModel.get(context, historyFileName).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        // Null means no custom view; the item works through its submenu instead.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(final SubMenu subMenu) {
        // Cleared first so that entries from an earlier opening don't remain beside the new ones.
        subMenu.clear();
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> targets = ShareTargetModel.get(context, historyFileName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            final ResolveInfo target = targets.get(i);
            subMenu.add(0, i, i, target.loadLabel(packageManager))
                .setIcon(target.loadIcon(packageManager))
                .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        }
    }
}
