package com.ixtebex.livecricketscore

/** The score banner's fetch state: the dots animate while Loading or Refreshing. */
enum class BannerLoadingState { Loading, Refreshing, Loaded, Error }
