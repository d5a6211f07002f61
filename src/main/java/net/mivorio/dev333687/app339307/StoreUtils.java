/*
 * Builds store-specific share text and deep links, rewrites store web URLs, opens links through a
 * chain of fallbacks, and dispatches mivorio deep links by reflection. The store is resolved once
 * into currentStore, and isAmazonStore and isSamsungStore drive every store-dependent branch.
 * openLink tries the app link first, then openInBrowserWithFallback, and shows a toast when both
 * fail. handleDeepLink maps a mivorio host to a class name, then either starts that activity or
 * calls runIntent on a new instance.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StoreUtils {
    /**
     * Set by AppStore.detect during class initialization and never reassigned.
     */
    public static final AppStore currentStore = AppStore.detect();

    public static Intent createAppShareIntent(Context context) {
        // A null context gives a null intent. Otherwise the text formats the app name together
        // with a store URL built from the package name, and Amazon is checked before Samsung, with
        // Google Play as the default.
        Intent intent = null;
        if (context != null) {
            intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            if (isAmazonStore()) {
                intent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_amazon), context.getString(R.string.app_name), "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName()));
            } else if (isSamsungStore()) {
                intent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_samsung), context.getString(R.string.app_name), "http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName()));
            } else {
                intent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_google), context.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            }
        }
        String message = "createAppShareIntent: " + intent;
        return intent;
    }

    public static String resolveProductId(Context context, String link) {
        // Defaults to this app's package, or to "" when the context is null. For example, a link
        // carrying id=org.sample.app yields ProductDetail/org.sample.app under the samsungapps
        // scheme.
        String samsungDeepLink = context != null ? samsungDeepLink(context.getPackageName()) : "";
        // An "id" query parameter in link overrides the default package.
        if (!(link == null || link.equals(""))) {
            Uri uri = Uri.parse(link);
            if (uri != null) {
                String queryParameter = uri.getQueryParameter("id");
                if (queryParameter != null) {
                    samsungDeepLink = samsungDeepLink(queryParameter);
                }
            } else {
                int index = link.indexOf("details?id=");
                if (index >= 0) {
                    samsungDeepLink = samsungDeepLink(link.substring(index + "details?id=".length()));
                }
            }
        }
        String message = "samsung deeplink: " + samsungDeepLink;
        return samsungDeepLink;
    }

    public static String toAppUrl(String url) {
        // Markers are tested in a fixed order and the first match wins, keeping everything after
        // it. Returns "" for null or when no marker matches.
        String fallback = "";
        if (url != null) {
            int index = url.indexOf("details?id=");
            if (index >= 0) {
                // For example, a URL ending in details?id=org.sample.app becomes
                // android?p=org.sample.app.
                fallback = "android?p=" + url.substring("details?id=".length() + index);
            } else {
                int developerIdx = url.indexOf("developer?id=");
                if (developerIdx >= 0) {
                    fallback = "android?s=" + url.substring("developer?id=".length() + developerIdx);
                } else {
                    // This is tested before the plain ?q= case, which would also match and keep
                    // the pub: prefix; 7 is the length of ?q=pub:, so ?q=pub:Name gives
                    // android?s=Name.
                    int searchIdx = url.indexOf("?q=pub:");
                    if (searchIdx >= 0) {
                        fallback = "android?s=" + url.substring(7 + searchIdx);
                    } else {
                        int qIdx = url.indexOf("?q=");
                        if (qIdx >= 0) {
                            fallback = "android?s=" + url.substring(3 + qIdx);
                        } else {
                            int asinIdx = url.indexOf("?asin=");
                            if (asinIdx >= 0) {
                                // The marker itself is kept, so ?asin=B01 becomes
                                // android?asin=B01.
                                fallback = "android" + url.substring(asinIdx);
                            } else {
                                int productIdx = url.indexOf("/gp/product/");
                                if (productIdx >= 0) {
                                    fallback = "android?asin=" + url.substring(productIdx + "/gp/product/".length());
                                }
                            }
                        }
                    }
                }
            }
        }
        return fallback;
    }

    public static void openLink(Context context, String appUrl, String fallbackUrl) {
        // Any handler for appUrl is tried first; fallbackUrl is tried only when none exists.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                openInBrowserWithFallback(context, fallbackUrl);
            } catch (ActivityNotFoundException e2) {
                // Reached when the final generic browser step throws. Amazon and Samsung share the
                // market-link message, and every other store gets the Play message.
                if (isAmazonStore()) {
                    Toast.makeText(context, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT).show();
                } else if (isSamsungStore()) {
                    Toast.makeText(context, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.no_app_found_to_open_play_link, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private static void startPackageActivity(Context context, String url, String category, String packageName, String className) {
        // Targets one explicit browser activity and does nothing for a null or empty url. A
        // missing package throws ActivityNotFoundException, which the caller uses to move on to
        // the next choice.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (url != null && !url.equals("")) {
            intent.setData(Uri.parse(url));
            intent.addCategory(category);
            intent.setClassName(packageName, className);
            context.startActivity(intent);
        }
    }

    public static boolean isAmazonStore() {
        // True for the Amazon store, or for any device made by Amazon whose model is the listed
        // name or starts with KF.
        return currentStore == AppStore.AMAZON_APP_STORE || (Build.MANUFACTURER.equals("Amazon") && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF")));
    }

    public static void openInBrowserWithFallback(Context context, String url) {
        // Tries the stock browser, then the second named browser, then any BROWSABLE handler. A
        // SecurityException from the first choice skips the second.
        try {
            startPackageActivity(context, url, "android.intent.category.BROWSABLE", "com.android.browser", "com.android.browser.BrowserActivity");
        } catch (ActivityNotFoundException e) {
            try {
                startPackageActivity(context, url, "android.intent.category.BROWSABLE", "com.google.android.browser", "com.google.android.browser.BrowserActivity");
            } catch (ActivityNotFoundException e2) {
                // Exceptions from this last step are not caught here and reach the caller, which
                // is how openLink learns that nothing could open the URL.
                openInBrowser(context, url);
            } catch (SecurityException e3) {
                openInBrowser(context, url);
            }
        } catch (SecurityException e4) {
            // On this path, failures of the generic step are swallowed, so the caller sees no
            // error.
            try {
                openInBrowser(context, url);
            } catch (ActivityNotFoundException e5) {
            } catch (SecurityException e6) {
            }
        }
    }

    public static boolean isSamsungStore() {
        // Unlike isAmazonStore, this makes no device check and depends on currentStore alone.
        return currentStore == AppStore.SAMSUNG_APP_STORE;
    }

    private static void openInBrowser(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (url != null && !url.equals("")) {
            intent.setData(Uri.parse(url));
            intent.addCategory("android.intent.category.BROWSABLE");
            context.startActivity(intent);
        }
    }

    /**
     * True only for a non-empty URL whose scheme is exactly "mivorio", case-sensitively.
     */
    public static boolean isMivorioLink(String url) {
        boolean mivorioScheme = false;
        if (!(url == null || url.equals(""))) {
            Uri uri = Uri.parse(url);
            String scheme = null;
            if (uri != null) {
                scheme = uri.getScheme();
            }
            if (scheme != null && scheme.equals("mivorio")) {
                mivorioScheme = true;
            }
        }
        return mivorioScheme;
    }

    private static String samsungDeepLink(String packageName) {
        // A null package gives "" instead of a link.
        return packageName != null ? "samsungapps://ProductDetail/" + packageName : "";
    }

    // Handles mivorio:// deep links: an Activity class is started directly,
    // any other class is instantiated and its runIntent method is invoked

    public static boolean handleDeepLink(Context context, String url) {
    	// Stays false unless an activity was started or a runIntent call returned normally.
    	boolean handled = false;
        if (isMivorioLink(url)) {
            if (url != null && !url.equals("")) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String host = uri.getHost();
                    String path = uri.getPath();
                    String className = "";
                    // getHost may return null here, for example on "mivorio:dashboard"; no class
                    // name matches it, so the link is left unhandled.
                    if ("dashboard".equalsIgnoreCase(host)) {
                        // An empty launcher-name resource leaves className empty, so the link goes
                        // unhandled.
                        String launcherName = context.getResources().getString(R.string.activity_launcher_name);
                        if (!launcherName.equals("")) {
                            className = context.getPackageName() + "." + launcherName;
                        }
                    } else {
                    	// look up the class name registered for this host
                        className = ActionBarHelper.getActivityClassName(context, host);
                    }
                    if (!className.equals("")) {
						try {
							Class<?> cls = Class.forName(className);
							if (Activity.class.isAssignableFrom(cls)) {
								Intent intent = new Intent(context, cls);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears any activities above the target one
								if (path != null && !path.equals("")) {
									intent.putExtra("net.mivorio.dev333687.app339307.NAVIGATION_PAGE", path);
								}
								// From an Activity the launch goes through ActivityLauncher; any
								// other context calls startActivity directly.
								if(context instanceof Activity) {
									ActivityLauncher.launch((Activity)context, intent);
								}
								else {
									context.startActivity(intent);
								}
								handled = true;
							}
							else {
								// If it's not an activity perhaps it can be instanced and the
								// runIntent() method can be invoked to accomplish what is needed
								Object instance = cls.newInstance();
								// The instance above needs an accessible no-argument constructor;
								// otherwise InstantiationException or IllegalAccessException
								// leaves the link unhandled.
								Method[] methods = cls.getDeclaredMethods();
								// Every declared method named runIntent is called with the
								// context. The outcome of the last call decides the result, and a
								// call that throws sets it back to false.
								for (Method m : methods) {
									if(m.getName().equals("runIntent")) {
										try {
											m.invoke(instance, new Object[] { context } );
											handled = true;
										} catch (InvocationTargetException e) {
											handled = false;
										}
									}
								}
							}
						} catch (ClassNotFoundException e) {
							// do nothing
						} catch (InstantiationException e) {
							// do nothing
						} catch (IllegalAccessException e) {
							// do nothing
						}
                    }
                }
            }
        }
        return handled;
    }
}
