package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds child views and nested bindings. The layout argument is not kept, so the root cannot be
 * reached through this object.
 */
public final class MainLayoutBinding {
	public final ConstraintLayout container;
	public final ConstraintLayout header;
	public final CropLayoutBinding topBar;
	public final DismissConfirmBinding bottomBar;
	public final CardView card;
	public final AppCompatImageView icon;
	public final EditorContentBinding content;
	public final ConstraintLayout footer;

	public MainLayoutBinding(ConstraintLayout layout, ConstraintLayout container, ConstraintLayout header,
			CropLayoutBinding topBar, DismissConfirmBinding bottomBar, CardView card, AppCompatImageView icon,
			EditorContentBinding content, ConstraintLayout footer) {
		this.container = container;
		this.header = header;
		this.topBar = topBar;
		this.bottomBar = bottomBar;
		this.card = card;
		this.icon = icon;
		this.content = content;
		this.footer = footer;
	}
}
