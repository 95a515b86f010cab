/*
 * Lets the user pick one entry of a code list and returns it to the caller. The intent extras set
 * up CodeListViewModel, whose code-list data feeds a CodeListAdapter. A tapped entry ends the
 * activity, and reaching the end of the list asks for the next page.
 */
package sk.alsato.sksapa.controller

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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
        val adapter = CodeListAdapter(object : EventSink {
            // Other item events are ignored; only submit and flush act.
            override fun handle(event: Any?, count: Int) {}
            // Because of the cast, every submitted event must be an EducationItem.
            override fun submit(event: Any?) = (event as EducationItem).let {
                setResult(RESULT_OK, Intent().putExtra("codeId", it.id).putExtra("name", it.name))
                finish()
            }
            override fun flush() = viewModel.loadNextPage()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.title.set(intent.getStringExtra("title"))
        // The cast throws when the codeListType extra is missing or is not a CodeListType.
        viewModel.codeListType = intent.getSerializableExtra("codeListType") as CodeListType
        viewModel.searchQuery.set(intent.getStringExtra("nameAll"))
        // Every result sent to this listener is shown through ErrorDialog, whatever its code.
        viewModel.setListener(object : ResultCallback {
            override fun onResult(result: ServiceResult, code: Int?) {
                ErrorDialog.helper.showError(result, this@SelectDataActivity, R.string.ReadDataResult_Error2, false, false)
            }
        })
        viewModel.codeListData.observe(this) { adapter.setSourceItems(it as EducationItemList) }
        viewModel.searchEnabled.set(true)
        // The listener and the observer are set before this first load, so neither its data nor
        // its errors are missed.
        viewModel.reload()
    }
}
