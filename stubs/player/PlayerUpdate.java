// The media3 value that player.PlayerEvents.Listener.onUpdate hands a player listener, under the
// name the decompiled code gives it; which served media3 type it is can't be told by name.
package player;

public class PlayerUpdate {
}
