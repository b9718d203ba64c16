/*
 * Yields an animated value, read as elevation by ButtonRenderer, per enabled state.
 */
package ui;

public interface ButtonColors {
    animation.AnimatedValue colors(boolean enabled, interaction.Preconditions interactionSource, runtime.ComposeScope scope, int changed);
}
