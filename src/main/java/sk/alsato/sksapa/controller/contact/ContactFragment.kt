/*
 * Shows up to two contact records, primary and secondary, from an activity-scoped PersonViewModel,
 * and shows or hides each row depending on which fields have content. onCreateView inflates the
 * binding, fetches the view model, registers readListener and calls setupListeners; onViewCreated
 * then either starts a refresh or fills the screen directly. Every later personData change reruns
 * populateContent, which rereads the current value rather than using what the observer passes in.
 * Read errors reach readListener and are shown as a dialog on the main thread. onDestroyView
 * undoes the listener and callback registrations made during creation.
 */
package sk.alsato.sksapa.controller.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.search.SearchFragment
import callback.ResultCallback
import app.databinding.ScheduleBinding
import app.dialogs.ErrorDialog
import app.net.ServiceResult
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R
import app.util.DateUtils
import app.viewmodel.PersonViewModel

class ContactFragment : SearchFragment() {

    /**
     * Set in onCreateView, so binding and viewModel must not be touched before that runs.
     */
    private lateinit var binding: ScheduleBinding
    private lateinit var viewModel: PersonViewModel
    /**
     * Assigned in setupListeners; onDestroyView removes it, so setupListeners must have run first.
     */
    private lateinit var onlineCallback: Observable.OnPropertyChangedCallback

    /**
     * Results are handed to the app's main-thread executor; if appState or mainThread is null, the
     * result is dropped. Only error results cause any action here.
     */
    private val readListener = object : ResultCallback {
        override fun onResult(result: ServiceResult, sqlNumber: Int?) {
            BasicApp.instance.appState?.mainThread?.let {
                it.execute {
                    if (result.isError) {
                        // Handle error
                        ErrorDialog.helper.showErrorWithMessage(
                            result,
                            activity,
                            getString(R.string.ReadDataResult_Error2),
                            true,
                            true,
                            null,
                            NavHostFragment.findNavController(this@ContactFragment)
                        )
                    }
                }
            }
        }
    }

