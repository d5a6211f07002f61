/*
 * Forwards isAvailable to the provider's actionAvailability field, which is read on each call, and
 * answers false while that field is null.
 */
package net.mivorio.dev333687.app339307;

final class ShareProviderVisibility implements ActionAvailability {
    final ShareActionProvider provider;

    ShareProviderVisibility(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isAvailable() {
        boolean available = false;
        if (this.provider.actionAvailability != null) {
            available = this.provider.actionAvailability.isAvailable();
        }
        return available;
    }
}
