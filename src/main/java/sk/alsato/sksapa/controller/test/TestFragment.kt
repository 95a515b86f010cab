/*
 * Shows the detail screen for one item. It reads a Long under "Id" from the fragment arguments,
 * builds a DetailViewModel for that id, binds it to the layout and starts loading. Load errors
 * come back through a ResultCallback and open an error dialog that is given the nav controller. An
 * observer on viewModel.item refills the detail rows on every change and hides rows that have no
 * data. onDestroyView removes both registrations, because the view model can outlive the view.
 */
package sk.alsato.sksapa.controller.test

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
import callback.ResultCallback
import app.databinding.OverviewBinding
import app.dialogs.ErrorDialog
import androidx.navigation.fragment.NavHostFragment
import app.net.ServiceResult
import app.search.SearchFragment
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R
import app.util.DateUtils
import app.viewmodel.DetailViewModel

class TestFragment : SearchFragment() {
    private lateinit var binding: OverviewBinding
    private lateinit var viewModel: DetailViewModel
    private var itemCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "Id" must be present as a Long: a missing or differently typed argument makes this cast
        // throw before the view model exists.
        val id = arguments?.get("Id") as Long
        viewModel = ViewModelProvider(this, DetailViewModel.Factory(BasicApp.instance, id)).get(
            DetailViewModel::class.java)
        viewModel.setListener( object : ResultCallback {
            override fun onResult(result: ServiceResult, integer: Int?) {
                // Only failures are handled here; successful data reaches the screen through the
                // item observer added in setupListeners.
                if (result.isError()) {
                    val msg = getString(R.string.ReadDataResult_Error2)
                    ErrorDialog.helper
                            .showErrorWithMessage(result,
                                    activity,
                                    msg,
                                    true,
                                    false,
                                    R.string.Activity_NotExist,
                                    NavHostFragment.findNavController(this@TestFragment))
                }
            }
        })

        binding.setViewModel(viewModel)
        // The item observer is registered before load() starts, so a change to the item made by
        // the load reaches updateViews.
        setupListeners()
        setNavigationVisible(false)
        viewModel.load()
    }

    override fun onDestroyView() {
        viewModel.clearListener()
        // The stored callback holds this fragment and its binding, so it is removed here to avoid
        // updating a destroyed view.
        itemCallback?.let { viewModel.item.removeOnPropertyChangedCallback(it) }
        itemCallback = null
        super.onDestroyView()
    }

    private fun updateViews() {
        val value = viewModel.item.get()

        // The fromHtml overload that takes flags exists only from API 24 (N); older devices use
        // the one-argument form.
        binding.detail3.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                            Html.fromHtml(value?.parent?.artworkUrlSmall ?: "", Html.FROM_HTML_MODE_COMPACT)
                                    else
                                            Html.fromHtml(value?.parent?.artworkUrlSmall ?: "")
        binding.detail2.titleView.text = (DateUtils.format(value?.createdDate, "d.M.yyyy", "") + " - "
                    + DateUtils.format(value?.modifiedDate, "d.M.yyyy", ""))

        // The link row shows only for a non-empty parent path, which is the same value the click
        // handler opens.
        binding.sumbmit.container.visibility = if (value?.parent?.path.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.detail3.container.visibility = if (value?.parent?.artworkUrlSmall.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail4.container.visibility = if (value?.source.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.detail5.container.visibility = if (value?.title4.isNullOrEmpty()) View.GONE else View.VISIBLE
        // This row hides only when both dates are null, so a single known date still shows, next
        // to the " - " separator.
        binding.detail2.container.visibility = if (value?.modifiedDate == null && value?.createdDate == null) View.GONE else View.VISIBLE
        binding.detail1.container.visibility = if (value?.checksum.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    private fun setupListeners() {
        viewModel.item.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                updateViews()
            }
        }.also { itemCallback = it })

        binding.sumbmit.valueView.setOnClickListener {
            // The null check lets an empty path through, but the row is already hidden in that
            // case by updateViews.
            if (viewModel.item.get()?.parent?.path != null) {
                // Uri.parse and startActivity can throw, for example when no installed app handles
                // the URI, and the catch keeps the screen open.
                try {
                    val addressUri = Uri.parse(viewModel.item.get()?.parent?.path)
                    val intent = Intent(Intent.ACTION_VIEW, addressUri)
                    startActivity(intent)
                } catch (e: Exception) {
                    // a link that cannot be opened is ignored
                }
            }
        }
        binding.sumbmit.divider?.visibility = View.GONE
        // OR-ing the flag keeps the existing paint flags and adds an underline, so the value reads
        // as a link.
        binding.sumbmit.valueView.paintFlags =  binding.sumbmit.valueView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    companion object
}
