package app.appointment.dialogs;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import app.appointment.date.DateUtils;

/**
 * Supplies the active fragment and the date helper for appointment dialogs.
 */
public final class AppointmentDialogNavigator extends BaseNavigator.ModalNavigator {
    /**
     * Shared DateUtils instance that supplies the cancel dialog's day and month.
     */
    public final DateUtils dateFormatter = DateUtils.INSTANCE;
}
