/*
 * Holds the child views and nested bindings of one layout; nothing is looked up here.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainLayoutBinding {
	public final ConstraintLayout clLoading;
	public final ConstraintLayout clPreview;
	public final CropLayoutBinding customStickerCropLayout;
	public final DismissConfirmBinding customStickerDismissConfirm;
	public final CardView cvCustomStickerPreview;
	public final AppCompatImageView ivClose;
	public final EditorContentBinding llContent;
	public final ConstraintLayout rootLayout;

	/**
	 * Parameters are assigned by position, not by name. container goes to clLoading, header to
	 * clPreview, topBar and bottomBar to the crop and dismiss bindings, and footer to rootLayout;
	 * the first layout argument is not kept.
	 */
	public MainLayoutBinding(ConstraintLayout layout, ConstraintLayout container, ConstraintLayout header,
			CropLayoutBinding topBar, DismissConfirmBinding bottomBar, CardView card, AppCompatImageView icon,
			EditorContentBinding content, ConstraintLayout footer) {
		this.clLoading = container;
		this.clPreview = header;
		this.customStickerCropLayout = topBar;
		this.customStickerDismissConfirm = bottomBar;
		this.cvCustomStickerPreview = card;
		this.ivClose = icon;
		this.llContent = content;
		this.rootLayout = footer;
	}
}
