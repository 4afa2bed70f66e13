// Stand-in for the game server, not the real one.
package org.bukkit.event;

/**
 * The listener type.
 */
public interface Listener {
}
