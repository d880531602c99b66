/*
 * Lists the user's pre-registration codes as rows and hands the tapped row's element to itemClick.
 * onBindViewHolder fills each row from one MyCodeElement. SameCode lets submitted lists be diffed
 * by code, so a code whose alias or date changed is redrawn in place instead of being removed and
 * inserted.
 */
package app.mycodes.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.date.DateUtils
import es.mellania.widget.R
import es.mellania.widget.domain.model.MyCodeElement
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The user's pre-registration codes: each by its alias (or its code when it has none), its receiver
 * and address, and the day it was sent. A tap hands the code's element to itemClick.
 */
class HistoricalAdapter(private val itemClick: (MyCodeElement) -> Unit) :
    ListAdapter<MyCodeElement, HistoricalAdapter.CodeViewHolder>(SameCode) {

    class CodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_code_title)
        val receiver: TextView = view.findViewById(R.id.tv_code_receiver)
        val date: TextView = view.findViewById(R.id.tv_code_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_code, parent, false))

    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // An empty alias falls back to the code, so the title is never blank just because no alias
        // was set.
        holder.title.text = item.alias.ifEmpty { item.code }
        holder.receiver.text = context.getString(R.string.code_receiver, item.receiver, item.address)
        // A date that fails to parse, or parses to null, gives null here, and the row then shows
        // an empty date instead of failing.
        val sent = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.date)?.time }.getOrNull()
        holder.date.text = when {
            sent == null -> ""
            // The offset 0 check runs before the -1 check; any other day falls through to the
            // dd/MM/yyyy form.
            DateUtils.isSameDayOffset(sent, 0) -> context.getString(R.string.today)
            DateUtils.isSameDayOffset(sent, -1) -> context.getString(R.string.yesterday)
            else -> DateUtils.formatDate(sent, "dd/MM/yyyy")
        }
        holder.itemView.setOnClickListener { itemClick(item) }
    }

    private object SameCode : DiffUtil.ItemCallback<MyCodeElement>() {
        /**
         * Two elements are the same row when their codes match; the content check below compares
         * every field.
         */
        override fun areItemsTheSame(oldItem: MyCodeElement, newItem: MyCodeElement) = oldItem.code == newItem.code
        override fun areContentsTheSame(oldItem: MyCodeElement, newItem: MyCodeElement) = oldItem == newItem
    }
}
