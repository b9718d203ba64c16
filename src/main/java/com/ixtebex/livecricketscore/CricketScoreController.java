package com.ixtebex.livecricketscore;

import com.ixtebex.common.ui.inflate.LazyView;

/** Live cricket score banners; bannerView is the banner stack of the input view bound last. */
public final class CricketScoreController {
    public LazyView bannerView;
}
