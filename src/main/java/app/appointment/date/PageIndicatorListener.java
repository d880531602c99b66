/*
 * Keeps a page indicator in step with a ViewPager2 by passing each newly selected page index
 * straight to setSelection; the scroll callbacks keep their empty defaults.
 */
package app.appointment.date;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final PageIndicatorView pageIndicator;

    public PageIndicatorListener(PageIndicatorView pageIndicatorView) {
        this.pageIndicator = pageIndicatorView;
    }

    @Override
    public void onPageSelected(int i) {
        this.pageIndicator.setSelection(i);
    }
}
