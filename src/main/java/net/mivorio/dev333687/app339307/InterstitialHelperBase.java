/*
 * Base for interstitial ad helpers that run a caller's Runnable at a point chosen by each
 * subclass's getRunTiming. showWithCallback stores the Runnable and may run it at once: before
 * showing, when nothing is loaded, or after showing. Otherwise onAdClosed or onAdFailed run it
 * later. Every path that runs it, and every close or failure, calls
 * AdLifecycleHelper.notifyAdFinished. The static fields are shared with AudioServiceReceiver,
 * which keeps the audio item from a paused broadcast while canCaptureAudio is set.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
	
	static Context appContext = null;
	static AudioItem pendingAudioItem = null;
	static boolean canCaptureAudio = false;
	boolean enabled = true;
	private Runnable pendingAction;
	static AudioServiceReceiver audioServiceReceiver = null;
	
	protected abstract DisplayTiming getRunTiming();
	protected abstract boolean display(Activity activity);
	protected void onActivityReady(Activity activity) {
	};	
	protected abstract boolean isAvailable();
	protected abstract boolean isLoaded();
    
    /**
     * The action is cleared after running, so it runs at most once per showWithCallback.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }
    
    public final boolean showWithCallback(Runnable runnable) {
        pendingAction = runnable;
        
        if (getRunTiming() == DisplayTiming.RUN_BEFORE_SHOWING) {
            runPendingAction();
            AdLifecycleHelper.notifyAdFinished();
        }
 
        boolean isShowing = isLoaded();
        
        // Example with RUN_ON_CLOSED: if an ad is loaded, nothing runs yet and onAdClosed runs the
        // action later; if none is loaded, it runs now. With RUN_AFTER_SHOWING it runs now either
        // way.
        if (getRunTiming() != DisplayTiming.RUN_BEFORE_SHOWING && (!isShowing || getRunTiming() == DisplayTiming.RUN_AFTER_SHOWING)) {
            runPendingAction();
            AdLifecycleHelper.notifyAdFinished();
        }
        
        return isShowing;
    }
	    
    final protected void onAdClosed() {
        // A close runs the action only for the two close timings, but ad-finished is reported for
        // every timing.
        if (getRunTiming() == DisplayTiming.RUN_ON_CLOSED || getRunTiming() == DisplayTiming.RUN_ON_CLOSED_OR_FAILED) {
        	runPendingAction();
        }
        
        AdLifecycleHelper.notifyAdFinished();
    }
    
    final protected void onAdFailed() {
        if (getRunTiming() == DisplayTiming.RUN_ON_CLOSED_OR_FAILED) {
        	runPendingAction();
        }
        
    	AdLifecycleHelper.notifyAdFinished();
    }

	public static class AudioServiceReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent != null) {
				String action = intent.getAction();
				
				String logMessage = "AudioServiceReceiver onReceive(): " + action;
				
				if ("".equals(action)) {
				
					String state = intent.getStringExtra("");
					
					String stateMessage = "AudioServiceReceiver onReceive(): " + state;
					
					switch (PlayerState.valueOf(state)) {
						
						case Paused: {
							// Only the first paused item after capture is enabled is kept, because
							// the flag is cleared on capture.
							if (InterstitialHelperBase.canCaptureAudio) {
								InterstitialHelperBase.pendingAudioItem = intent.getParcelableExtra("");
								InterstitialHelperBase.canCaptureAudio = false;
							}
							break;
						}
						default: {
							break;
						}
					}
				}
			}
		}
	}
}
