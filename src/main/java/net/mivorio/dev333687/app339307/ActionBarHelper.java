package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar setup and menu items that every screen shares, read from the manifest and the
 * activity's theme.
 */
final class ActionBarHelper {

    /**
     * Null when the package manager does not know the activity's component, which the callers read
     * as "nothing declared".
     */
    private static ActivityInfo getActivityInfo(final Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The theme that the manifest sets for the activity, or -1 when it can't be read.
     */
    static int resolveTheme(final Activity activity) {
        final ActivityInfo info = getActivityInfo(activity);
        // getThemeResource gives the application's theme when the activity sets none, so -1 means
        // only that the info could not be read.
        return info != null ? info.getThemeResource() : -1;
    }

    /**
     * The root screen has no up; any other shows home as up when asked to.
     */
    static void applyHomeIcon(final ActionBar actionBar, final boolean isRoot, final boolean homeAsUp) {
        // The root screen gets neither the up arrow nor a clickable home. Other screens always get
        // a clickable home, and the arrow only when homeAsUp is set.
        actionBar.setDisplayHomeAsUpEnabled(!isRoot && homeAsUp);
        actionBar.setHomeButtonEnabled(!isRoot);
    }

    /**
     * Gives the bar the background that the theme's action bar style sets.
     */
    static void applyTheme(final Context context, final ActionBar actionBar, final int theme) {
        // -1 is the unreadable value that resolveTheme returns.
        if (actionBar == null || theme == -1) {
            return;
        }
        // This takes two lookups: the theme names the action bar style, and that style names the
        // background. Each array is recycled before the next one is obtained.
        final TypedArray themeValues = context.obtainStyledAttributes(theme, new int[] { R.attr.actionBarStyle });
        final int style = themeValues.getResourceId(0, 0);
        themeValues.recycle();
        final TypedArray styleValues = context.obtainStyledAttributes(style, new int[] { R.attr.background });
        final Drawable background = styleValues.getDrawable(0);
        styleValues.recycle();
        // With no background in the style, the bar keeps the one it already has.
        if (background != null) {
            actionBar.setBackgroundDrawable(background);
        }
    }

    static void restoreTheme(final ActionBar actionBar, final int theme) {
        if (actionBar != null) {
            // Uses the bar's themed context so the attributes resolve as the bar sees them.
            applyTheme(actionBar.getThemedContext(), actionBar, theme);
        }
    }

    /**
     * Home returns to the dashboard and About opens dialog 0; other items are not handled here.
     */
    static boolean handleMenuItem(final Activity activity, final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home always opens the dashboard, whatever parent the manifest names.
                activity.startActivity(Dashboard_000.createIntent(activity));
                return true;
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }

    /**
     * The parent activity that the manifest names, or null.
     */
    static String getUpTarget(final Activity activity) {
        final ActivityInfo info = getActivityInfo(activity);
        return info != null ? info.parentActivityName : null;
    }

    /**
     * The class registered for a deep link's host: the dashboard entry that equals it, ignoring
     * case, or "" when none does.
     */
    static String getActivityClassName(final Context context, final String host) {
        // The first entry that matches wins. If "Item" equals host "item", the result is the
        // package name, a dot, then "Item". Callers must test for "", not null.
        for (final String className : context.getResources().getStringArray(R.array.activity_000_classes)) {
            if (className.equalsIgnoreCase(host)) {
                return context.getPackageName() + "." + className;
            }
        }
        return "";
    }
}
