package cricket

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The banner's ball-by-ball row: one text per ball of the over (e.g. "4", "W"). */
class BallByBallAdapter(private val context: Context) : RecyclerView.Adapter<BallByBallAdapter.Holder>() {
    private var items: List<String> = emptyList()
    private var textColor: Int = 0xFF000000.toInt()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setTextColor(color: Int) {
        textColor = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
        holder.text.setTextColor(textColor)
    }

    override fun getItemCount() = items.size
}
