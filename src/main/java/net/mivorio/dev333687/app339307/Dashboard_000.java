/*
 * Launcher screen that shows a grid of buttons over a scaled background image and opens an
 * activity when a button is tapped. onCreate sets up the action bar, either with the app title or
 * themed like the other pages, decodes the background at a reduced size, and attaches a
 * DashboardAdapter and this activity as the click listener to the grid. A tap at position n opens
 * the class named at index n of activity_000_classes, titled by index n of activity_000_titles.
 * The adapter is refreshed on every resume and released on destroy, and lifecycle events are
 * forwarded to AdLifecycleHelper.
 */
package net.mivorio.dev333687.app339307;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class Dashboard_000 extends SherlockActivity implements AdapterView.OnItemClickListener, ClassNamesProvider {

	private static HomeAsUpResolver resolver = new HomeAsUpResolver();
	int actionBarTheme = -1;
	/**
	 * These three flags are fixed at true, so the title branch, the ad layout and the share menu
	 * are the paths that run.
	 */
	private boolean showAppTitle = true;
	private boolean showRootLayout = true;
	private boolean showShareMenu = true;
	private ImageView backgroundImage;
	/**
	 * Created in onCreate only when the grid view is found. onResume refreshes it and onDestroy
	 * releases it.
	 */
	private DashboardAdapter gridAdapter = null;
	
	public static Intent createIntent(Context context) {
		
		Intent intent = new Intent(context, Dashboard_000.class);
		
        // With CLEAR_TOP, if a dashboard already exists in the task, the activities above it are
        // finished rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
		return intent;	
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	/**
	 * Gives the same array as getClassNamesArray, but as the resource id instead of the resolved
	 * strings.
	 */
	public int getClassNamesArrayResId() {
		return R.array.activity_000_classes;
	}
	
	@Override
	public void onBackPressed() {
		AdLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	
		setContentView(R.layout.dashboard_000_layout);
	
		// The slide transition is applied only on API 10 and below.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
	        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	    }
	    
	    ActionBar actionBar = getSupportActionBar();
	    if (actionBar != null) {
	    	// Title branch: shows the app name with the home icon and disables the home button, so
	    	// the dashboard offers no up navigation.
	    	if (showAppTitle) {
    	    	ActionBarHelper.applyHomeIcon(actionBar, true, false);
	            String appTitle = getString(R.string.app_name);
	            if (actionBar != null) {
	                actionBar.setTitle(appTitle);
	            }
	            actionBar.setHomeButtonEnabled(false);
	    	} else {
	            // Themed branch: used only when showAppTitle is false. It matches the theme setup
	            // of the other pages.
	            if (actionBarTheme == -1) {
	            	actionBarTheme = ActionBarHelper.resolveTheme(this);
	            }
	            ActionBarHelper.applyHomeIcon(actionBar, false, resolver.shouldUseHomeAsUp(this, "button_grid"));
	            ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
	    	}	    
	    }	    
	
		backgroundImage = (ImageView)findViewById(R.id.background_image);
		if (backgroundImage != null) {

			// BitmapSampler keeps the texture limits in static fields, so they are measured only
			// once per process. On API 14 and up a MaxTextureSizeView is added to measure them.
			// Older APIs get a fixed 1024 x 1024.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				boolean hasMaxTextureSize = BitmapSampler.maxTextureWidth > 0 && BitmapSampler.maxTextureHeight > 0;
				if (!hasMaxTextureSize) {
					ViewGroup content = (ViewGroup)findViewById(android.R.id.content);
					if (content != null) {
						content.addView(new MaxTextureSizeView(this));
					}
				} else {
					String logMessage = "Max texture size previously determined: " 
								+ BitmapSampler.maxTextureWidth + " x " + BitmapSampler.maxTextureHeight;
				}
			} else {
				String logMessage = "No access to canvas.getMaximumBitmapWidth on API " 
							+ Build.VERSION.SDK_INT + ", using 1024 x 1024";
				BitmapSampler.maxTextureWidth = 1024;
				BitmapSampler.maxTextureHeight = 1024;
			}
			
			ImageView imageView = backgroundImage;
			Resources resources = getResources();
			
			if (imageView != null) {
				// Get the dimensions of the bitmap
				BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
				// A bounds-only decode fills in outWidth and outHeight without allocating any
				// pixels.
				bmpFactoryOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(resources, R.drawable.dashboard_000_background_image, bmpFactoryOptions);
				
				// The sample size targets 1024 x 1024, not the measured texture limits. For
				// example, a sample size of 2 on a 2048 x 1536 image decodes it at 1024 x 768.
				bmpFactoryOptions.inSampleSize = BitmapSampler.calculateSampleSize(bmpFactoryOptions, 1024, 1024);
				
				String sizeMessage = "Using sample size: " + bmpFactoryOptions.inSampleSize;
				
				// Decode the image using the computed sample size
				bmpFactoryOptions.inJustDecodeBounds = false;
				// The flag was cleared above, so this second decode allocates the bitmap at the
				// sampled size.
				Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.dashboard_000_background_image, bmpFactoryOptions);

				// A failed decode returns null, and the image view is then left without a bitmap.
				if (bitmap != null) {
					String bitmapMessage = "Loaded bitmap: " + bitmap;
					
					imageView.setImageBitmap(bitmap);			
				}
			}
			
		}
		
		GridView gridview = (GridView)findViewById(R.id.gridview);
		
		if (gridview != null) {
			Resources resources = getResources();
			
			if (resources != null) {
				// The column count comes from an integer resource. The layout listener below is
				// only a fallback for when no Resources object is available.
				gridview.setNumColumns(resources.getInteger(R.integer.dashboard_button_columns));
				
				String message = "columns are " + resources.getInteger(R.integer.dashboard_button_columns);
			} else {
				gridview.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));
			}
			
            // to construct the grids content
    		gridAdapter = new DashboardAdapter(this);
            gridview.setAdapter(gridAdapter);
            gridview.setOnItemClickListener(this);
		}
		
		if (showRootLayout) {
			LinearLayout rootLayout = (LinearLayout)findViewById(R.id.RootView);
			// Ads are attached to the root layout with no transition.
			AdLifecycleHelper.attachAdLayout(this, rootLayout, TransitionType.NONE);
		}
		
		Tracker.trackActivity(this);
	}	
	
	@Override
	protected Dialog onCreateDialog(int id) {
	
		Dialog dialog;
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
	    if (showShareMenu) {
	    	inflater.inflate(R.menu.dashboard_options_menu, menu);
	    	// The share item gets a history file and an intent that shares the app. Both are set
	    	// only if the item and its provider exist.
	    	MenuItem shareItem = menu.findItem(R.id.share);
			if (shareItem != null) {
			    ShareActionProvider shareActionProvider = (ShareActionProvider)shareItem.getActionProvider();
				if (shareActionProvider != null) {
					shareActionProvider.setShareHistoryFileName("share_history.xml");
					shareActionProvider.setShareIntent(StoreUtils.createAppShareIntent(this));
				}   
			}
	    }
	    // The default items are added after the dashboard items, so they appear below them.
	    inflater.inflate(R.menu.default_options_menu, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		AdLifecycleHelper.onDestroy(this);
		super.onDestroy();
		
		// The adapter is released, and the image view drops its drawables so it no longer holds
		// the decoded background bitmap.
		gridAdapter.release();
		
		if (backgroundImage != null) {
			backgroundImage.setImageDrawable(null);
			backgroundImage.setBackgroundDrawable(null);	
			
			backgroundImage = null;
		}
		
	}
	
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		String clickMessage = "onListItemClick: " + position;
		
		Resources resources = getResources();
		// Both arrays are indexed by grid position. The title is read before any bounds check, so
		// the titles array needs an entry for every position. A class is launched only when the
		// position is within the classes array.
		String[] titlesArray = resources.getStringArray(R.array.activity_000_titles);
		String[] classesArray = resources.getStringArray(R.array.activity_000_classes);
		
		String title = titlesArray[position];
		
		if (position < classesArray.length) {
			ActivityLauncher.launchByName(this, classesArray[position], title);		
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean isClicked = true;
		
	    // There are no explicit cases, so every item goes to ActionBarHelper and then to the
	    // superclass.
	    switch (item.getItemId()) {
	        default:
	        	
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
		AdLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The adapter is refreshed on every resume, not only the first.
		gridAdapter.refresh(this);
		AdLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// The theme is restored only in the themed branch, matching the choice made in onCreate.
		if (!showAppTitle) {
			ActionBarHelper.restoreTheme(getSupportActionBar(), actionBarTheme);
		}
		AdLifecycleHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdLifecycleHelper.onStop(this);
	}
}
