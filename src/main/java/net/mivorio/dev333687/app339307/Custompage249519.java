/*
 * Hosts a single WebView page in an activity with a themed action bar and an attached ad layout.
 * onCreate prepares the action bar, configures the WebView (JavaScript, DOM storage, database,
 * zoom, client and download callbacks) and decides what to show. It uses an asset path from the
 * launching intent if present, else the saved history, else a URL from string resources. The
 * lifecycle overrides keep the WebView, cookie syncing and AdLifecycleHelper paused and resumed
 * together with the activity. onSaveInstanceState writes the history that onCreate restores, and
 * the refresh menu item reloads the page and can show an indeterminate spinner.
 */
package net.mivorio.dev333687.app339307;

import android.annotation.SuppressLint;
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

public class Custompage249519 extends CustomPage{
    int actionBarStyle = -1;
    private int filePickerIntentId = -1;
    WebView webView;
    boolean strWebFilePick = true;
    private boolean zoomEnabled = true;
    private MenuItem refreshItem;
    private static HomeAsUpResolver iconResolver = new HomeAsUpResolver();

    // Invokes a no-argument WebView method by reflection, ignoring failures.
    private void callWebView(String name){
		if (webView != null){
			// All three reflection exceptions are swallowed, so an absent method, a denied call or
			// a failure inside the WebView method is ignored.
			try{
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e){}
			catch (IllegalAccessException e){}
			catch (InvocationTargetException e){}
		}
    }
    
    protected final void showRefreshProgress(){
    	// Until onCreateOptionsMenu assigns refreshItem this does nothing; onCreateOptionsMenu
    	// reapplies the spinner from showProgress once the item exists.
    	if (refreshItem != null){
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    	
    }
    
    protected final void hideRefreshProgress(){
    	if (refreshItem != null){
    		refreshItem.setActionView(null);
    	}
    }

    @Override
    public void onBackPressed(){
    	AdLifecycleHelper.onBackPressed(this);
    	super.onBackPressed();
    }
        
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage249519);

		// Every new instance starts at -1, so the theme is resolved once in onCreate and the
		// result is reused by onStart.
		if (actionBarStyle == -1){
			actionBarStyle = ActionBarHelper.resolveTheme(this);
		}

        ActionBar ab = getSupportActionBar();
        if (ab != null){
						ActionBarHelper.applyHomeIcon(ab, false, iconResolver.shouldUseHomeAsUp(this, "button_grid"));


			ActionBarHelper.applyTheme(this, ab, actionBarStyle);
		}

    	// onPause and onResume call CookieSyncManager.getInstance(), which depends on this
    	// instance having been created first.
    	CookieSyncManager.createInstance(this);
        
		webView = (WebView)findViewById(R.id.webView1);
	    webView.setWebChromeClient(new PageChromeClient(this));
		if(geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}	
	    webView.setWebViewClient(new PageWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
		
        // Only platforms above API level 7 (ECLAIR_MR1) get the plugin setting.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1){
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag drives all four zoom settings, so disabling zoomEnabled also turns off the wide
		// viewport and overview fit.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new PageDownloadListener(this));

		// getStringExtra yields null when the key is missing, which is treated the same as an
		// empty string below.
		String extra = "";
		Intent intent = getIntent();
		if (intent != null){
			extra = intent.getStringExtra("net.mivorio.dev333687.app339307.NAVIGATION_PAGE");
		}
		if (extra != null && !extra.equals("")){
			extra = "file:///android_asset/Custompage249519" + extra;
			webView.loadUrl(extra);
		} else{
	        // Saved state is used only without a navigation extra; with one, recreation reloads
	        // the asset and drops the previous history.
	        if (savedInstanceState != null){
                webView.restoreState(savedInstanceState);
			}else{
                webView.loadUrl(getString(R.string.Custompage249519_webview_content));
			}
		}
  
		AdLifecycleHelper.attachAdLayout(this, (LinearLayout)findViewById(R.id.contentLayout), TransitionType.NONE);

		Tracker.trackActivity(this);

    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
        switch(id) {
        // Dialog id 0 comes from DialogFactory; all other ids go to the default handling.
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
    public boolean onCreateOptionsMenu(Menu menu){
    	MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	inflater.inflate(R.menu.default_options_menu, menu);
    	
    	// Searched after both menus are inflated, so the refresh item can live in either resource.
    	refreshItem = menu.findItem(R.id.refresh);

    	if (showProgress){
    		showRefreshProgress();
    	}

    	return super.onCreateOptionsMenu(menu);    	
    }

    @Override
	protected void onDestroy(){
		AdLifecycleHelper.onDestroy(this);

		super.onDestroy();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back moves through the WebView history first, and only with no earlier page does the
        // activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
            return true;
	    }

        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	switch (item.getItemId()) {
    	case R.id.refresh:
    		if (webView!=null){
    			webView.reload();    			
    		}
    		// Refresh is reported as handled even if there is no WebView to reload.
    		return true;
    	default:
    		if (ActionBarHelper.handleMenuItem(this, item)){
    			return true;
    		}
    		return super.onOptionsItemSelected(item);

    	}
    }
    
    @Override
    protected void onPause(){
		// Ads pause first here and resume last in onResume, mirroring the order.
		AdLifecycleHelper.onPause(this);
        super.onPause();
   		callWebView("onPause");
        CookieSyncManager.getInstance().stopSync();
        
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog){
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume(){
        super.onResume();
   		callWebView("onResume");
        CookieSyncManager.getInstance().startSync();
        
		AdLifecycleHelper.onResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// The saved back/forward list is what onCreate restores when the intent carries no
		// navigation extra.
		webView.saveState(outState);
    }
    
    @Override
    protected void onStart(){
        super.onStart();

		AdLifecycleHelper.onStart(this);

        // Restores the style resolved in onCreate whenever the activity becomes visible again.
        ActionBarHelper.restoreTheme(getSupportActionBar(), actionBarStyle);
    }
    
    @Override
    protected void onStop(){
        super.onStop();

		AdLifecycleHelper.onStop(this);
    }

}
