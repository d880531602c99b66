/*
 * Binds each FaqDetailAdapterModel to an item_faq_detail row: the question and answer text first,
 * then the folded or open look through updateExpansion. A click on a row runs
 * FaqDetailOpenClickListener while the model is folded and FaqDetailCloseClickListener otherwise,
 * both given the holder and the model.
 */
package es.mellania.widget.faqs.presentation.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R

/** The questions of a topic; a question opens or folds its answer. */
class FaqDetailAdapter(private val items: List<FaqDetailAdapterModel>) :
    RecyclerView.Adapter<FaqDetailAdapter.FaqDetailViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FaqDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq_detail, parent, false))

    override fun onBindViewHolder(holder: FaqDetailViewHolder, position: Int) {
        val item = items[position]
        holder.question.text = item.question
        holder.answer.text = item.answer
        // The model's last flag goes in as the updating argument, so only the final row hides its
        // divider.
        holder.updateExpansion(item.closed, item.last)
        holder.itemView.setOnClickListener {
            // item.closed is read when the click happens, not at bind time, so the listener chosen
            // follows the model's current state.
            if (item.closed) FaqDetailOpenClickListener(holder, item)(it) else FaqDetailCloseClickListener(holder, item)(it)
        }
    }

    class FaqDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.tv_faq_question)
        val answer: TextView = view.findViewById(R.id.tv_faq_answer)
        private val arrow: ImageView = view.findViewById(R.id.iv_faq_arrow)
        private val divider: View = view.findViewById(R.id.divider_faq)

        /** Shows or folds the answer; the last question has no divider under it. */
        fun updateExpansion(closed: Boolean, updating: Boolean) {
            answer.isVisible = !closed
            arrow.setImageResource(if (closed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
            divider.isVisible = !updating
        }
    }
}
