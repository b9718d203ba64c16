/*
 * Shows the keyboard theme picker as one grid, where the selected theme is saved in AppSettings
 * and several sections refresh to match it. The sections are my themes, default, color, effect,
 * one per photo category and high contrast, and each is a ThemeAdapter joined in a ConcatAdapter.
 * Clicks reach applyTheme through onThemeClick, or the swatch and delete handlers. applyTheme then
 * redraws the rows, scrolls to the selection and rebuilds the variant swatches and the photo
 * toolbar. A photo theme that has not been downloaded yet is marked as downloading, fetched in the
 * view's lifecycle scope, and applied only when the download succeeds.
 */
package app.theme.select

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsEvents
import dynamicevent.AnalyticsEvent
import app.module.AppModule
import app.theme.select.ThemeAdapter.ThemeItemLayout
import app.theme.select.ThemeAdapter.ThemeItems
import themes.downloadable.PhotoThemeCatalog
import app.themes.photo.PhotoPickedCallback
import app.ui.ThemeSelectBinding
import app.ui.compat.GridSpanProvider
import app.util.KeyboardUtils
import app.util.setOnClick
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.AppEditText
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.EffectTheme
import com.ixtebex.themes.PhotoTheme
import com.ixtebex.themes.KeyboardTheme as Theme
import com.ixtebex.themes.CustomPhotoTheme as ThemeKind
import com.ixtebex.themes.ThemeRepository
import com.ixtebex.themes.ThemeStorage
import com.ixtebex.evnefen.DeshEvneFen
import android.widget.Toast
import kotlinx.coroutines.launch

/** Settings page to select a theme */
class ThemeSelectFragment : Fragment(), ThemeAdapter.ThemeAdapterListener {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so the !! uses below hold only while the
	 * view exists.
	 */
	private var binding: ThemeSelectBinding? = null
	/**
	 * Read once when the fragment is built; onResume compares its id with AppSettings to find
	 * changes made on other screens.
	 */
	private var currentTheme: Theme = AppSettings.currentTheme()
	private var selectedTheme: Theme? = null

	// Photo themes whose download is in progress
	private val downloadingPhotoThemeIds = mutableSetOf<String>()

	/**
	 * Kept apart so refreshMyThemes can swap its list without rebuilding the merged adapter.
	 */
	private lateinit var myThemesAdapter: ThemeAdapter
	/**
	 * One adapter per photo catalog category, in catalog order; notifyPhotoThemesChanged refreshes
	 * only these.
	 */
	private lateinit var photoThemesAdapters: List<ThemeAdapter>
	/**
	 * Holds every section in display order; a position in it is the sum of the item counts of all
	 * earlier sections plus the offset inside one section.
	 */
	lateinit var mergedAdapter: ConcatAdapter

