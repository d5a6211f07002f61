/*
 * Marker interface that extends BaseCallback and declares nothing further.
 */
package net.mivorio.dev333687.app339307;

public interface ExtendedCallback extends BaseCallback {

}
