/*
 * Passes each seek bar progress change to the fragment's updateApproxMeasurement and ignores touch
 * start and stop.
 */
package app.zalvivia.measurements;

import android.widget.SeekBar;

import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;

public final class SimpleShptSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SimpleShptMeasurementsFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also updates the measurement.
        fragment.updateApproxMeasurement(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SimpleShptSeekBarListener(SimpleShptMeasurementsFragment fragment) {
        this.fragment = fragment;
    }
}
