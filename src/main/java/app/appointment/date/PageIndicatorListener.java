package app.appointment.date;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public final class PageIndicatorListener extends ViewPager2.e {
    public final PageIndicatorView pageIndicator;

    public PageIndicatorListener(PageIndicatorView pageIndicatorView) {
        this.pageIndicator = pageIndicatorView;
    }

    @Override
    public void c(int i) {
        this.pageIndicator.setSelection(i);
    }
}
