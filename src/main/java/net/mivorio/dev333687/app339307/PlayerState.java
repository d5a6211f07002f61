/*
 * Names the four playback states a player can be in.
 */
package net.mivorio.dev333687.app339307;

enum PlayerState {
	Stopped,
	Preparing,
	Playing,
	Paused
}
