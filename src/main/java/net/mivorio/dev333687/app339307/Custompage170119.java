/*
 * Hosts one embedded web page inside an activity, with action-bar theming, ad and tracking hooks,
 * and a refresh menu item. onCreate sets up the WebView and chooses its first content in this
 * order: a page named by the launching intent, then saved state, then a string resource. The
 * lifecycle callbacks pause, resume and save the WebView and cookie syncing next to the helper
 * calls. The back key and the refresh item both act on the same webView field.
 */
package net.mivorio.dev333687.app339307;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage170119 extends CustomPage {
   /**
    * Static, so all instances of this activity share one resolver.
    */
   private static HomeAsUpResolver iconLookup = new HomeAsUpResolver();

   /**
    * The sentinel -1 means unresolved; onCreate resolves the theme once and onStart uses it again.
    */
   int actionBarTheme = -1;

   /**
    * Filled in onCreateOptionsMenu; while it is null, showing or hiding progress does nothing.
    */
   private MenuItem refreshItem;
   private int savedIndex = -1;

   WebView webView;

   boolean pageEnabled = true;
   /**
    * Feeds all four zoom and viewport settings in onCreate, so they are always switched together.
    */
   private boolean zoomEnabled = true;

   /**
    * Reaches a public no-argument WebView method by name through reflection, so the code still
    * runs where that method is absent. Failing lookups, access errors and exceptions raised by the
    * method are silently caught, so the call may have no effect; a null webView skips the attempt.
    */
   private void invokeWebViewMethod(String methodName) {
      if (webView != null) {
         try {
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
         } catch (NoSuchMethodException exception) {
            // Trap these, so our app doesn't throw an exception and die
         } catch (IllegalAccessException exception) {
         } catch (InvocationTargetException exception) {
         }
      }
   }

   /**
    * Replaces the refresh icon with an indeterminate progress layout; hideRefreshProgress clears
    * the action view to undo this.
    */
   protected final void showRefreshProgress() {
      if (refreshItem != null) {
         refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
      }
   }

   protected final void hideRefreshProgress() {
      if (refreshItem != null) {
         refreshItem.setActionView(null);
      }
   }

   @Override
   public void onBackPressed() {
      // The ad helper sees the press before the default handling, which may finish the activity.
      AdLifecycleHelper.onBackPressed(this);
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.custompage170119);

      // Resolved only while still at the sentinel, so an earlier assignment survives.
      if (actionBarTheme == -1) {
         actionBarTheme = ActionBarHelper.resolveTheme(this);
      }

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         ActionBarHelper.applyHomeIcon(
            actionBar,
            false,
            iconLookup.shouldUseHomeAsUp(this, "button_grid")
         );

         ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
      }

      // Sets up the cookie sync manager that onPause and onResume look up with getInstance.
      CookieSyncManager.createInstance(this);

      webView = (WebView) findViewById(R.id.webView1);

      webView.setWebChromeClient(new PageChromeClient(this));

      if (geolocationEnabled) {
         webView.getSettings().setGeolocationEnabled(true);
      }

      webView.setWebViewClient(new PageWebViewClient(this));
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setLightTouchEnabled(true);
      webView.getSettings().setDatabaseEnabled(true);

      // Based on the runtime package name, so for a package a.b the path is
      // /data/data/a.b/databases/.
      String databasePath = "/data/data/" + getPackageName() + "/databases/";
      webView.getSettings().setDatabasePath(databasePath);
      webView.getSettings().setDomStorageEnabled(true);

      // ECLAIR_MR1 is API level 7, so plugin support is enabled from API level 8 on.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
         webView.getSettings().setPluginState(WebSettings.PluginState.ON);
      }

      webView.getSettings().setBuiltInZoomControls(zoomEnabled);
      webView.getSettings().setSupportZoom(zoomEnabled);
      webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
      webView.getSettings().setUseWideViewPort(zoomEnabled);

      webView.setDownloadListener(new PageDownloadListener(this));

      // The extra may be absent, in which case getStringExtra gives null; the next check treats
      // that like the empty default.
      String navPage = "";
      Intent navIntent = this.getIntent();
      if (navIntent != null) {
         navPage = navIntent.getStringExtra("net.mivorio.dev333687.app339307.NAVIGATION_PAGE");
      }

      if (navPage != null && !navPage.equals("")) {
         final String assetFilesPrefix = "file:///android_asset/Custompage170119";
         final String url = assetFilesPrefix + navPage;
         webView.loadUrl(url);
      } else if (savedInstanceState != null) {
         // On recreation, the history stored by onSaveInstanceState is restored instead of loading
         // the default page.
         webView.restoreState(savedInstanceState);
      } else {
         // With no page given and nothing saved, loads the URL held in the string resource.
         webView.loadUrl(getString(R.string.Custompage170119_webview_content));
      }

      LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
      AdLifecycleHelper.attachAdLayout(this, contentLayout, TransitionType.NONE);

      Tracker.trackActivity(this);
   }

   @Override
   protected Dialog onCreateDialog(int id) {
      Dialog dialog = null;
      // Only id 0 is produced by the factory; other ids use the platform default.
      switch (id) {
         case 0:
            dialog = DialogFactory.createDialog(this);
            break;
         default:
            dialog = super.onCreateDialog(id);
            break;
      }
      return dialog;
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getSupportMenuInflater();
      // Inflates the webview menu and then the default menu into a single menu.
      inflater.inflate(R.menu.webview_options_menu, menu);
      inflater.inflate(R.menu.default_options_menu, menu);

      // Remembered for later progress toggling; if the inherited showProgress flag is already set,
      // the spinner is shown immediately.
      refreshItem = menu.findItem(R.id.refresh);
      if (showProgress) {
         showRefreshProgress();
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   protected void onDestroy() {
      AdLifecycleHelper.onDestroy(this);
      super.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back moves through the WebView history first; returning true consumes the key, so the
      // activity stays open while earlier pages remain.
      if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
         webView.goBack();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Initialized to true, so refresh is reported as handled even with no WebView.
      boolean handled = true;

      switch (item.getItemId()) {
         case R.id.refresh:
            if (webView != null) {
               webView.reload();
            }
            break;
         default:
            // The superclass is called only if the helper returns false.
            handled = ActionBarHelper.handleMenuItem(this, item) ||
               super.onOptionsItemSelected(item);
            break;
      }

      return handled;
   }

   @Override
   protected void onPause() {
      // The ad helper goes first, then the superclass, then the reflective WebView pause; cookie
      // syncing stops last.
      AdLifecycleHelper.onPause(this);
      super.onPause();
      invokeWebViewMethod("onPause");
      CookieSyncManager.getInstance().stopSync();
   }

   @Override
   protected void onPrepareDialog(int id, Dialog dialog) {
      super.onPrepareDialog(id, dialog);
   }

   @Override
   protected void onResume() {
      // Opposite order to onPause: the superclass, then the WebView and cookie syncing, with the
      // ad helper told last.
      super.onResume();
      invokeWebViewMethod("onResume");
      CookieSyncManager.getInstance().startSync();
      AdLifecycleHelper.onResume(this);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves the WebView history into the bundle that onCreate later passes to restoreState.
      webView.saveState(outState);
   }

   @Override
   protected void onStart() {
      super.onStart();
      AdLifecycleHelper.onStart(this);
      // Gives the helper the theme resolved in onCreate on every start.
      ActionBarHelper.restoreTheme(this.getSupportActionBar(), actionBarTheme);
   }

   @Override
   protected void onStop() {
      super.onStop();
      AdLifecycleHelper.onStop(this);
   }
}
