/*
 * Shows the activities list from an activity-scoped ListViewModel in a RecyclerView, with
 * pull-to-refresh and paging. onCreateView inflates the binding, and onViewCreated relies on it:
 * it fetches the shared view model, wires the adapter and the LiveData observer, installs an error
 * listener, then either reuses cached items or starts a refresh. The adapter reports taps and
 * end-of-list through an EventSink, which opens the item detail or asks for the next page.
 * onDestroyView clears the listener, because the view model outlives this view.
 */
package sk.alsato.sksapa.controller.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ListBinding;
import app.dialogs.AppPreferences;
import app.dialogs.ErrorDialog;
import app.events.EventSink;
import app.net.ServiceResult;
import app.search.SearchFragment;
import app.viewmodel.ListViewModel;

import model.Item;
import model.ItemList;

import sk.alsato.sksapa.R;

import app.helper.ActionBarHelper;
import callback.ResultCallback;

import activities.ActivitiesAdapter;
import activities.ActivityNavigation;

public final class ActivitiesFragment extends SearchFragment {
    /**
     * Taken from the activity's ViewModelProvider, so the list outlives this view and is the same
     * instance the calendar screen resets before navigating here.
     */
    private ListViewModel viewModel;
    private ActivitiesAdapter adapter;
    private ListBinding binding;

    private final void setupRecyclerView() {
        // The spinner is stopped at once rather than when the reload finishes; the reload itself
        // is left to the view model.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            viewModel.refresh(getActivity());
        });
        adapter = new ActivitiesAdapter(new EventSink() {
            @Override
            public void handle(Object item, int action) {
                handleItem((Item) item, action);
            }

            @Override
            public void flush() {
                // flush is the adapter's request for more rows; the guard skips the page request
                // when the view model reports nothing more to load.
                if (viewModel.canLoadMore()) {
                    viewModel.loadMore(requireActivity());
                }
            }

            @Override
            public void submit(Object item) {
                openItem((Item) item);
            }

            public void openItem(Item item) {
                // The detail destination gets the item's row id together with the type id from the
                // saved calendar search.
                NavHostFragment.findNavController(ActivitiesFragment.this)
                        .navigate(ActivityNavigation.Companion.toItemDetail(
                                item.getRowId(),
                                AppPreferences.INSTANCE.getCalendarSearch().getTypeId()));
            }

            public void handleItem(Item item, int action) {
                EventSink.EventSinkDefaults.handle(this, item, action);
            }
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listView.setAdapter(adapter);
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view registers a fresh one instead of stacking observers.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::updateAdapter);
    }

    private void updateAdapter(ItemList items) {
        // A null list is shown as an empty ItemList, so the adapter never receives null.
        if (items != null) {
            adapter.setItems(items);
        } else {
            adapter.setItems(new ItemList());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        binding.setViewModel(viewModel);
        setupRecyclerView();
        ActionBarHelper.INSTANCE.setTitle(R.string.Activities_Title, requireActivity());
        binding.emptyIndicator.setTitle(getString(R.string.Activities_Norecord));
        setNavigationVisible(false);
        viewModel.setListener(new ResultCallback() {
            @Override
            public void onResult(ServiceResult result, Integer requestId) {
                // Only errors are acted on here; successful data reaches the screen through the
                // items LiveData observed in setupRecyclerView.
                if (result.isError()) {
                    ErrorDialog.helper.showErrorWithMessage(
                            result,
                            getActivity(),
                            getString(R.string.ReadDataResult_Error2),
                            true,
                            true,
                            null,
                            NavHostFragment.findNavController(ActivitiesFragment.this));

                }
            }
        });

        // Items already held by the shared view model are shown without a new request; only a null
        // or empty list triggers refresh.
        if (viewModel.getItems().getValue() != null && viewModel.getItems().getValue().size() != 0) {
            adapter.setItems(viewModel.getItems().getValue());
        } else {
            viewModel.refresh(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activities, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Must run before the view is gone, since the listener's error dialog uses this fragment's
        // navigation controller.
        viewModel.clearListener();
        super.onDestroyView();
    }
}
