/*
 * Handles a menu click by asking the share-target model for the provider's context and history
 * file for the intent matching the item's id, then starting it.
 */
package net.mivorio.dev333687.app339307;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ShareTargetModel.get(this.provider.context, this.provider.historyFileName).chooseActivity(item.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Always reports the click as consumed, even when no intent was found.
        return true;
    }
}
