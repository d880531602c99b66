package es.mellania.widget.presentation.branolor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.Toolbar

/** A card screen that sends the user to an office: its title, what to do there and the search. */
fun officeScreen(
    inflater: LayoutInflater,
    container: ViewGroup?,
    title: Int,
    message: Int,
    searchOffice: View.OnClickListener,
    back: () -> Unit,
): View = inflater.inflate(R.layout.fragment_brano_lor_office, container, false).apply {
    findViewById<Toolbar>(R.id.toolbar_office).setNavigationClickListener(SafeClickListener { back() })
    findViewById<TextView>(R.id.tv_office_title).setText(title)
    findViewById<TextView>(R.id.tv_office_message).setText(message)
    findViewById<View>(R.id.btn_office_search).setOnClickListener(searchOffice)
}
