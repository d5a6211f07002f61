/*
 * An empty interface that declares no methods, so implementing it adds no behaviour.
 */
package net.mivorio.dev333687.app339307;

public interface BaseCallback {
}
