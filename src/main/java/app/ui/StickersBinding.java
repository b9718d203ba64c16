/*
 * Binds a sticker panel's views from a ConstraintLayout root: a favorites empty view wrapped in
 * ByteHolder, a loading bar, nested empty and error bindings, and a RecyclerView. bind looks up
 * each child with u_2.q in a fixed order, treats a null result as missing, and keeps in id the ID
 * it is currently looking for. The first missing view's resource name goes to Errors.fail and null
 * is returned; the constructor alone does no checking.
 */
package app.ui;

import a3.u_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

import errors.Errors;

public final class StickersBinding {

    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final ByteHolder favoritesEmpty;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final StickersEmptyBinding stickersEmpty;

    @NonNull
    public final ErrorLayoutBinding stickersError;

    @NonNull
    public final RecyclerView stickerList;

    public StickersBinding(
            @NonNull ConstraintLayout root,
            @NonNull ByteHolder favoritesEmpty,
            @NonNull ProgressBar loading,
            @NonNull StickersEmptyBinding stickersEmpty,
            @NonNull ErrorLayoutBinding stickersError,
            @NonNull RecyclerView stickerList
    ) {
    	this.root = root;
        this.favoritesEmpty = favoritesEmpty;
        this.loading = loading;
        this.stickersEmpty = stickersEmpty;
        this.stickersError = stickersError;
        this.stickerList = stickerList;
    }

    public static StickersBinding bind(@NonNull View rootView) {
        // id starts at the first ID, so a missing favorites view is reported by name.
        int id = R.id.favoriteStickersEmptyView;
        View favoritesEmptyView = u_2.q(rootView, R.id.favoriteStickersEmptyView);
        if (favoritesEmptyView != null) {
            // icStar is looked up inside the favorites view and only checked, not kept; it gets
            // its own report because its resource name comes from that inner view.
            if ((ImageView) u_2.q(favoritesEmptyView, R.id.icStar) == null) {
                String errorMessage =
                        favoritesEmptyView.getResources().getResourceName(R.id.icStar);
                Errors.fail("Missing required view with ID: ".concat(errorMessage));
                return null;
            }
            // The favorites view must be a LinearLayout; it is wrapped through ByteHolder's Object
            // constructor.
            ByteHolder favoritesEmpty = new ByteHolder((LinearLayout) favoritesEmptyView);
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) u_2.q(rootView, R.id.loading);
            if (loading != null) {
                id = R.id.stickersEmptyView;
                View stickersEmptyView = u_2.q(rootView, R.id.stickersEmptyView);
                if (stickersEmptyView != null) {
                    // The empty and error views are bound by their own classes' bind methods
                    // before the next lookup.
                    StickersEmptyBinding stickersEmpty = StickersEmptyBinding.bind(stickersEmptyView);
                    id = R.id.stickersErrorView;
                    View stickersErrorView = u_2.q(rootView, R.id.stickersErrorView);
                    if (stickersErrorView != null) {
                        ErrorLayoutBinding stickersError = ErrorLayoutBinding.bind(stickersErrorView);
                        id = R.id.stickersRecyclerView;
                        RecyclerView stickerList = (RecyclerView) u_2.q(rootView, R.id.stickersRecyclerView);
                        if (stickerList != null) {
                            // rootView itself becomes root, so it must be a ConstraintLayout.
                            return new StickersBinding((ConstraintLayout) rootView, favoritesEmpty, loading,
                                    stickersEmpty, stickersError, stickerList);
                        }
                    }
                }
            }
        }
        // id names the last lookup tried. For example, if loading is found but stickersEmptyView
        // is not, the message names stickersEmptyView.
        String errorMessage =
                rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(errorMessage));
        return null;
    }
}
