/*
 * ViewPager adapter that shows one RegCard3 page per Job of the JobList. The static fill also
 * serves the registration card, so both screens show a job the same way. Each page's root view is
 * its own key: instantiateItem adds it to the container, isViewFromObject compares by identity,
 * and destroyItem removes it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.RegCard3Binding
import app.dialogs.AppPreferences
import app.model.Job
import app.model.JobList
import app.util.DateUtils
import sk.alsato.sksapa.R

/**
 * Pages of the person's registration numbers (pager_reg_card3): profession, registration, cycle and credits.
 */
class JobPagerAdapter(private val context: Context, private val items: JobList) : PagerAdapter() {
    override fun getCount() = items.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so the page is already in the container and only needs to be
        // returned as the key.
        val binding = RegCard3Binding.inflate(LayoutInflater.from(context), container, true)
        fill(binding, items[position])
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    companion object {
        /** Fills the page of one number (also on the registration card). */
        @JvmStatic
        fun fill(binding: RegCard3Binding, job: Job) {
            binding.setItem(job)
            binding.positionLabel.text = job.name
            // Only the first site entry is shown; with a null or empty site list the type label is
            // set to null.
            val registration = job.site?.firstOrNull()
            binding.dateLabel.text = DateUtils.formatDate(registration?.startDate, "d.M.yyyy", "")
            binding.typeLabel.text = registration?.notes
            // The current cycle is the one that started last.
            val cycle = job.assignee?.maxWithOrNull(compareBy { it.reviewedAt })
            // maxWithOrNull gives null for a missing or empty assignee list, and then both the
            // cycle and the credit labels are cleared. Otherwise the label reads reviewedAt, a
            // dash, then startedAt.
            binding.cycleLabel.text = if (cycle == null) null else
                DateUtils.formatDate(cycle.reviewedAt, "d.M.yyyy", "") + " - " + DateUtils.formatDate(cycle.startedAt, "d.M.yyyy", "")
            // toInt truncates scale, so 12.7 credits show as 12 after the CountCredit text.
            binding.creditLabel.text = if (cycle == null) null else AppPreferences.getString2(R.string.CountCredit) + " " + cycle.scale.toInt()
        }
    }
}
