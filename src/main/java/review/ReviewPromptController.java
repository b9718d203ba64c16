package review;

import com.ixtebex.common.ui.inflate.LazyView;

/** The prompt asking for a store review; promptView is the prompt of the input view bound last. */
public final class ReviewPromptController {
    public LazyView promptView;
}
