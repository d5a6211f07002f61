package net.mivorio.dev333687.app339307;

/**
 * Stand-in for a fallback ad network's panel; no ad SDK is here, so it never shows.
 */
final class DenaryNetwork extends SilentAdNetwork {
}
