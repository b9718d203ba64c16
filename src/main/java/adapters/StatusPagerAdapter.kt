package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import model.StatusItem

/**
 * The large preview's pages, one a status: the image, or a player view that only the page the
 * player is attached to (the active page) holds. Taps on a page go to [touchListener].
 */
class StatusPagerAdapter(
    val touchListener: View.OnTouchListener,
) : RecyclerView.Adapter<StatusPagerAdapter.PageHolder>() {
    @JvmField var items: List<StatusItem> = emptyList()

    /** The pages bound now. */
    @JvmField val pages = LinkedHashSet<PageHolder>()

    @JvmField var activePage: PageHolder? = null

    class PageHolder(
        val root: FrameLayout,
        val imageView: ImageView,
        val playerView: PlayerView,
    ) : RecyclerView.ViewHolder(root) {
        /** Takes the player off the page and, when [clearImage], its image too. */
        fun release(clearImage: Boolean) {
            playerView.player = null
            playerView.visibility = View.GONE
            if (clearImage) Glide.with(imageView).clear(imageView)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PageHolder {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val playerView = PlayerView(context).apply { useController = false }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.setOnTouchListener(touchListener)
        return PageHolder(root, imageView, playerView)
    }

    override fun onBindViewHolder(
        holder: PageHolder,
        position: Int,
    ) {
        pages.add(holder)
        holder.release(false)
        Glide.with(holder.imageView).load(items[position].file).into(holder.imageView)
    }

    override fun onViewRecycled(holder: PageHolder) {
        pages.remove(holder)
        if (holder == activePage) activePage = null
        holder.release(true)
    }

    /** Puts [player] on the page at [position] (when it shows a video) and takes it off the others; -1 detaches it from all. */
    fun attachPlayer(
        position: Int,
        player: ExoPlayer?,
    ) {
        activePage = null
        for (page in pages) {
            if (page.bindingAdapterPosition == position && position in items.indices && items[position].isVideo) {
                page.playerView.player = player
                page.playerView.visibility = View.VISIBLE
                activePage = page
            } else {
                page.release(false)
            }
        }
    }
}
