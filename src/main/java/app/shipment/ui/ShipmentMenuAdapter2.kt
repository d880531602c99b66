/*
 * Binds a list of optional menu sections to large card views in a RecyclerView. onCreateViewHolder
 * inflates one card layout per holder. onBindViewHolder fills that card's icon, title, description
 * and click listener from the section at its position, reaching each child through the holder's
 * lazy view cache. Because holders are recycled, every bind writes every field, either clearing
 * them for a null entry or setting them and resetting the bottom margin.
 */
package app.shipment.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.optionsection.OptionSection
import app.ui.helpers.inflateLayout
import es.mellania.widget.R
import java.util.HashMap

class ShipmentMenuAdapter2(
        var shipmentMenuList: List<OptionSection?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return shipmentMenuList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder, whatever the view
        // type.
        val menuHolder = holder as MenuViewHolder

        // A null entry clears the card's icon, texts and click action, then returns.
        val optionItem = shipmentMenuList.get(position) ?: run {
            (menuHolder.getCachedView(R.id.iv_card_icon) as ImageView?)!!.setImageDrawable(null)
            (menuHolder.getCachedView(R.id.tv_title) as TextView?)!!.setText(null as CharSequence?)
            (menuHolder.getCachedView(R.id.tv_description) as TextView?)!!.setText(null as CharSequence?)
            menuHolder.containerView.setOnClickListener(null)
            return
        }
        val itemView = menuHolder.containerView

        (menuHolder.getCachedView(R.id.iv_card_icon) as ImageView?)!!
                .setImageDrawable(optionItem.icon)

        (menuHolder.getCachedView(R.id.tv_title) as TextView?)!!
                .setText(optionItem.title)

        (menuHolder.getCachedView(R.id.tv_description) as TextView?)!!
                .setText(optionItem.description)

        // Setting the listener on every bind replaces the one left by the item this recycled
        // holder showed before.
        itemView!!.setOnClickListener(optionItem.listener)

        val lp: ViewGroup.MarginLayoutParams = (menuHolder.getCachedView(R.id.container)
                as ConstraintLayout).getLayoutParams() as ViewGroup.MarginLayoutParams

        // The last card gets a larger bottom margin so it clears the bottom menu
        if (position == this.getItemCount() - 1) {
            lp.bottomMargin = (menuHolder.getCachedView(R.id.container)
                    as ConstraintLayout).context.resources
                    .getDimension(R.dimen.margin_padding_size_bottom_menu)
                    .toInt()
        } else {
            lp.bottomMargin = (menuHolder.getCachedView(R.id.container)
                    as ConstraintLayout).context.resources
                    .getDimension(R.dimen.margin_padding_size_very_xxsmall)
                    .toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuViewHolder(inflateLayout(parent,
                "parent",
                R.layout.new_large_card_button_option,
                parent,
                false
        ))
    }

    inner class MenuViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

        var viewCache: HashMap<Int, View?>? = null

        // Caches findViewById lookups per view id
        fun getCachedView(viewId: Int): View? {
            viewCache = viewCache ?: HashMap()

            var view: View? = viewCache!!.get(viewId)

            // A cached null cannot be told apart from a miss, so a view id absent from the layout
            // is looked up again on every call.
            if (view == null) {
                if (this.containerView == null) {
                    return null
                }
                view = this.containerView!!.findViewById<View>(viewId)
                viewCache!!.put(viewId, view)
            }

            return view
        }
    }
}
