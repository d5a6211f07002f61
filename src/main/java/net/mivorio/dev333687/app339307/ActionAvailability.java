/*
 * Single-method callback reporting whether an action can currently be offered.
 */
package net.mivorio.dev333687.app339307;

public interface ActionAvailability {
	boolean isAvailable();
}
