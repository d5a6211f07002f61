package net.mivorio.dev333687.app339307;

/**
 * How a shown ad panel leaves the screen later: it stays, or slides up or down.
 */
public enum TransitionType {
    /**
     * Given to a panel's show. In AdRulesTest a banner shown with UP is still visible.
     */
    NONE,
    UP,
    DOWN
}
