/*
 * Shows a paged message list that can be filtered by category, backed by a MessagesViewModel
 * scoped to the activity. onCreateView inflates the layout; onViewCreated gets the view model,
 * registers an error callback, binds the view model to the layout and calls setupUi, which wires
 * the filter button, pull-to-refresh, the adapter and the LiveData observer. Tapping an item that
 * has HTML navigates to its detail screen, and the adapter's flush event loads another page when
 * the view model allows it. A category chosen in SelectDataActivity comes back through
 * onActivityResult, sets the filter and reloads. The callback registered in onViewCreated is
 * removed in onDestroyView.
 */
package sk.alsato.sksapa.controller.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchFragment;

import callback.ResultCallback;

import app.codelist.CodeListType;

import app.databinding.ListLayoutBinding;

import app.dialogs.ErrorDialog;

import app.events.EventSink;

import app.messages.model.MessageItem;
import app.messages.model.MessageList;

import app.net.ServiceResult;

import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

import app.messages.ui.MessageDirections;
import app.messages.ui.MessageListAdapter;

import app.viewmodel.MessagesViewModel;

public final class MessagesFragment extends SearchFragment {
    /**
     * Created in setupUi; submitMessages hands it each list the view model publishes.
     */
    private MessageListAdapter adapter;
    private ListLayoutBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's view and keeps
     * its state when the view is recreated.
     */
    private MessagesViewModel viewModel;

    private final void openCategoryPicker() {
        Intent intent = new Intent(getActivity(), SelectDataActivity.class);
        intent.putExtra("title", getString(R.string.Select_MessageCategories));
        intent.putExtra("codeListType", CodeListType.CodeListTypeMessageCategory);
        intent.putExtra("nameAll", getString(R.string.Search_CategoryAll));
        // Request code 1008 marks this picker's answer in onActivityResult; the extras give
        // SelectDataActivity its title, the code list to show and the label for the entry that
        // means all categories.
        startActivityForResult(intent, 1008);
    }

    private final void setupUi() {
        ListLayoutBinding listLayoutBinding = this.binding;
        listLayoutBinding.buttonBox.setOnClickListener(view -> onFilterClicked(this, view));
        ListLayoutBinding listLayoutBinding2 = this.binding;
        listLayoutBinding2.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
        // The adapter reports item events through this sink: flush asks for the next page and
        // submit opens a message.
        this.adapter = new MessageListAdapter(new EventSink() {
            @Override
            public void handle(Object item, int position) {
                EventSink.EventSinkDefaults.handle(this, item, position);
            }

            @Override
            public void flush() {
                // Only asks for another page when the view model says more can be loaded.
                if (viewModel.canLoadMore()) {
                    viewModel.loadMore(MessagesFragment.this.requireActivity());
                }
            }

            @Override
            public void submit(Object item) {
                String html = ((MessageItem) item).getHtml();
                // Items whose HTML is null or empty are not opened.
                if (html != null && html.length() != 0) {
                    // The HTML travels to the detail screen as the argument of the generated
                    // navigation action.
                    NavHostFragment.findNavController(MessagesFragment.this).navigate(MessageDirections.Companion.actionShowMessage(html));
                }
            }
        });
        ListLayoutBinding listLayoutBinding3 = this.binding;
        listLayoutBinding3.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ListLayoutBinding listLayoutBinding4 = this.binding;
        RecyclerView recyclerView = listLayoutBinding4.listView;
        MessageListAdapter messageListAdapter = this.adapter;
        recyclerView.setAdapter(messageListAdapter);
        MessagesViewModel messagesViewModel = this.viewModel;
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and a
        // recreated view does not add a second one.
        messagesViewModel.getMessages().observe(getViewLifecycleOwner(), messages -> submitMessages(this, (MessageList) messages));
    }

    private static final void onFilterClicked(MessagesFragment messagesFragment, View view) {
        messagesFragment.openCategoryPicker();
    }

