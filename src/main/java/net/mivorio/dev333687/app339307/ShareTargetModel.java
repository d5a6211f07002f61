/*
 * Keeps one model per history file name, holding the share intent and the activities the package
 * manager reports for it. Every ShareActionProvider with the same name sees the same list.
 * setIntent replaces both the intent and the list, getTargets returns the live list, and
 * chooseActivity copies the intent and aims it at one target by index.
 */
package net.mivorio.dev333687.app339307;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share intent and the apps that take it, kept once for each history file name.
 */
final class ShareTargetModel {
    /**
     * Shared across the process; lookups and insertions go through the synchronized get.
     */
    private static final Map<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();

    private final Context context;
    private Intent intent;
    private final List<ResolveInfo> targets = new ArrayList<ResolveInfo>();

    private ShareTargetModel(final Context context) {
        this.context = context;
    }

    static synchronized ShareTargetModel get(final Context context, final String historyFileName) {
        ShareTargetModel model = models.get(historyFileName);
        if (model == null) {
            // The application context is kept so that a static model doesn't hold on to the first
            // caller's activity.
            model = new ShareTargetModel(context.getApplicationContext());
            models.put(historyFileName, model);
        }
        return model;
    }

    void setIntent(final Intent intent) {
        this.intent = intent;
        // Cleared even for a null intent, so a null leaves no targets and chooseActivity then
        // returns null.
        targets.clear();
        if (intent != null) {
            targets.addAll(context.getPackageManager().queryIntentActivities(intent, 0));
        }
    }

    List<ResolveInfo> getTargets() {
        return targets;
    }

    /**
     * The share intent aimed at the app at this index, or null when there is none.
     */
    Intent chooseActivity(final int index) {
        // Example: with two targets, an index of -1 or 2 gives null, and index 1 gives a copy
        // aimed at the second app.
        if (intent == null || index < 0 || index >= targets.size()) {
            return null;
        }
        final ActivityInfo activity = targets.get(index).activityInfo;
        // A copy, so the stored intent keeps no component and can be aimed at other targets later.
        final Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(activity.packageName, activity.name));
        return chosen;
    }
}
