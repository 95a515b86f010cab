/*
 * Binds a Job2 that has a config list into a horizontal pager. Each bind creates a new
 * JobPagerAdapter over the config, attaches it to the pager, links the page indicator to the pager
 * with the list size, and shows the indicator only when there is more than one page. A Job2 with
 * no config, or any other model, leaves the pager as it was.
 */
package app.person.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.adapter.JobPagerAdapter;
import app.model.Job2;
import app.model.JobList;
import model.base.ModelList;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.EnhancedWrapContentViewPager;
import sk.alsato.sksapa.view.ViewPageIndicator;

import app.adapter.BaseViewHolder;

public final class PagerCellHolder extends BaseViewHolder {
    private final ViewPageIndicator indicator;
    private final EnhancedWrapContentViewPager pager;

    @Override
    public void bind(ObservableModel item) {
        // The null check on getConfig() protects the adapter creation and the size() calls below.
        if (item instanceof Job2 && ((Job2)item).getConfig() != null) {
            ViewPager viewPager = (ViewPager)this.pager;
            View view = this.itemView;
            Context context = view.getContext();
            JobList config = ((Job2)item).getConfig();
            JobPagerAdapter adapter = new JobPagerAdapter(context, config);
            // A new adapter on every bind replaces the pages of the previous item when the row is
            // recycled.
            viewPager.setAdapter(adapter);
            ViewPageIndicator indicatorView = this.indicator;
            EnhancedWrapContentViewPager pagerView = this.pager;
            ModelList list = ((Job2)item).getConfig();
            indicatorView.setupWithPager(pagerView, list.size(), true);
            indicatorView = this.indicator;
            list = ((Job2)item).getConfig();
            // Size 1 or 0 hides the indicator with GONE and size 3 shows it.
            indicatorView.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    public PagerCellHolder(View itemView) {
        super(itemView);
        this.pager = (EnhancedWrapContentViewPager) itemView.findViewById(R.id.reg_cell3_pager);
        this.indicator = (ViewPageIndicator) itemView.findViewById(R.id.reg_cell3_pager_indicator);
    }
}
