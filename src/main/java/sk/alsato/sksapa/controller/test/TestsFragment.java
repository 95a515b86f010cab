/*
 * Lists tests from an activity-scoped TestViewModel, refreshes them on a pull-down, and opens a
 * test's detail screen when an item is submitted. The order of calls matters. onCreateView stores
 * the binding, and onViewCreated then obtains the view model, binds it, and calls setupUi, which
 * creates the adapter and starts observing the model's question data. Only after that does it
 * either show the data already cached in the model or ask the model to restart loading. A result
 * listener set on the model shows error dialogs until onDestroyView removes it.
 */
package sk.alsato.sksapa.controller.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.tests.ui.TestListAdapter;
import testlist.TestsFragmentDirections;

import app.databinding.TestsListBindingBase;

import app.events.EventSink;

import app.media.FileEntry;
import app.media.FileEntryList;

import app.net.ServiceResult;

import callback.ResultCallback;

import app.dialogs.ErrorDialog;

import app.search.SearchFragment;

import app.viewmodel.TestViewModel;

import sk.alsato.sksapa.R;

public final class TestsFragment extends SearchFragment {
    /**
     * Assigned in onCreateView. Every later read checks for null and throws an
     * uninitialized-property exception if the field is read before assignment.
     */
    private TestsListBindingBase binding;
    /**
     * Assigned in onViewCreated from an activity-scoped provider, so loaded data outlives this
     * fragment's view.
     */
    private TestViewModel viewModel;
    /**
     * Created in setupUi, and must exist before updateAdapter or the cached-data branch of
     * onViewCreated writes to it.
     */
    private TestListAdapter adapter;

    /**
     * Called for each value the observer receives. A null value becomes an empty FileEntryList, so
     * the list is cleared rather than left showing old entries.
     */
    private static void updateAdapter(@NonNull TestsFragment this$0, @Nullable FileEntryList data)
    {
        if (data != null) {
            TestListAdapter listAdapter = this$0.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            listAdapter.setItems(data);
        } else {
            TestListAdapter listAdapter = this$0.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            listAdapter.setItems(new FileEntryList());
        }
    }

    @Nullable
    public static final TestViewModel getViewModel(@NonNull  TestsFragment $this) {
        return $this.viewModel;
    }

    private void setupUi()
    {
        TestsListBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // A pull-down gesture goes to onRefresh, which restarts loading.
        currentBinding.refreshLayout.setOnRefreshListener(() -> this.onRefresh(this));
        // The adapter reports item events through this sink: handle, flush, and submit.
        this.adapter = new TestListAdapter(new EventSink() {

            @Override
            public void handle(Object item, int position) {
                handleEntry((FileEntry) item, position);
            }

            @Override
            public void flush() {
                // When the adapter calls flush, load runs only if getCanAddQuestion is true;
                // otherwise the call does nothing.
                TestViewModel model = TestsFragment.getViewModel(TestsFragment.this);
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                if (model.getCanAddQuestion()) {
                    model = TestsFragment.getViewModel(TestsFragment.this);
                    if (model == null)
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    model.load(TestsFragment.this.getActivity());
                }
            }

            @Override
            public void submit(Object item) {
                openItem((FileEntry) item);
            }

            public void handleEntry(FileEntry item, int position) {
                // Passes the item to the default handle implementation of EventSink, with no
                // fragment-specific behaviour.
                EventSink.EventSinkDefaults.handle(this, item, position);
            }

            public void openItem(@NonNull FileEntry item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Navigates to the detail screen, passing only the item's id.
                NavHostFragment.findNavController(TestsFragment.this).navigate(TestsFragmentDirections.Companion.actionToTestDetail(item.getId()));
            }
        });

        TestsListBindingBase listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView list = listBinding.testsList;
        // requireContext throws if the fragment is not attached, which cannot happen here, since
        // this runs from onViewCreated.
        list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        list = listBinding.testsList;
        TestListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        list.setAdapter(listAdapter);
        TestViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed, and a
        // recreated view registers a fresh observer without stacking old ones.
        model.getQuestionsData().observe(this.getViewLifecycleOwner(), (observer) -> updateAdapter(this, (FileEntryList)observer));
    }

    private static void onRefresh(@NonNull TestsFragment this$0)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TestsListBindingBase currentBinding = this$0.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The spinner is hidden at once, so the reload itself is not shown by the swipe indicator.
        currentBinding.refreshLayout.setRefreshing(false);
        TestViewModel model = this$0.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Restarts loading through the view model; new data reaches the list through the observer
        // set in setupUi.
        model.restart(this$0.getActivity());
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoping to the activity returns the same TestViewModel instance whenever this view is
        // recreated in the same activity, together with any data it already holds.
        this.viewModel = new ViewModelProvider(activity).get(TestViewModel.class);
        TestsListBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TestViewModel boundModel = this.viewModel;
        if (boundModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The binding gets the model before setupUi, so any bound expressions in the layout read
        // the same instance that the fragment uses.
        currentBinding.setViewModel(boundModel);
        // Needs binding and viewModel set, and creates the adapter that the cached-data branch
        // below writes to.
        this.setupUi();
        this.setNavigationVisible(false);
        TestViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Only error results are acted on. Any other result is ignored here. The listener stays
        // set until onDestroyView clears it.
        model.setListener(new ResultCallback() {
            public void onResult(@NonNull ServiceResult result, @Nullable Integer errorCode) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.isError()) {
                    ErrorDialog.ErrorDialogHelper helper = ErrorDialog.helper;
                    FragmentActivity hostActivity = TestsFragment.this.getActivity();
                    String message = TestsFragment.this.getString(R.string.ReadDataResult_Error2);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.ReadDataResult_Error2)");
                    helper.showErrorWithMessage(result, hostActivity, message, true, true, null, NavHostFragment.findNavController(TestsFragment.this));
                }

            }
        });
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Cached data is reused only if it exists and is non-empty. With five entries, they go
        // straight to the adapter and the method returns without restarting; with null or zero
        // entries, restart runs instead.
        if (model.getQuestionsData().getValue() != null) {
            TestViewModel current = this.viewModel;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            Object value = current.getQuestionsData().getValue();
            Intrinsics.checkNotNull(value);
            FileEntryList entries = (FileEntryList)value;
            if (entries.size() != 0) {
                TestListAdapter listAdapter = this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                current = this.viewModel;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                Object data = current.getQuestionsData().getValue();
                Intrinsics.checkNotNull(data);
                // Fills the list at once from the model's current value, without waiting for the
                // observer.
                listAdapter.setItems((FileEntryList)data);
                return;
            }
        }

        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Reached when there is no cached data or it is empty, so a load is started through the
        // view model.
        model.restart(this.getActivity());
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The generic binding is cast to TestsListBindingBase; the layout fragment_tests must
        // produce that binding class, or the cast fails.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_tests, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026ontainer, false\n        )");
        this.binding = (TestsListBindingBase)inflated;
        inflated = this.binding;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public void onDestroyView() {
        TestViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The listener is cleared before the base onDestroyView call, so results that arrive later
        // no longer reach this fragment.
        model.clearListener();
        super.onDestroyView();
    }
}
