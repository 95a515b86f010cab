package sk.alsato.sksapa.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.codelist.CodeListType
import app.databinding.ResultsListBinding
import app.viewmodel.CodeListViewModel
import sk.alsato.sksapa.R

/**
 * Výber z číselníka v dialógu (rovnaký zoznam ako SelectDataActivity); vybranú položku dostane onSelected.
 */
class CodeListDialog : DialogFragment() {
    var onSelected: ((Long, String?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ResultsListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_code_list_dialog, container, false)
        val viewModel = ViewModelProvider(this).get(CodeListViewModel::class.java)
        binding.setVariable(208, viewModel)
        binding.clearButton.setOnClickListener { dismiss() }
        SelectDataActivity.showCodeList(this, requireActivity(), viewModel, binding.resultsList, requireArguments()) { id, name ->
            onSelected?.invoke(id, name)
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(title: String, type: CodeListType) = CodeListDialog().apply {
            arguments = Bundle().apply { putString("title", title); putSerializable("codeListType", type) }
        }
    }
}
