/*
 * Shows the person's data as one list of headers and rows, built from the Job2 that
 * PersonViewModel publishes. Row events come back from RegistrationAdapter as codes. Code 2002 on
 * the address, e-mail or phone header opens the matching new-item screen. Code 2003 on a row
 * passes the row's id to the view model, and any other code opens the edit screen. Results arrive
 * through the listener, are moved to the main thread and are handled by showResult.
 */
package sk.alsato.sksapa.controller.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RegistrationAdapter;
import app.databinding.RecyclerRefreshBinding;
import app.dialogs.ErrorDialog;
import app.education.EducationItem;
import app.events.EventSink;
import app.model.EventRecord;
import app.model.Job2;
import app.model.Meeting;
import app.model.Session;
import app.net.ServiceResult;
import app.person.view.PersonFragmentDirections;
import app.search.SearchFragment;
import app.util.DateUtils;
import app.viewmodel.PersonViewModel;
import callback.ResultCallback;
import model.base.ObservableModel;
import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

/**
 * Personal data (nav_person): the person's sections online from the server or offline from the
 * database; addresses, e-mails and phones can be added, edited and deleted.
 */
public final class PersonFragment extends SearchFragment {
    private RecyclerRefreshBinding binding;
    private PersonViewModel viewModel;
    private RegistrationAdapter adapter;
    /**
     * These are the three headers with an add button. They are kept so that onItemAction can tell
     * by reference which one was tapped, and showPerson replaces them on every update.
     */
    private EducationItem addressHeader;
    private EducationItem emailHeader;
    private EducationItem phoneHeader;
    // Cell type (RegistrationAdapter) the list scrolls to once; 0 = no scrolling.
    private long scrollCellType;
    // This fragment's listener in the shared PersonViewModel (ContactFragment uses it too).
    private ResultCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not the fragment, so the loaded data outlives this view and is
        // shared with the contact screen.
        viewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
        // Without arguments, or without that key, the value is 0, which means no scrolling.
        scrollCellType = getArguments() != null ? getArguments().getLong("scrollCellType") : 0L;
        // Delete and load results also arrive from a worker thread.
        viewModel.setListener(listener = new ResultCallback() {
            @Override
            public void onResult(ServiceResult result, Integer code) {
                // Running showResult on the main thread lets it show dialogs and start loads,
                // whichever thread delivered the result.
                BasicApp.instance.getAppState().getMainThread().execute(() -> showResult(result, code));
            }
        });
        binding.setViewModel(viewModel);
        adapter = new RegistrationAdapter(new EventSink() {
            @Override
            public void handle(Object event, int code) {
                onItemAction((ObservableModel) event, code);
            }

            @Override
            public void submit(Object event) {
            }

            @Override
            public void flush() {
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Stops the swipe spinner at once; refresh then does the loading.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            viewModel.refresh(getActivity());
        });
        viewModel.getPersonData().observe(getViewLifecycleOwner(), this::showPerson);
        // Loads afresh when needsRefresh says so. Otherwise the kept data is shown again, and only
        // the online state and the auth screen are handled.
        if (viewModel.needsRefresh()) {
            viewModel.refresh(getActivity());
        } else {
            viewModel.refreshOnlineState();
            viewModel.openAuthScreen(getActivity());
        }
        setNavigationVisible(false);
    }

    @Override
    public void onDestroyView() {
        // The next screen (the contacts) may have set its own listener already.
        if (viewModel.getListener() == listener) viewModel.clearListener();
        super.onDestroyView();
    }

    private void showResult(ServiceResult result, Integer code) {
        if (result.isError()) {
            ErrorDialog.helper.showError(result, getActivity(), R.string.ReadDataResult_Error2, false, false);
        } else if (code != null && code == 2003) {
            // After a delete the person is loaded again from the server.
            viewModel.loadOnline(getActivity());
        }
    }

