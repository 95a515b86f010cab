package sk.alsato.sksapa.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CodeListAdapter
import app.codelist.CodeListType
import app.databinding.ListScreenBinding
import app.dialogs.ErrorDialog
import app.education.EducationItem
import app.education.EducationItemList
import app.events.EventSink
import app.net.ServiceResult
import app.viewmodel.CodeListViewModel
import callback.ResultCallback
import sk.alsato.sksapa.R

/**
 * Výber hodnoty z číselníka. Extra: title, codeListType, nameAll (položka "všetky" s id 0).
 * Výsledok: RESULT_OK s extra codeId (long) a name.
 */
class SelectDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ListScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_data)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = intent.getStringExtra("title")
        val viewModel = ViewModelProvider(this).get(CodeListViewModel::class.java)
        binding.setListViewModel(viewModel)
        binding.actionButton.setOnClickListener { viewModel.searchText.set("") }
        showCodeList(this, this, viewModel, binding.recyclerView, intent.extras!!) { id, name ->
            setResult(RESULT_OK, Intent().putExtra("codeId", id).putExtra("name", name))
            finish()
        }
    }

    companion object {
        /** Naplní zoznam číselníka; vybraná položka ide do onPick. */
        fun showCodeList(owner: LifecycleOwner, activity: Activity, viewModel: CodeListViewModel, list: RecyclerView,
                         args: Bundle, onPick: (Long, String?) -> Unit) {
            val adapter = CodeListAdapter(object : EventSink {
                override fun handle(event: Any?, count: Int) {}
                override fun submit(event: Any?) = (event as EducationItem).let { onPick(it.id, it.name) }
                override fun flush() = viewModel.loadNextPage()
            })
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
            viewModel.title.set(args.getString("title"))
            viewModel.codeListType = args.getSerializable("codeListType") as CodeListType
            viewModel.searchQuery.set(args.getString("nameAll"))
            viewModel.setListener(object : ResultCallback {
                override fun onResult(result: ServiceResult, code: Int?) {
                    ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, false, false)
                }
            })
            viewModel.codeListData.observe(owner) { adapter.setSourceItems(it as EducationItemList) }
            viewModel.searchEnabled.set(true)
            viewModel.reload()
        }
    }
}
