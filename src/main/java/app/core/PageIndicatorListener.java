/*
 * Draws one dot per ViewPager page in a LinearLayout and marks the dot of the selected page. The
 * pager's adapter must be set before construction, and the caller still has to register this
 * listener on the pager.
 */
package app.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvelio.callshow.R;

public class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    private final LinearLayout indicator;

    public PageIndicatorListener(Context context, ViewPager pager, LinearLayout indicator, int position) {
        this.indicator = indicator;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(4, 0, 4, 0);
            indicator.addView(dot);
        }
        onPageSelected(position);
    }

    @Override
    public void onPageSelected(int position) {
        // With two pages and position 1, dot 0 gets dot_other and dot 1 gets dot_current.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? R.drawable.dot_current : R.drawable.dot_other);
        }
    }
}
