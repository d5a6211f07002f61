/*
 * Three store constants carry integer ids, and detect returns the first one, in declaration order,
 * whose id is 0.
 */
package net.mivorio.dev333687.app339307;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);
    
    private final int storeId;

    private AppStore(int storeId) {
        this.storeId = storeId;
    }

    public static AppStore detect() {
        // With the ids declared above, only GOOGLE_PLAY has id 0, so this first branch is the one
        // that returns.
        if (GOOGLE_PLAY.storeId == 0) {
            return GOOGLE_PLAY;
        }
        if (AMAZON_APP_STORE.storeId == 0) {
            return AMAZON_APP_STORE;
        }
        if (SAMSUNG_APP_STORE.storeId == 0) {
            return SAMSUNG_APP_STORE;
        }
        return GOOGLE_PLAY;
    }
}