	/**
	 * Registered as a field initializer, so it exists before the fragment is created; the edit
	 * button and onNewThemeClick both launch it for images only.
	 */
	private val fileLauncher =
		registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PhotoPickedCallback(this))

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only a successful result with this request code reloads my themes, focuses the name
		// field and re-reads the border setting, which may have changed elsewhere.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_THEME_EDITOR) {
			refreshMyThemes(true)
			binding!!.borderToggle.isChecked = AppSettings.getThemeSettings().borderEnabled()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_theme_select, container, false)
		// Updated before each lookup, so when a lookup fails it names the view that is missing in
		// the exception thrown below.
		var missingId = 0
		val newBinding =
			run bind@{
				missingId = R.id.borderToggle
				val borderToggle =
					ViewBindings.findChildViewById<Switch>(view, missingId) ?: return@bind null
				missingId = R.id.clToolsContainer
				// etTheme and clToolsContainer are only checked to be present; neither is kept in
				// the binding.
				ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
				missingId = R.id.etTheme
				ViewBindings.findChildViewById<AppEditText>(view, missingId) ?: return@bind null
				missingId = R.id.hsvColorVariants
				val colorVariantsScroll =
					ViewBindings.findChildViewById<HorizontalScrollView>(view, missingId) ?: return@bind null
				missingId = R.id.ivDeleteTheme
				val deleteThemeImageView =
					ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
				missingId = R.id.ivEditTheme
				val editThemeImageView =
					ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
				missingId = R.id.llColorVariants
				val colorVariantsLayout =
					ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
				missingId = R.id.llPhotoThemeTools
				val photoToolsLayout =
					ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
				missingId = R.id.rvThemes
				val themeRecyclerView =
					ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
				missingId = R.id.vVariantsDivider
				val variantsDivider =
					ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
				ThemeSelectBinding(
					root = view as FrameLayout,
					borderToggle = borderToggle,
					colorVariantsScroll = colorVariantsScroll,
					deleteThemeImageView = deleteThemeImageView,
					editThemeImageView = editThemeImageView,
					colorVariantsLayout = colorVariantsLayout,
					photoToolsLayout = photoToolsLayout,
					themeRecyclerView = themeRecyclerView,
					variantsDivider = variantsDivider,
				)
			}
		if (newBinding == null) {
			throw NullPointerException(
				"Missing required view with ID: " + view.resources.getResourceName(missingId),
			)
		}
		binding = newBinding

		// A newly created view starts with no downloads marked, so no cell shows a download that
		// is no longer being tracked.
		downloadingPhotoThemeIds.clear()
		binding!!.editThemeImageView.setOnClick {
			fileLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
		}
		binding!!.deleteThemeImageView.setOnClick {
			// The photo of the theme in use goes from the store, and with it from My themes.
			ThemeStorage.getCustomThemeImage(requireContext(), AppSettings.currentTheme().id).delete()
			currentTheme = ThemeRepository.defaultTheme
			AppSettings.setCurrentTheme(ThemeRepository.defaultTheme)
			// Each row in every section is redrawn, so no item keeps the deleted theme marked as
			// selected.
			mergedAdapter.notifyItemRangeChanged(0, mergedAdapter.itemCount, null)
			updateVariantSwatches()
			// Passing false ends in openKeyboardSetup rather than focusing the name field.
			refreshMyThemes(false)
		}

		binding!!.borderToggle.isChecked = AppSettings.getThemeSettings().borderEnabled()
		binding!!.borderToggle.setOnCheckedChangeListener { _, isChecked ->
			AppSettings.getThemeSettings().setBorderEnabled(isChecked)
		}
		updateToolbarVisibility()
		updateVariantSwatches()

		// Computed once and used both for the Grid sections and for the GridLayoutManager, so the
		// two agree on the column count.
		val columnCount =
			GridSpanProvider.calculateSpanCount(
				requireContext(),
				R.dimen.theme_item_column_width,
				3,
			)

		val myThemes =
			ThemeRepository.myThemes().toMutableList().apply {
				val defaultTheme = ThemeRepository.defaultTheme
				if (!contains(defaultTheme)) {
					add(0, defaultTheme)
				}
			}
		myThemesAdapter =
			ThemeAdapter(
				getString(R.string.themes_my_themes_title),
				this,
				ThemeItems.ThemeListItems(myThemes),
				ThemeItemLayout.Row,
				false,
				false,
			)

		val defaultThemes = ThemeRepository.defaultThemes
		val defaultThemesAdapter =
			ThemeAdapter(
				getString(R.string.themes_default_themes_title),
				this,
				ThemeItems.ThemeListItems(defaultThemes),
				ThemeItemLayout.Row,
				false,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
			)

		val colorThemesAdapter =
			ThemeAdapter(
				getString(R.string.themes_color_themes_title),
				this,
				ThemeItems.ThemeCategoryItems(ThemeRepository.getColorThemeCategories()),
				ThemeItemLayout.Grid(columnCount),
				false,
				false,
			)

		val effectThemesAdapter =
			ThemeAdapter(
				getString(R.string.themes_effects_themes_title),
				this,
				ThemeItems.ThemeListItems(ThemeRepository.getEffectThemes()),
				ThemeItemLayout.Grid(columnCount),
				false,
				false,
			)

		// Photo (Downloadable) Themes
		val localPhotoThemesAdapters = PhotoThemeCatalog.getCategories().map { category ->
			ThemeAdapter(
				category.title,
				this,
				ThemeItems.ThemeListItems(category.themes),
				ThemeItemLayout.Grid(columnCount),
				false,
				false,
			)
		}
		photoThemesAdapters = localPhotoThemesAdapters

		val highContrastThemesAdapter =
			ThemeAdapter(
				getString(R.string.themes_high_contrast_themes_title),
				this,
				ThemeItems.ThemeListItems(ThemeRepository.getHighContrastThemes()),
				ThemeItemLayout.Grid(columnCount),
				true,
				false,
			)

		mergedAdapter =
			ConcatAdapter(
				ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
				myThemesAdapter,
				defaultThemesAdapter,
				colorThemesAdapter,
				effectThemesAdapter,
				*localPhotoThemesAdapters.toTypedArray(),
				highContrastThemesAdapter,
			)

		binding!!.themeRecyclerView.setAdapter(mergedAdapter)
		binding!!.themeRecyclerView.setHasFixedSize(true)
		// With no item animator, the full range refreshes used here redraw at once without change
		// animations.
		binding!!.themeRecyclerView.setItemAnimator(null)
		val layoutManager =
			androidx.recyclerview.widget.GridLayoutManager(
				requireContext(),
				columnCount,
			)
		binding!!.themeRecyclerView.layoutManager = layoutManager
		// The lookup gets the fragment and the layout manager, so it can give each position its
		// own span size.
		layoutManager.spanSizeLookup =
			SpanSizeLookup(layoutManager, this)

		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Listeners are detached before binding is cleared so that none of them can reach a null
		// binding later.
		binding!!.themeRecyclerView.removeOnLayoutChangeListener(layoutChangeListener)
		binding!!.borderToggle.setOnCheckedChangeListener(null)
		binding!!.themeRecyclerView.adapter = null
		binding = null
	}

	override fun onPause() {
		super.onPause()
		KeyboardUtils.hideKeyboard(requireActivity())
	}

	override fun onResume() {
		super.onResume()
		val selectedTheme = AppSettings.currentTheme()
		// Themes are compared by id; a theme chosen elsewhere while the fragment was paused
		// triggers a full refresh here.
		if (!currentTheme.matchesId(selectedTheme.id)) {
			currentTheme = selectedTheme
			refreshThemes()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding!!.themeRecyclerView.addOnLayoutChangeListener(layoutChangeListener)
	}

	override fun onThemeClick(theme: Theme) {
		selectedTheme = theme
		// One's own photo theme has its photo on the device already: it is applied at once.
		if (theme is ThemeKind) return applyTheme(theme)
		if (theme is PhotoTheme) {
			val preferences = AppSettings.prefs
			val downloaded =
				preferences.getStringSet("downloaded_photo_themes", emptySet()) ?: emptySet()
			if (theme.photoId !in downloaded) {
				// The id is added before the notify call, so isPhotoThemeDownloading is true while
				// the photo sections are redrawn.
				downloadingPhotoThemeIds.add(theme.photoId)
				notifyPhotoThemesChanged()
				val applicationContext = requireContext().applicationContext
				val onDownloadFinished = {
					notifyPhotoThemesChanged()
				}
				val onDownloaded = {
					downloadingPhotoThemeIds.remove(theme.photoId)
					applyTheme(theme)
				}
				val onDownloadFailed = {
					downloadingPhotoThemeIds.remove(theme.photoId)
				}
				// The job is tied to the view lifecycle; if the view is destroyed, the job is
				// cancelled and the completion handler gets a non-null cause, so the failure
				// branch runs.
				viewLifecycleOwner.lifecycleScope
					.launch { PhotoThemeCatalog.downloadTheme(applicationContext, theme) }
					.invokeOnCompletion { cause ->
						if (cause == null) onDownloaded() else onDownloadFailed()
						onDownloadFinished()
					}
				return
			}
		}
		applyTheme(theme)
	}

	override fun onNewThemeClick() {
		AnalyticsEvents.logEvent(AnalyticsEvent.NEW_THEME_CLICKED)

		// If no activity can pick the image, the user sees a toast and the exception is sent to
		// Crashlytics instead of crashing.
		try {
			fileLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(requireContext(), "File manager not found in device", Toast.LENGTH_SHORT).show()
			AppModule.getFirebaseCrashlytics().logException(e)
		}
	}

	/**
	 * Saves the theme first, so that refreshThemes and the helpers it calls read the new value
	 * from AppSettings.
	 */
	fun applyTheme(theme: Theme) {
		currentTheme = theme
		AppSettings.setCurrentTheme(theme)
		refreshThemes()
		// Effect themes still apply without hardware acceleration; the user only gets a warning
		// toast.
		if (theme is EffectTheme && !binding!!.root.isHardwareAccelerated) {
			Toast.makeText(requireContext(), R.string.theme_effect_hardware_acceleration_warning, Toast.LENGTH_SHORT).show()
		}
	}

	private val layoutChangeListener =
		ThemeListLayoutChangeListener(this)

	fun openKeyboardSetup() {
		val appContext = requireContext().applicationContext
		// If the keyboard is not enabled, the setup activity starts as a new task with the top
		// cleared, gets referring_screen 1, and the host activity finishes; otherwise the keyboard
		// is shown for the etTheme field.
		if (!KeyboardUtils.isKeyboardEnabled(appContext)) {
			val intent = Intent(requireContext(), DeshEvneFen::class.java)
			intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
			intent.putExtra("referring_screen", 1)
			startActivity(intent)
			activity?.finish()
		} else {
			val selectThemeEditView =
				if (view == null) null else view!!.findViewById<EditText>(R.id.etTheme)
			KeyboardUtils.showKeyboard(requireActivity(), selectThemeEditView)
		}
	}

	/**
	 * Each theme change ends in openKeyboardSetup, so picking a theme can leave this screen when
	 * the keyboard is not enabled.
	 */
	private fun refreshThemes() {
		val all = mergedAdapter.itemCount
		mergedAdapter.notifyItemRangeChanged(0, all, null)
		scrollToSelectedTheme()
		updateToolbarVisibility()
		updateVariantSwatches()
		openKeyboardSetup()
	}

	/**
	 * The adapters call this while binding photo cells; it is true only between the click and the
	 * end of the download.
	 */
	override fun isPhotoThemeDownloading(theme: PhotoTheme): Boolean = theme.photoId in downloadingPhotoThemeIds

	private fun notifyPhotoThemesChanged() {
		for (adapter in photoThemesAdapters) {
			adapter.notifyItemRangeChanged(0, adapter.itemCount, null)
		}
	}

	/**
	 * With focusEdit true, etTheme is focused and the IME is shown; with false, openKeyboardSetup
	 * decides what happens next.
	 */
	private fun refreshMyThemes(focusEdit: Boolean) {
		val myThemes =
			ThemeRepository.myThemes().toMutableList().apply {
				val defaultTheme = ThemeRepository.defaultTheme
				if (!contains(defaultTheme)) {
					add(0, defaultTheme)
				}
			}
		myThemesAdapter.apply {
			items = ThemeItems.ThemeListItems(myThemes)
			themesList = myThemes
			// The list length may change, so the whole data set is invalidated, not a range.
			notifyDataSetChanged()
		}
		updateToolbarVisibility()
		if (focusEdit) {
			val selectThemeEditView = view?.findViewById<EditText>(R.id.etTheme)
			selectThemeEditView?.requestFocus()
			// Before API 24 the keyboard is shown in a posted Runnable, after the focus request
			// has been handled; newer versions ask the window insets controller to show the IME.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				selectThemeEditView?.post(
					Runnable {
						KeyboardUtils.showKeyboard(requireActivity(), selectThemeEditView)
					},
				)
			} else {
				val window = requireActivity().window
				WindowInsetsControllerCompat(
					window,
					window.decorView,
				).show(WindowInsetsCompat.Type.ime())
			}
		} else {
			openKeyboardSetup()
		}
	}

	/**
	 * Adds the item counts of the sections before the first match. For example, with counts 5 and
	 * 8 and a match at index 2 in the second section, targetPosition is 7 and the list scrolls to
	 * 8.
	 */
	fun scrollToSelectedTheme() {
		val currentTheme = AppSettings.currentTheme()

		var position = 0
		var targetPosition = -1
		for (adapter in mergedAdapter.adapters) {
			// Sections other than ThemeAdapter add nothing to position.
			if (adapter !is ThemeAdapter) continue
			val items = adapter.items
			val index =
				when (items) {
					is ThemeItems.ThemeListItems ->
						items.themes.indexOfFirst { it.matchesId(currentTheme.id) }
					is ThemeItems.ThemeCategoryItems ->
						items.categories.indexOfFirst { it.matches(currentTheme) }
				}
			if (index != -1) {
				targetPosition = position + index
				break
			}
			position += adapter.itemCount
		}

		if (targetPosition != -1) {
			// If no section holds the current theme, the list does not scroll.
			binding!!.themeRecyclerView.scrollToPosition(targetPosition + 1)
		}
	}

	fun updateVariantSwatches() {
		val currentTheme = AppSettings.currentTheme()

		// Swatches appear only when the current theme belongs to a color category; otherwise the
		// swatch row and its divider are hidden.
		val currentCategory =
			ThemeRepository.getColorThemeCategories().find { it.matches(currentTheme) }

		binding!!.colorVariantsScroll.visibility =
			if (currentCategory != null) View.VISIBLE else View.GONE
		binding!!.variantsDivider.visibility =
			if (currentCategory != null) View.VISIBLE else View.GONE

		val bottomMargin = resources.getDimensionPixelSize(R.dimen.theme_toolbar_controls_height)
		// For example, with a 56 px controls height and a 48 px swatch row, the margin is 56 + 48
		// + 2 = 106 px, or 56 px when there is no category.
		val marginPx =
			bottomMargin +
				if (currentCategory != null) {
					resources.getDimensionPixelSize(R.dimen.theme_toolbar_swatch_row_height) + 2
				} else {
					0
				}

		val lp = binding!!.themeRecyclerView.layoutParams as FrameLayout.LayoutParams
		lp.bottomMargin = marginPx
		binding!!.themeRecyclerView.layoutParams = lp

		// The row is rebuilt from scratch on every call, so repeated calls never leave duplicate
		// swatches.
		binding!!.colorVariantsLayout.removeAllViews()

		if (currentCategory != null) {
			val swatchSize = resources.getDimensionPixelSize(R.dimen.theme_variant_swatch_size)
			val ringWidth =
				resources.getDimensionPixelSize(R.dimen.theme_variant_swatch_ring_inset)
			val ringInset =
				resources.getDimensionPixelSize(R.dimen.theme_variant_swatch_color_inset)
			val margin = resources.getDimensionPixelSize(R.dimen.theme_variant_swatch_margin)

			for (variant in currentCategory.allThemes) {
				val isSelected = variant.matchesId(currentTheme.id)
				val variantColor =
					if (variant.colorRes != 0) {
						requireContext().getColor(variant.colorRes)
					} else {
						android.graphics.Color.DKGRAY
					}

				val drawable =
					if (isSelected) {
						val outerRing =
							android.graphics.drawable.GradientDrawable().apply {
								shape = android.graphics.drawable.GradientDrawable.OVAL
								setColor(
									requireContext().getColor(R.color._06634b),
								)
							}
						val middleGap =
							android.graphics.drawable.GradientDrawable().apply {
								shape = android.graphics.drawable.GradientDrawable.OVAL
								setColor(android.graphics.Color.WHITE)
							}
						val innerColor =
							android.graphics.drawable.GradientDrawable().apply {
								shape = android.graphics.drawable.GradientDrawable.OVAL
								setColor(variantColor)
							}
						// Three ovals are stacked. The white layer is inset by ringWidth, so the
						// outer colored band is that wide; the variant color is inset by
						// ringInset, so the white gap is ringInset minus ringWidth wide.
						android.graphics.drawable.LayerDrawable(
							arrayOf(
								outerRing,
								middleGap,
								innerColor,
							),
						).apply {
							setLayerInset(
								1,
								ringWidth,
								ringWidth,
								ringWidth,
								ringWidth,
							)
							setLayerInset(
								2,
								ringInset,
								ringInset,
								ringInset,
								ringInset,
							)
						}
					} else {
						android.graphics.drawable.GradientDrawable().apply {
							shape = android.graphics.drawable.GradientDrawable.OVAL
							setColor(variantColor)
							// An unselected swatch gets a faint black stroke that is ringWidth
							// wide, with alpha 30 of 255.
							setStroke(
								ringWidth,
								android.graphics.Color.argb(
									30,
									0,
									0,
									0,
								),
							)
						}
					}

				val swatch =
					View(requireContext()).apply {
						layoutParams =
							LinearLayout.LayoutParams(swatchSize, swatchSize).apply {
								setMargins(
									margin,
									0,
									margin,
									0,
								)
							}
						background = drawable
						setOnClickListener {
							// A click applies the variant, and through refreshThemes this calls
							// updateVariantSwatches again to move the selection ring.
							applyTheme(variant)
						}
					}
				binding!!.colorVariantsLayout.addView(swatch)
			}
		}
	}

	fun updateToolbarVisibility() {
		// Photo tools, edit and delete, show only while the current theme is a ThemeKind.
		binding!!.photoToolsLayout.visibility =
			if (AppSettings.currentTheme() is ThemeKind) View.VISIBLE else View.GONE
	}

	companion object {
		/** Request code whose successful result reloads the user's themes */
		private const val REQUEST_CODE_THEME_EDITOR = 2
	}
}