    private static final void onRefresh(MessagesFragment messagesFragment) {
        ListLayoutBinding listLayoutBinding = messagesFragment.binding;
        // The swipe spinner is hidden at once, and the reload is then requested from the view
        // model.
        listLayoutBinding.refreshLayout.setRefreshing(false);
        MessagesViewModel messagesViewModel = messagesFragment.viewModel;
        messagesViewModel.refresh(messagesFragment.requireActivity());
    }

    private static final void submitMessages(MessagesFragment messagesFragment, MessageList messageList) {
        MessageListAdapter messageListAdapter = messagesFragment.adapter;
        // A null list is shown as an empty MessageList, which clears the screen.
        if (messageList != null) {
            messageListAdapter.setItems(messageList);
        } else {
            messageListAdapter.setItems(new MessageList());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ListLayoutBinding listLayoutBinding = this.binding;
        listLayoutBinding.separatorBinding.separator.setVisibility(View.GONE);
        // Scoping to the activity shares one view model instance with the activity's other
        // fragments.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        this.viewModel = (MessagesViewModel) provider.get(MessagesViewModel.class);
        MessagesViewModel messagesViewModel = this.viewModel;
        // This callback refers to this fragment. onDestroyView removes it again.
        messagesViewModel.setListener(new ResultCallback() {
            @Override
            public void onResult(ServiceResult serviceResult, Integer code) {
                // Only error results are handled here; successful results are ignored.
                if (serviceResult.isError()) {
                    ErrorDialog.ErrorDialogHelper errorDialogHelper = ErrorDialog.helper;
                    FragmentActivity hostActivity = MessagesFragment.this.getActivity();
                    String message = MessagesFragment.this.getString(R.string.ReadDataResult_Error2);
                    errorDialogHelper.showErrorWithMessage(serviceResult, hostActivity, message, true, true, null, NavHostFragment.findNavController(MessagesFragment.this));
                }
            }
        });
        ListLayoutBinding listLayoutBinding2 = this.binding;
        MessagesViewModel messagesViewModel2 = this.viewModel;
        listLayoutBinding2.setViewModel(messagesViewModel2);
        // setupUi reads viewModel and binding, so it has to run after both are assigned.
        setupUi();
        setNavigationVisible(true);
        MessagesViewModel messagesViewModel3 = this.viewModel;
        // Data is fetched here only when the view model reports it needs a refresh; otherwise the
        // observer shows what it already holds.
        if (messagesViewModel3.needsRefresh()) {
            MessagesViewModel messagesViewModel4 = this.viewModel;
            messagesViewModel4.refresh(requireActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result of the category picker started in openCategoryPicker
        if (resultCode == -1 && requestCode == 1008) {
            // Reached only for RESULT_OK, which is -1, from request 1008. With no result intent
            // the filter falls back to all categories with id 0; with one, a missing codeId also
            // reads as 0.
            if (intent != null) {
                long codeId = intent.getLongExtra("codeId", 0L);
                String name = intent.getStringExtra("name");
                MessagesViewModel messagesViewModel2 = this.viewModel;
                messagesViewModel2.setCategory(codeId, name);
            } else {
                MessagesViewModel messagesViewModel3 = this.viewModel;
                messagesViewModel3.setCategory(0L, getString(R.string.Search_CategoryAll));
            }
            MessagesViewModel messagesViewModel4 = this.viewModel;
            // Any accepted choice reloads the list for the new category.
            messagesViewModel4.refresh(getActivity());
        }
        // The superclass gets every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_messages, viewGroup, false);
        ListLayoutBinding listLayoutBinding = (ListLayoutBinding) inflated;
        this.binding = listLayoutBinding;
        View root = listLayoutBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clearing the callback stops the activity-scoped view model from holding this fragment
        // after its view is gone, since the view model outlives the view.
        MessagesViewModel messagesViewModel = this.viewModel;
        messagesViewModel.clearListener();
        super.onDestroyView();
    }
}