    private void onItemAction(ObservableModel item, int code) {
        NavDirections directions = null;
        if (code == 2002) {
            // Headers are matched by reference, so only the three stored headers lead anywhere.
            // Any other header leaves directions null, and nothing is opened.
            directions = item == addressHeader ? PersonFragmentDirections.Companion.addressNew()
                    : item == emailHeader ? PersonFragmentDirections.Companion.emailNew()
                    : item == phoneHeader ? PersonFragmentDirections.Companion.phoneNew() : null;
        } else if (item instanceof Meeting) {
            long id = ((Meeting) item).getId();
            if (code == 2003) viewModel.loadByKey(getActivity(), id);
            else directions = PersonFragmentDirections.Companion.addressEdit(id);
        } else if (item instanceof EventRecord) {
            // For EventRecord rows, the value passed on as the id is getStartTime().
            long id = ((EventRecord) item).getStartTime();
            if (code == 2003) viewModel.loadByCode(getActivity(), id);
            else directions = PersonFragmentDirections.Companion.emailEdit(id);
        } else if (item instanceof Session) {
            long id = ((Session) item).getRowId();
            if (code == 2003) viewModel.loadByUid(getActivity(), id);
            else directions = PersonFragmentDirections.Companion.phoneEdit(id);
        }
        // Rows of other types and 2003 actions leave directions null, so navigation happens only
        // for adding and editing.
        if (directions != null) {
            NavHostFragment.findNavController(this).navigate(directions);
        }
    }

    private void showPerson(Job2 person) {
        List<ObservableModel> items = new ArrayList<>();
        // A null person gives an empty list, which clears the adapter.
        if (person != null) {
            // The top header joins the name parts with spaces and skips empty ones. For example,
            // status "A", an empty code, title6 "C" and notes "D" give "A C D".
            addHeader(items, DateUtils.combine(person.getStatus(), person.getCode(), null, person.getTitle6(), person.getNotes()), 1);
            if (person.getConfig() != null) items.add(person);
            // Kind 2 sections are always added, even when empty, so their add button stays
            // reachable; the returned headers replace the stored ones.
            addressHeader = addSection(items, R.string.Contact_Address, 2, person.getKind());
            emailHeader = addSection(items, R.string.Email, 2, person.getSummary());
            phoneHeader = addSection(items, R.string.Phone, 2, person.getFilter());
            addSection(items, R.string.Person_Memberships, 1, person.getPolicy());
            addSection(items, R.string.Person_Registrations, 1, person.getRules());
            addSection(items, R.string.Person_Workplaces, 1, person.getMeta());
            addSection(items, R.string.Person_Interruptions, 1, person.getSchedule());
            addSection(items, R.string.Person_Payments, 1, person.getInvoices());
            addSection(items, R.string.Person_Competences, 1, person.getPlan());
            addSection(items, R.string.Contact_Title, 1, person.getLines());
            addSection(items, R.string.Person_Sections, 1, person.getSettings());
        }
        adapter.setItems(items);
        // The loop runs only while scrollCellType is non-zero. Resetting it after the first match
        // ends the loop and keeps later list updates from scrolling again.
        for (int i = 0; scrollCellType != 0 && i < items.size(); i++) {
            if (adapter.getItemViewType(i) == scrollCellType) {
                binding.recyclerView.scrollToPosition(i);
                scrollCellType = 0;
            }
        }
    }

    private EducationItem addSection(List<ObservableModel> items, int titleId, int kind, List<? extends ObservableModel> list) {
        // An empty section without an add button is not shown.
        if (kind == 1 && (list == null || list.isEmpty())) return null;
        EducationItem header = addHeader(items, getString(titleId), kind);
        if (list != null) {
            for (ObservableModel item : list) {
                item.setRefreshing(true);
                items.add(item);
            }
        }
        // Returns null for a skipped section, which happens only for kind 1, and the caller does
        // not keep those headers.
        return header;
    }

    private EducationItem addHeader(List<ObservableModel> items, String title, int kind) {
        EducationItem header = new EducationItem();
        header.setTitle(title);
        header.setKind(kind);
        // The header (type 2) has the add button.
        header.setActive(kind == 2);
        items.add(header);
        return header;
    }
}
