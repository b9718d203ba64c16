package com.ixtebex.settings

import config.RemoteConfig

/**
 * The remote-config switches of the app's screens, grouped by screen (AppSettings.instance.config).
 * Each reads the current remote config, so a fetch that changes one shows at the next read.
 */
object AppConfig {
  val homePage: HomePage = HomePage

  /** The home page's switches. */
  object HomePage {
    /** The input layout selector cards on the home page, and the keyboard's hints for them. */
    val isInputLayoutSelectorEnabled: Boolean
      get() = RemoteConfig.getBoolean("home_page_input_layout_selector_enabled")
  }
}
