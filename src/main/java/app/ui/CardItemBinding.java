/*
 * Holds the views of a card item: the CardView root, an action button, a Lottie animation and an
 * emoji text view. The constructor only stores the references it is given; it does no lookup or
 * null check.
 */
package app.ui;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class CardItemBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final EmojiTextView emojiText;

    public CardItemBinding(
            @NonNull CardView root,
            @NonNull Button actionButton,
            @NonNull LottieAnimationView animation,
            @NonNull EmojiTextView emojiText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.animation = animation;
        this.emojiText = emojiText;
    }
}
