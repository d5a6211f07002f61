/*
 * Shows a web page in a WebView inside an action-bar activity that also hosts an ad layout.
 * onCreate themes the action bar, configures the WebView, and picks what to load in a fixed order:
 * an asset path from the launching intent, then the saved WebView state, then a URL from a string
 * resource. The pause, resume, start, stop and destroy callbacks forward to AdLifecycleHelper.
 * Pause and resume also pause or resume the WebView and cookie syncing. The back key walks the
 * WebView history before leaving, and the refresh menu item reloads the page.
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

public class Custompage249523 extends CustomPage {

	/**
	 * Static, so one resolver is shared by every instance of this activity.
	 */
	private static HomeAsUpResolver resolver = new HomeAsUpResolver();
	WebView webView;
	/**
	 * -1 means not resolved yet. onCreate resolves it once, and onStart reapplies it on every
	 * start.
	 */
	int actionBarTheme = -1;
	/**
	 * Set in onCreateOptionsMenu. Until then it is null, so showRefreshProgress and
	 * hideRefreshProgress do nothing.
	 */
	private MenuItem refreshItem;
	private int pendingTheme = -1;
	boolean pageLoaded = true;

	/**
	 * One flag drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by reflection; ignored if unavailable.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {

				// getMethod finds only public no-argument methods. Any lookup failure, access
				// failure, or exception thrown by the method itself is swallowed, so the WebView
				// is simply left as it was.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
			catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	protected final void showRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		// The ad helper is told first, before the default handling finishes the activity.
		AdLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    
        setContentView(R.layout.custompage249523);
        
        if (actionBarTheme == -1) {
        	actionBarTheme = ActionBarHelper.resolveTheme(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
    	    ActionBarHelper.applyHomeIcon(actionBar, false, resolver.shouldUseHomeAsUp(this, "button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
        }   
        
        // The instance must exist before onPause and onResume call
        // CookieSyncManager.getInstance(), which throws IllegalStateException if createInstance
        // was never called.
        CookieSyncManager.createInstance(this);
        webView = (WebView)this.findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient(this));
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so a package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only above API 7.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled); // same as built in zoom controls above
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
		webView.setDownloadListener(new PageDownloadListener(this));

        String navigationPage = "";
        
        // getStringExtra returns null when the extra is absent, which is why the check below tests
        // for null as well as empty.
        Intent i = getIntent();
        if (i != null) {
        	navigationPage = i.getStringExtra("net.mivorio.dev333687.app339307.NAVIGATION_PAGE");
        }
        
        if (navigationPage != null && !navigationPage.equals("")) {
        	String navigationUrl = "file:///android_asset/Custompage249523" + navigationPage;
        	webView.loadUrl(navigationUrl);
        } else {
	        // A non-empty extra wins over saved state. A recreation with the same intent reloads
	        // that page instead of restoring the history.
	        if (savedInstanceState != null) {
	        	webView.restoreState(savedInstanceState);
	        } else {
                webView.loadUrl(getString(R.string.Custompage249523_webview_content));
	        }
        }
        
        LinearLayout rootView = (LinearLayout)findViewById(R.id.contentLayout);
        // Ads are attached to the content layout with no transition.
        AdLifecycleHelper.attachAdLayout(this, rootView, TransitionType.NONE);	        
        
        Tracker.trackActivity(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	
		Dialog dialog;
		switch (id) {
		// Only dialog id 0 is built here. Every other id goes to the superclass.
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
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Both menus are inflated into the same menu, with the WebView items first. The refresh
		// item is then looked up from the merged result.
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// If a load is already in progress when the menu is built, the spinner replaces the
		// refresh icon immediately.
		if (showProgress)
			showRefreshProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AdLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back goes one page back in the WebView history while there is one. Only when there is
	    // none does the default handling run and leave the page.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Refresh always counts as handled, even if the WebView is null.
		boolean isClicked = true;
		
	    switch (item.getItemId()) {
	        case R.id.refresh: {
	        	if (webView != null) {
	                webView.reload();
	        	}
	            break;
	        }
	        default:
	        	
	        	// Other items go to ActionBarHelper first, then to the superclass. The item is
	        	// reported unhandled only if neither takes it.
	        	if (!ActionBarHelper.handleMenuItem(this, item)) {
	    	        if (!super.onOptionsItemSelected(item)) {
	    	        	isClicked = false;
	    	        }
	        	}
	    }
	    
	    return isClicked;
	}
		
	@Override
	protected void onPause() {
		// Ads are paused before super.onPause. The WebView and cookie syncing are paused after it.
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
		// This mirrors onPause in reverse: super first, then the WebView and cookie sync, and the
		// ad helper last.
		super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The window's views are saved first, then the WebView history.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdLifecycleHelper.onStart(this);
		// The theme chosen in onCreate is reapplied on every start.
		ActionBarHelper.restoreTheme(getSupportActionBar(), actionBarTheme);
	}	

	@Override
	protected void onStop() {
		super.onStop();
		AdLifecycleHelper.onStop(this);
	}
    
}
