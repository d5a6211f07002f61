/*
 * Starts screens through an ad step: each launch path calls AdLifecycleHelper.prepare and then
 * passes an ActivityStarter wrapping the activity and intent to AdLifecycleHelper.show.
 * launchByName resolves a class in the app's package. An Activity subclass is launched that way,
 * and any other class is instantiated and has its runIntent methods called with the activity.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void launch(final Activity activity, final Intent intent) {
        AdLifecycleHelper.prepare();
        AdLifecycleHelper.show(activity, new ActivityStarter(activity, intent));
    }

    public static void launchByName(final Activity activity, final String name, final String caption) {
        // The name is relative to the package: package "a.b" with name "Main" gives the lookup
        // "a.b.Main".
        final String className = activity.getPackageName() + "." + name;
        try {
            final Class<?> targetClass = Class.forName(className);
            if (Activity.class.isAssignableFrom(targetClass)) {
                final Intent intent = new Intent(activity, targetClass);
                // Any existing instance is brought forward instead of another copy being stacked
                // on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdLifecycleHelper.prepare();
                AdLifecycleHelper.show(activity, new ActivityStarter(activity, intent));
            }
            else {
                // The class needs an accessible no-argument constructor; otherwise the caught
                // exception ends the call silently.
                final Object instance = targetClass.newInstance();
                final Method[] declaredMethods = targetClass.getDeclaredMethods();
                for (int i = 0; i < declaredMethods.length; ++i) {
                    final Method method = declaredMethods[i];
                    // Methods are matched by name alone, so every declared method called runIntent
                    // is invoked with the activity as its only argument.
                    if (method.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent arrives wrapped in
                            // InvocationTargetException and is dropped, and the loop goes on to
                            // the next method.
                            method.invoke(instance, activity);
                        }
                        catch (InvocationTargetException ignored) {}
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
            // A name with no matching class ends the call without launching or invoking anything.
            final String message = "Unknown class '" + className + "' for '" + caption + "' activity.";
        }
        catch (IllegalAccessException e) {}
        catch (InstantiationException e) {}
    }
}
