/*
 * A vertical LinearLayout holding one RecyclerView that fills it; setFaqs replaces that list's
 * adapter with a new FaqDetailAdapter built from the given faqs.
 */
package es.mellania.widget.faqs.presentation.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faqs.model.Faq

/** A topic's questions, each answer folded until its question is pressed. */
class FaqDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        orientation = VERTICAL
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setFaqs(faqs: List<Faq>) {
        // Each call builds fresh models, so every answer starts folded; only the entry at
        // lastIndex is marked last, and an empty list marks none.
        list.adapter = FaqDetailAdapter(faqs.mapIndexed { index, faq ->
            FaqDetailAdapterModel(faq.question, faq.answer, index == faqs.lastIndex)
        })
    }
}
