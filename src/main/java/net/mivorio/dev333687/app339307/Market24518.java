/*
 * Opens the store page named by the Market24518_sublink resource. The Amazon store is tried when
 * detected, then Samsung, and Google Play otherwise. Each branch passes StoreUtils.openLink a
 * native URI with a web fallback.
 */
package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.widget.Toast;

public class Market24518 {

	public void runIntent(Context context) {

		String sublink = context.getApplicationContext().getResources().getString(R.string.Market24518_sublink);
	    
	    if (StoreUtils.isAmazonStore()) {
	    	String appId = StoreUtils.toAppUrl(sublink);
	    	if (appId.length() > 0) {
				String nativeUri = "amzn://apps/" + appId;
				String webUri = "http://www.amazon.com/gp/mas/dl/" + appId;
	    		StoreUtils.openLink(context, nativeUri, webUri);
	    	} else {
		    	Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
	    	}
	    } else if (StoreUtils.isSamsungStore()) {
	    	String productId = StoreUtils.resolveProductId(context, sublink);
	    	if (productId != null && !productId.equals("")) {
	    		StoreUtils.openLink(context, productId, productId);
	    	}
	    } else {
	    	String nativeUri = "market://" + sublink;
	    	String webUri = "http://play.google.com/store/";
	    	if (sublink.startsWith("details?") || sublink.startsWith("developer?")) {
	    		webUri += "apps/";
	    	}
	    	webUri += sublink;
			StoreUtils.openLink(context, nativeUri, webUri);
	    }
	}
}
