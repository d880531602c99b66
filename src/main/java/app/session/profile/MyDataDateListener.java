/*
 * When a date is picked in the dialog, writes it as padded day/month/year text into the data
 * holder's date field and stores the raw year, month and day for later use.
 */
package app.session.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import es.mellania.widget.presentation.mydata.MyDataData;

import app.nav.ViewExtensions;

public final class MyDataDateListener implements DatePickerDialog.OnDateSetListener {
    public final MyDataData myData;

    public MyDataDateListener(MyDataData myData) {
        this.myData = myData;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Android months count from 0, so 1 is added for display: day 5 with monthOfYear 2 gives
        // "05/03/" followed by the year.
        this.myData.dateField.setText(ViewExtensions.padToTwoDigits(String.valueOf(dayOfMonth)) + "/" + ViewExtensions.padToTwoDigits(String.valueOf(monthOfYear + 1)) + "/" + year);
        MyDataData data = this.myData;
        data.selectedYear = year;
        // Kept zero-based as the picker reports it, unlike the displayed text.
        data.selectedMonth = monthOfYear;
        data.selectedDay = dayOfMonth;
    }
}
