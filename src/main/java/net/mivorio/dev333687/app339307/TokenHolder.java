/*
 * Holds one shared PrivateToken, created when the class is initialized.
 */
package net.mivorio.dev333687.app339307;

final class TokenHolder {
    public final static PrivateToken token = new PrivateToken();
}
