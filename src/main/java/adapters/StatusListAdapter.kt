package adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.clusterdev.malayalamkeyboard.R
import model.StatusItem

/**
 * The status grid: a loading row (type 1) while loading, an empty row (type 3) when there is no
 * status, else one thumbnail (type 2) per status; a tap opens the large preview at its position.
 */
class StatusListAdapter(
    val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items = ArrayList<StatusItem>()

    @JvmField var isLoading = false

    class Holder(
        view: View,
    ) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = if (isLoading || items.isEmpty()) 1 else items.size

    override fun getItemViewType(position: Int): Int =
        when {
            isLoading -> TYPE_LOADING
            items.isEmpty() -> TYPE_EMPTY
            else -> TYPE_STATUS
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val view =
            when (viewType) {
                TYPE_LOADING ->
                    FrameLayout(context).apply {
                        addView(ProgressBar(context), FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
                    }
                TYPE_EMPTY ->
                    TextView(context).apply {
                        gravity = Gravity.CENTER
                        setText(R.string.whatsapp_status_empty)
                    }
                else -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.wh_status_list_item_height),
            )
        return Holder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) != TYPE_STATUS) return
        val imageView = holder.itemView as ImageView
        Glide.with(imageView).load(items[position].file).into(imageView)
        imageView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    companion object {
        const val TYPE_LOADING = 1
        const val TYPE_STATUS = 2
        const val TYPE_EMPTY = 3
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
