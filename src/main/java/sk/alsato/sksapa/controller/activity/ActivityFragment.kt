/*
 * Shows the detail screen for one activity record, loaded by a view model built from the "Id"
 * argument. onCreateView inflates the data-bound layout first. onViewCreated then creates the view
 * model, attaches an error listener, wires the views and starts the load. Each change of the
 * observable activity data re-renders the text rows and hides empty ones, and tapping the
 * underlined link row opens the codec value as a URI. onDestroyView detaches the listener and the
 * callback, so the view model keeps no reference to the destroyed view.
 */
package sk.alsato.sksapa.controller.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.helper.ActionBarHelper
import callback.ResultCallback
import app.databinding.DetailBinding
import app.dialogs.ErrorDialog
import app.dialogs.TextUtils2
import app.net.ServiceResult
import app.search.SearchFragment
import app.util.DateUtils
import app.viewmodel.ActivityViewModel
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R

class ActivityFragment : SearchFragment () {

    /**
     * Set in onCreateView; onViewCreated, setupViews and updateDetails all need it assigned first.
     */
    private lateinit var binding: DetailBinding
    private lateinit var viewModel: ActivityViewModel
    /**
     * Kept so onDestroyView can remove the exact callback that setupViews registered.
     */
    private var activityCallback: Observable.OnPropertyChangedCallback? = null

    companion object

    private fun onViewModelChanged(fragment: ActivityFragment)
    {
        fragment.updateDetails()
    }

    private fun updateDetails(){
        // Builds "created - updated" with both dates in d.M.yyyy form, for example "3.4.2021 -
        // 5.4.2021".
        binding.detail2.titleView.text = "${DateUtils.format(viewModel.getActivityData().get()?.getCreatedAt(), "d.M.yyyy", "")} - ${DateUtils.format(viewModel.getActivityData().get()?.getUpdatedAt(), "d.M.yyyy", "")}"
        binding.detail1.titleView.text = "${TextUtils2.instance.nullToEmpty(viewModel.getActivityData().get()?.getSummary())}, ${TextUtils2.instance.nullToEmpty(viewModel.getActivityData().get()?.getAuthor())}"
        // The two-argument fromHtml and FROM_HTML_MODE_COMPACT exist only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.detail3.titleView.text = Html.fromHtml(TextUtils2.instance.nullToEmpty(viewModel.getActivityData().get()?.getDetails()?.getEncoding()), Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.detail3.titleView.text = Html.fromHtml(TextUtils2.instance.nullToEmpty(viewModel.getActivityData().get()?.getDetails()?.getEncoding()))
        }
        // The link row shows only for a non-empty codec, and openLink uses that same value as the
        // URI.
        binding.sumbmit.container.visibility = if (viewModel.getActivityData().get()?.getDetails()?.getCodec().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail3.container.visibility = if (viewModel.getActivityData().get()?.getDetails()?.getEncoding().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail4.container.visibility = if (viewModel.getActivityData().get()?.getTitle2().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail5.container.visibility = if (viewModel.getActivityData().get()?.getSubtitle().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail6.container.visibility = if (viewModel.getActivityData().get()?.getTag().isNullOrEmpty()) View.GONE else View.VISIBLE
        // The date row hides only when both dates are null; one present date keeps it visible.
        binding.detail2.container.visibility = if (viewModel.getActivityData().get()?.getUpdatedAt() == null && viewModel.getActivityData().get()?.getCreatedAt() == null) View.GONE else View.VISIBLE
        binding.detail1.container.visibility = if (viewModel.getActivityData().get()?.getSummary().isNullOrEmpty() && viewModel.getActivityData().get()?.getAuthor().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupViews()
    {
        // Any property change re-renders the whole detail, and also stores the callback for later
        // removal.
        viewModel.getActivityData().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int)
            {
                onViewModelChanged(this@ActivityFragment)
            }
        }.also { activityCallback = it })

        binding.detail3.separator.visibility = View.GONE

        binding.sumbmit.valueView.setOnClickListener { view -> openLink(this, view) }

        binding.sumbmit.divider?.visibility = View.GONE
        // The bitwise or adds underlining while keeping the view's other paint flags.
        binding.sumbmit.valueView.setPaintFlags(binding.sumbmit.valueView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
    }

    private fun openLink(fragment: ActivityFragment, view: View){
        // Any exception from startActivity, such as when no app handles the URI, is caught and
        // ignored, so the tap then does nothing.
        if(fragment.viewModel.getActivityData().get()?.getDetails()?.getCodec() != null){
            try{
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.viewModel.getActivityData().get()?.getDetails()?.getCodec())))
            }
            catch (ex: Exception){
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments must hold Long values; a missing or differently typed value makes the
        // cast throw.
        val id = arguments?.get("Id") as Long
        val type = arguments?.get("TypeId") as Long
        ActionBarHelper.setTitle(R.string.Activity_Title, requireActivity())
        // Scoped to this fragment, the provider returns the same view model across configuration
        // changes, and the factory passes it the id.
        viewModel = ViewModelProvider(this, ActivityViewModel.Factory(BasicApp.getInstance(), id)).get(ActivityViewModel::class.java)
        viewModel.setListener(object : ResultCallback {
            override fun onResult(result: ServiceResult, data: Int?) {
                // Only errors get handling here; successful data reaches the screen through the
                // property callback.
                if (result.isError) {
                    ErrorDialog.helper.showErrorWithMessage(
                        result,
                        getActivity(),
                        getString(R.string.ReadDataResult_Error2),
                        true,
                        false,
                        R.string.Activity_NotExist,
                        NavHostFragment.findNavController(this@ActivityFragment)
                    )
                }
            }
        })
        binding.setViewModel(viewModel)

        // setupViews registers the data callback before load runs, so the first loaded result
        // already triggers updateDetails.
        setupViews()
        setNavigationVisible(false)
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Both are detached before super so the view model no longer calls into this fragment or
        // its binding.
        viewModel.clearListener()
        activityCallback?.let { viewModel.getActivityData().removeOnPropertyChangedCallback(it) }
        activityCallback = null
        super.onDestroyView()
    }
}