    /**
     * The primary block drives container1 to container7 and the secondary block drives container8
     * to container13. Each block is hidden as a whole when its record is null.
     */
    private fun populateContent() {
        val job2 = viewModel.personData.value
        job2?.primary?.let { dataDto ->
            binding.container2.visibility = View.VISIBLE
            // The first name and a newline come first, followed by the other name and company
            // fields joined by DateUtils.join with "\n" as the separator.
            binding.bindingSection1.subtitleText.text =
                dataDto.getFirstName() + "\n" + DateUtils.join(
                    dataDto.getLastName(), dataDto.getCompany(), dataDto.getSalutation(), dataDto.getJobTitle(),
                    "\n"
                )
            binding.container1.visibility =
                if (binding.bindingSection1.subtitleText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.container3.visibility =
                if (dataDto.getEmail() == null || dataDto.getEmail()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section2.subtitleText.text = dataDto.getEmail()
            // The phone decides whether container7 is shown, but section5 displays the
            // buildDetails text rather than the phone itself.
            binding.container7.visibility =
                if (dataDto.getPhone() == null || dataDto.getPhone()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section5.subtitleText.text = dataDto.buildDetails(false, true, true, false)
            binding.container5.visibility =
                if (dataDto.getWebsite() == null || dataDto.getWebsite()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section3.subtitleText.text = dataDto.getWebsite()
            binding.container6.visibility = View.GONE

            // hours
            val days = getString(R.string.DayNames)
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // These five values, which may be null, are passed to setHours in this fixed order.
            val hours = listOf(
                dataDto.getPostcode(),
                dataDto.getCountry(),
                dataDto.getState(),
                dataDto.getDistrict(),
                dataDto.getDisplayName()
            )
            binding.hours1View.setHours(
                getString(R.string.Contact_Hours),
                days,
                hours.toTypedArray()
            )

            // All dividers are first made visible again, so a GONE left over from an earlier
            // populateContent call does not stick. After that, when container4 is not visible,
            // only the divider of the lowest visible section is hidden.
            binding.apply {
                binding.bindingSection1.divider.visibility = View.VISIBLE
                section2.divider.visibility = View.VISIBLE
                section5.divider.visibility = View.VISIBLE
                section3.divider.visibility = View.VISIBLE
                section4.divider.visibility = View.VISIBLE
                // hide the last divider
                if (container4.visibility != View.VISIBLE) {
                    // The checks run bottom-up. The first visible container wins, and section1's
                    // divider is the fallback.
                    if (container6.visibility == View.VISIBLE) section4.divider.visibility = View.GONE else if (container7.visibility == View.VISIBLE) section5.divider.visibility =
                        View.GONE else if (container3.visibility == View.VISIBLE) section2.divider.visibility =
                        View.GONE else if (container7.visibility == View.VISIBLE) section5.divider.visibility =
                        View.GONE else bindingSection1.divider.visibility = View.GONE
                }
            }

        } ?: run {
            // With no primary record, the whole first block disappears.
            binding.container2.visibility = View.GONE
        }

        //Section 2
        val job21 = viewModel.personData.value
        // This mirrors the primary block, but uses notes in place of website and the container8 to
        // container13 set.
        job21?.secondary?.let { dataDto ->
            binding.container9.visibility = View.VISIBLE
            binding.section6.subtitleText.text =
                dataDto.getFirstName() + "\n" + DateUtils.join(
                    dataDto.getLastName(), dataDto.getCompany(), dataDto.getSalutation(), dataDto.getJobTitle(),
                    "\n"
                )
            binding.container8.visibility =
                if (binding.section6.subtitleText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.container10.visibility =
                if (dataDto.getEmail() == null || dataDto.getEmail()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section7.subtitleText.text = dataDto.getEmail()
            binding.container13.visibility =
                if (dataDto.getPhone() == null || dataDto.getPhone()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section9.subtitleText.text = dataDto.buildDetails(false, true, true, false)
            binding.container12.visibility =
                if (dataDto.getNotes() == null || dataDto.getNotes()!!.isEmpty()) View.GONE else View.VISIBLE
            binding.section8.subtitleText.text = dataDto.getNotes()
            // hours
            val days = getString(R.string.DayNames)
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hours = listOf(
                dataDto.getPostcode(),
                dataDto.getCountry(),
                dataDto.getState(),
                dataDto.getDistrict(),
                dataDto.getDisplayName()
            )
            binding.hours2View.setHours(
                getString(R.string.Contact_Hours),
                days,
                hours.toTypedArray()
            )

            binding.apply {
                section6.divider.visibility = View.VISIBLE
                section9.divider.visibility = View.VISIBLE
                section7.divider.visibility = View.VISIBLE
                section8.divider.visibility = View.VISIBLE
                // hide the last divider
                if (container11.visibility == View.VISIBLE)
                    // This return leaves populateContent itself, not just apply. Nothing follows
                    // it, so the only effect is that every secondary divider stays visible.
                    return
                // Priority order is notes (container12), then container13, then email
                // (container10); if none of these is visible, section6's divider is hidden.
                if (container12.visibility == View.VISIBLE) section8.divider.visibility =
                    View.GONE else if (container13.visibility == View.VISIBLE) section9.divider.visibility =
                    View.GONE else if (container10.visibility == View.VISIBLE) section7.divider.visibility =
                    View.GONE else section6.divider.visibility =
                    View.GONE
            }
        } ?: run {
            // With no secondary record, container9 and everything inside it are hidden.
            binding.container9.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // Reload the data when the user swipes to refresh
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is stopped straight away; new data arrives later through the personData
            // observer.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh(activity)
        }
        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends with
        // onDestroyView.
        viewModel.personData.observe(viewLifecycleOwner) { _ ->
            populateContent()
        }
        onlineCallback = object : Observable.OnPropertyChangedCallback() {
            // This fires on any property change of onlineField, whatever propertyId is.
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                viewModel.openAuthScreen(activity)
            }
        }
        viewModel.onlineField.addOnPropertyChangedCallback(onlineCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationVisible(false)
        // When a refresh is needed, the screen is filled by the personData observer once data
        // arrives. Otherwise the online state is updated, the auth screen may be opened, and the
        // current data is drawn at once.
        if (viewModel.needsRefresh()) viewModel.refresh(activity) else {
            viewModel.refreshOnlineState()
            viewModel.openAuthScreen(activity)
            populateContent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get binding object
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contact,
            container,
            false
        )
        // Scoping the view model to the activity shares one PersonViewModel, and its single
        // callback slot, with other fragments in that activity.
        viewModel = ViewModelProvider(requireActivity()).get(PersonViewModel::class.java)
        // This replaces whatever listener the shared view model held before; onDestroyView clears
        // it only if it is still this one.
        viewModel.setCallback(readListener)
        // Bind ViewModel
        binding.setViewModel(viewModel)
        // Setup listeners
        setupListeners()
        // Set the title
        title = getString(R.string.Contact_Title)
        return binding.root
    }

    override fun onDestroyView() {
        // The next screen (the profile) may have set its own listener already.
        if (viewModel.listener === readListener) viewModel.clearListener()
        // Without this, the shared onlineField would keep calling into a fragment whose view has
        // been destroyed.
        viewModel.onlineField.removeOnPropertyChangedCallback(onlineCallback)
        super.onDestroyView()
    }
}
