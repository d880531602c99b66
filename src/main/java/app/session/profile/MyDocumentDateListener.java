/*
 * Writes a date chosen in a DatePickerDialog into a document data holder. The date goes into its
 * date field as formatted day/month/year text, and the picked year, month and day are also kept as
 * numbers.
 */
package app.session.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import es.mellania.widget.presentation.mydata.MyDocumentData;

import app.nav.ViewExtensions;

public final class MyDocumentDateListener implements DatePickerDialog.OnDateSetListener {
    public final MyDocumentData myDocumentData;

    public MyDocumentDateListener(MyDocumentData myDocumentData) {
        this.myDocumentData = myDocumentData;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so 1 is added before padding: day 7 with monthOfYear 11 shows
        // as "07/12/" plus the year.
        this.myDocumentData.dateField.setText(ViewExtensions.padToTwoDigits(String.valueOf(dayOfMonth)) + "/" + ViewExtensions.padToTwoDigits(String.valueOf(monthOfYear + 1)) + "/" + year);
        MyDocumentData documentData = this.myDocumentData;
        documentData.selectedYear = year;
        documentData.selectedMonth = monthOfYear;
        documentData.selectedDay = dayOfMonth;
    }
}
