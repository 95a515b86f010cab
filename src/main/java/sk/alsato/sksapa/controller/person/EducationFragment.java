/*
 * Shows a person's education record as one flat RecyclerView list built in the data field: a
 * summary row, then a cycle header and one row per cycle (Measurement). An expanded cycle also has
 * credit rows, result rows and education records beneath it. Rows are told apart by their
 * timestamp value (2 summary, 3 cycle, 4 credits, 5 results, 6 records), and a cycle's pageSize is
 * 1 while expanded and 0 while collapsed. Person data from the shared CycleViewModel rebuilds the
 * whole list, and education data inserts detail rows under the selected cycle. After each change
 * the whole list is handed to EduAdapter, and service results return through a callback posted to
 * the main thread.
 */
package sk.alsato.sksapa.controller.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EducationListBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;

import app.model.Job2;
import app.model.LogEntry;
import app.model.Measurement;
import app.model.Reading;
import app.model.ReadingList;

import model.base.ObservableModel;

import app.education.EducationItem;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

import app.net.ServiceResult;

import app.codelist.CodeListType;

import app.search.AppExecutors;
import app.search.SearchFragment;

import app.dialogs.ErrorDialog;

import app.viewmodel.CycleViewModel;

import app.util.DateUtils;

import app.adapter.EduAdapter;

import app.events.EventSink;

import callback.ResultCallback;

// Displays a personal education history screen.
public final class EducationFragment extends SearchFragment {

    /**
     * Inflated in onCreateView, so onViewCreated and setupViews depend on onCreateView having run
     * first.
     */
    private EducationListBinding binding;
    private EduAdapter adapter;
    /**
     * Replaced by a new list in populateList; the expand and collapse methods then insert and
     * remove rows in place by index.
     */
    private ArrayList<ObservableModel> data;

    // Reference to a viewmodel
    private CycleViewModel viewModel;

    /**
     * Kept so onDestroyView can remove the same callback instance that setupViews added.
     */
    private Observable.OnPropertyChangedCallback onlineCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get the view model reference
        viewModel = new ViewModelProvider(requireActivity()).get(CycleViewModel.class);

        // Message shown when a request fails
        setQuery(getString(R.string.ReadDataResult_Error2));

        // Establish result listener
        viewModel.setCallback(resultListener);

        // Must follow the view model lookup, since the layout's binding expressions read from it.
        binding.setViewModel(viewModel);

        setupViews();

        // Stale data is fetched again; otherwise the cached data is kept and only the online state
        // is re-read before openAuthScreen runs.
        if (viewModel.needsRefresh()) {
            viewModel.refresh(getActivity());
        } else {
            viewModel.refreshOnlineState();
            viewModel.openAuthScreen(getActivity());
        }

        setNavigationVisible(true);
    }

    /**
     * A field initializer, so it is already set at construction, before onViewCreated registers it
     * with the view model.
     */
    private final ResultCallback resultListener = new ResultCallback() {

        private void onDialogDismiss(DialogInterface dialog, int which) {
        }

        // The result may arrive off the main thread, so delivery is posted to the app's
        // main-thread executor. If the app state or executor is null, the result is dropped
        // without a dialog.
        @Override
        public void onResult(ServiceResult result, Integer requestCode) {
            AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
            if (appState != null) {
                Executor executor = appState.getMainThread();
                if (executor != null) {
                    executor.execute( () -> deliverResult(requestCode, result) );
                }
            }
        }

        // The two send requests (2001, 2008) show either a success message or an error with the
        // fixed error text. Any other request shows nothing on success and, on error, uses the
        // current query text and enabled flag.
        private void deliverResult(Integer requestCode, ServiceResult result) {
            // requestCode is a boxed Integer, so it is null-checked before being unboxed for the
            // comparisons.
            if (requestCode != null && (requestCode == CodeTypeCertificate || requestCode == CodeTypeEducation)) {
                if (!result.isError()) {
                    new AlertDialog.Builder(getActivity())
                            .setNeutralButton("OK", (dialog, which) -> onDialogDismiss(dialog, which))
                            .setMessage(R.string.Education_SendCertificateSuccess)
                            .show();
                    return;
                }
                ErrorDialog.ErrorDialogHelper.showErrorWithMessageDefaults(ErrorDialog.helper, result, getActivity(),
                        getString(R.string.ReadDataResult_Error2), false, false, null, null, 112, null);
            } else {
                if (!result.isError()) {
                    return;
                }
                ErrorDialog.ErrorDialogHelper.showErrorWithMessageDefaults(ErrorDialog.helper, result, getActivity(),
                        getQuery(), getEnabled(), false, null, null, 112, null);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education, container, false);

        // Set custom screen title
        super.setTitle(getString(R.string.Education_Title));

        super.setPendingIndex(R.string.Menu_Education);

        return binding.getRoot();
    }

    /**
     * Only a successful SelectCode result that carries data is handled. A missing codeId extra
     * becomes 0, and the list is rebuilt for the newly chosen user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            if (requestCode == SelectCode) {
                viewModel.getUserId().set(data.getLongExtra("codeId", 0L));
                viewModel.getSubtitle().set(data.getStringExtra("name"));
                populateList();
            }
        }
        // Always called, so other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Detaches both listeners so the view model no longer calls into a view that has been
        // destroyed.
        viewModel.clearListener();
        viewModel.getOnlineField().removeOnPropertyChangedCallback(onlineCallback);
        super.onDestroyView();
    }

    private void setupViews() {
        final EducationFragment fragment = this;
        // Create adapter
        adapter = new EduAdapter(new EventSink() {
            @Override
            public void submit(Object item) {
                // A tap on a row goes through open to handleCycleSelection, which reacts only to
                // cycle rows.
                open((ObservableModel) item);
            }

            @Override
            public void handle(Object item, int code) {
                onItemAction((ObservableModel) item, code);
            }

            public void onItemAction(ObservableModel itemVal, int code) {
                // An action code takes effect only with the matching row type: 2001 with a
                // Reading, 2008 with an EducationItem. Other combinations are ignored.
                if ((code == CodeTypeCertificate) && (itemVal instanceof Reading)) {
                    showCertificateDialog((Reading) itemVal);
                } else if ((code == CodeTypeEducation) && (itemVal instanceof EducationItem)) {
                    showEducationDialog((EducationItem) itemVal);
                }
            }

            public void open(ObservableModel item) {
                handleCycleSelection(item);
            }

            @Override
            public void flush() {
            }
        });

        // Set the pull to refresh listener
        binding.listRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once; the list is updated later through the observers once
            // refresh delivers new data.
            fragment.binding.listRefresh.setRefreshing(false);
            fragment.viewModel.refresh(getActivity());
        });

        binding.buttonBox.cleanImage.setVisibility(View.GONE);

        // Setup list view
        binding.educationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.educationList.setAdapter(adapter);
        // Setup click listeners
        binding.headerContainer.setOnClickListener(view -> fragment.onAddButtonClick(view));
        // Establish list change listener
        viewModel.getPersonData().observe(getViewLifecycleOwner(), p -> fragment.onCycleUpdated(p));
        // Both observers use the view lifecycle, so they stop at onDestroyView. Person data
        // rebuilds the list, and education data expands the selected cycle.
        viewModel.getEducationData().observe(getViewLifecycleOwner(), p -> fragment.onCycleDataChanged(p));

        // Add online field change callback
        onlineCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to the online field, whatever the property id, triggers
                // openAuthScreen again.
                viewModel.openAuthScreen(getActivity());
            }
        };
        viewModel.getOnlineField().addOnPropertyChangedCallback(onlineCallback);
    }

    private void onAddButtonClick(View view) {
        openCodeSelector();
    }

    // Required for opening code number selector
    private static final int SelectCode = 1006;

    /**
     * The selector opens only while the single-item state is false; its result comes back in
     * onActivityResult under SelectCode.
     */
    private void openCodeSelector() {
        if (!viewModel.getSingleItemState().get()) {
            Intent intent = new Intent(getActivity(), SelectDataActivity.class);
            intent.putExtra("title", getString(R.string.Select_Numbers));
            intent.putExtra("codeListType", CodeListType.CodeListTypeNumber);
            startActivityForResult(intent, SelectCode);
        }
    }

    private void onCycleUpdated(Job2 p) {
        // Update the list
        populateList();
    }

    /**
     * The LiveData value is not used; addCycleItems takes its rows from the view model's selected
     * cycle and education data.
     */
    private void onCycleDataChanged(ReadingList p) {
        addCycleItems(viewModel.getSelectedCycle().get());
    }

    /**
     * Reacts only to cycle rows. A collapsed cycle first collapses whichever other cycle is
     * expanded, without refreshing the adapter, and then requests its own data. Its detail rows
     * arrive later through onCycleDataChanged. Tapping an expanded cycle collapses it and
     * refreshes the list. The loop keeps the last match, and the tapped item is never matched
     * because its pageSize is 0.
     */
    private void handleCycleSelection(ObservableModel item) {
        if ((item.getTimestamp() == 3) && (item instanceof Measurement)) {
            if (item.getPageSize() == 0) {
                Measurement del = null;
                for (ObservableModel mod : data) {
                    if ((mod.getPageSize() == 1) && (mod.getTimestamp() == 3) && (mod instanceof Measurement)) {
                        del = (Measurement) mod;
                    }
                }
                if (del != null)
                    removeFollowingItems(del, false);

                viewModel.requestCycle(requireActivity(), (Measurement) item);
            } else {
                removeFollowingItems((Measurement) item, true);
            }
        }
    }

    /**
     * Marks the cycle collapsed and deletes the rows directly after it: EducationItems with
     * timestamp 4, 5 or 6 (headers included) and any Reading. It stops at the first other row,
     * such as the next cycle. For [A, h4, 8 credits, h5, r, h6, rec, B] with A at 0, eleven
     * removals at position 1 leave [A, B]. An item that is not in the list only has its pageSize
     * reset.
     */
    private void removeFollowingItems(Measurement item, boolean updateList) {
        boolean removeNext = true;
        item.setPageSize(0);
        Integer index = indexOfItem(item);

        if (index != null) {
            // Removed items shift the following ones into the same position
            int position = index + 1;
            while (removeNext && (position > 0) && (position < data.size())) {
                ObservableModel innerItem = data.get(position);
                boolean del = innerItem instanceof EducationItem;
                boolean delReadings = del && ((((EducationItem) innerItem).getTimestamp() == 4) ||
                        (((EducationItem) innerItem).getTimestamp() == 5) || (((EducationItem) innerItem).getTimestamp() == 6));
                boolean deleteReading = innerItem instanceof Reading;

                if (delReadings || deleteReading) {
                    data.remove(innerItem);
                } else {
                    // Stop enumerating
                    removeNext = false;
                }
            }

            if (updateList) {
                adapter.setItems(data);
            }
        }
    }

    /**
     * Marks the cycle expanded and inserts its detail rows right after it, each ++index placing a
     * row after the previous one. For a cycle at 3, the credit header goes to 4, the eight credits
     * to 5 through 12, and the result header to 13. The result rows, the record header and the
     * readings follow.
     */
    private void addCycleItems(Measurement item) {
        item.setPageSize(1);
        int timestamp = 4;
        Integer index = indexOfItem(item);

        if (index != null) {
            // Kept so the list can scroll back to the cycle row after the insertions.
            int idx = index;
            // Create credit list
            String title = getString(R.string.Education_CycleCreditTitle);
            addHeader(title, null, timestamp, ++index, false, true);

            String[] educationList = new String[]{
                    getString(R.string.Education_Credits1),
                    getString(R.string.Education_Credits2),
                    getString(R.string.Education_Credits4),
                    getString(R.string.Education_Credits5),
                    getString(R.string.Education_Credits6),
                    getString(R.string.Education_Credits7),
                    getString(R.string.Education_Credits8),
                    getString(R.string.Education_Credits9)
            };

            // Parallel to educationList: value i belongs to label i. Null values show as 0, with
            // no fraction digits.
            String[] creditList = new String[]{
                    formatNumber(item.getLow(), 0),
                    formatNumber(item.getHigh(), 0),
                    formatNumber(item.getSpread(), 0),
                    formatNumber(item.getScale(), 0),
                    formatNumber(item.getOffset(), 0),
                    formatNumber(item.getNoise(), 0),
                    formatNumber(item.getGain(), 0),
                    formatNumber(item.getWeight(), 0),
            };

            for (int i = 0; i < educationList.length; i++) {
                EducationItem uiItem = new EducationItem();
                uiItem.setTitle(educationList[i]);
                uiItem.setValue(creditList[i]);
                uiItem.setTimestamp(timestamp);
                uiItem.setLoaded(false);
                uiItem.setRefreshing(true);

                data.add(++index, uiItem);
            }

            // Create cycle result list
            title = getString(R.string.Education_CycleResultTitle);
            timestamp = 5;
            addHeader(title, null, timestamp, ++index, false, true);

            String[] educationResultList = new String[]{
                    getString(R.string.Education_Result1)
            };

            String[] codeResultList = new String[]{
                    "0"
            };

            // The three result arrays stay parallel (title, code, value). The first row is always
            // Result1, with code "0" and the cycle's site.
            String[] resultList = new String[]{
                    item.getSite()
            };

            // With detail entries, the list is sorted newest first, and entry 0 from getDetail
            // then supplies a row with its serial and its date as d.M.yyyy.
            if ((item.getDetail() != null) && (item.getDetail().size() > 0)) {

                List<LogEntry> logList = item.getDetail();

                if (logList != null && logList.size() > 1)
                    Collections.sort(logList, new ResultComparator());

                LogEntry logItem = item.getDetail().get(0);

                educationResultList = ArraysKt.plus(educationResultList, getString(R.string.Education_Result2));
                codeResultList = ArraysKt.plus(codeResultList, String.valueOf(logItem.getSerial()));
                resultList = ArraysKt.plus(resultList, DateUtils.formatDate(logItem.getTimestamp2(), "d.M.yyyy", ""));

                // Level 8 or 10 adds one more row that shows the level number itself.
                if ((logItem.getLevel() == (int) logTypeCyclePass) || (logItem.getLevel() == (int) logTypeRecyclePass)) {
                    educationResultList = ArraysKt.plus(educationResultList, getString(R.string.Education_Result4));
                    codeResultList = ArraysKt.plus(codeResultList, String.valueOf(logItem.getSerial()));
                    resultList = ArraysKt.plus(resultList, String.valueOf(logItem.getLevel()));
                }
            }

            // Each result row carries its code and the cycle's stamp, which sendEducation later
            // reads back.
            for (int i = 0; i < educationResultList.length; i++) {
                EducationItem uiItem = new EducationItem();
                uiItem.setCode(codeResultList[i]);
                uiItem.setSource(item.getStamp());
                uiItem.setTitle(educationResultList[i]);
                uiItem.setValue(resultList[i]);
                uiItem.setTimestamp(timestamp);
                uiItem.setLoaded(false);
                uiItem.setRefreshing(true);

                data.add(++index, uiItem);
            }

            // Create education record list
            title = getString(R.string.Education_CycleEducationTitle);
            timestamp = 6;

            // The count falls back to 0 when no education data is loaded.
            String countText = getString(R.string.CountRecord) + " " + (viewModel.getEducationData().getValue() != null ? viewModel.getEducationData().getValue().size() : 0);
            addHeader(title, countText, timestamp, ++index, false, true);

            if ((viewModel.getEducationData().getValue() != null) && (viewModel.getEducationData().getValue().size() > 0)) {
                // Readings are inserted as they are, with only their loaded and refreshing flags
                // reset.
                for (Reading e : viewModel.getEducationData().getValue()) {
                    e.setLoaded(false);
                    e.setRefreshing(true);

                    data.add(++index, e);
                }
            }

            adapter.setItems(data);
            // Scroll to the loaded item
            RecyclerView.LayoutManager layoutManager = binding.educationList.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(idx);
            }
        }
    }

    /**
     * The request is sent only after the user confirms; No does nothing.
     */
    private void showCertificateDialog(Reading item) {
        final EducationFragment fragment = this;
        // Show dialog
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.Yes, (dialog, which) -> fragment.sendCertificate(item, dialog, which))
                .setNegativeButton(R.string.No, (dialog, which) -> fragment.onDialogCancel(dialog, which))
                .setMessage(R.string.Education_SendCertificateConfirm)
                .show();
    }

    private void onDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * Uses the same confirmation text as the certificate dialog.
     */
    private void showEducationDialog(EducationItem item) {
        final EducationFragment fragment = this;
        // Show dialog
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.Yes, (dialog, which) -> fragment.sendEducation(item, dialog, which))
                .setNegativeButton(R.string.No, (dialog, which) -> fragment.onDialogCancel(dialog, which))
                .setMessage(R.string.Education_SendCertificateConfirm)
                .show();
    }

    private void sendCertificate(Reading item, DialogInterface dialog, int which) {
        viewModel.requestByType(getActivity(), item.getLabel(), item.getSerial());
    }

    private void sendEducation(EducationItem item, DialogInterface dialog, int which) {
        // The item's number must hold a decimal integer, or parseInt throws. Source is the cycle, code the control result.
        viewModel.requestByPeriod(getActivity(), item.getDuration(), Integer.parseInt(item.getNumber()), Long.parseLong(item.getCode()));
    }

    /**
     * Null falls back to def. With zero fraction digits NumberFormat rounds half-even, so 1234.5
     * gives 1234. Grouping follows the default locale, for example "1,234" in English.
     */
    private String formatNumber(Double value, double def){
        double dVal = value != null ? value.doubleValue() : def;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        return nf.format(dVal);
    }

    /**
     * With no person data, a dialog is shown and both OK and cancel navigate up. Otherwise the
     * list is rebuilt, which drops any expanded details. The summary and cycle rows are added only
     * when a user id is set, and the adapter is updated even when the list stays empty.
     */
    private void populateList() {

        if (viewModel.getPersonData().getValue() == null) {
            // Show Not exist dialog
            final EducationFragment fragment = this;
            // Show dialog
            new AlertDialog.Builder(getActivity())
                    .setOnCancelListener(dialog -> fragment.onNotExistCancelled(dialog))
                    .setNeutralButton("OK", (dialog, which) -> fragment.onNotExistOk(dialog, which))
                    .setMessage(R.string.Education_NotExist)
                    .show();
        } else {

            data = new ArrayList<>();

            if (viewModel.getUserId().get() != null) {
                addSummaryItem();
                // Add a list of user cycles
                addCycleSection();
            }

            adapter.setItems(data);
        }
    }

    private void onNotExistCancelled(DialogInterface dialog) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void onNotExistOk(DialogInterface dialog, int which) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Adds nothing unless the person has at least one cycle. The header is appended first; the
     * cycles then follow, sorted newest review first and each reset to collapsed (pageSize 0) with
     * timestamp 3.
     */
    private void addCycleSection() {
        final int timestamp = 3;

        if ((viewModel.getPersonData().getValue() != null) && (viewModel.getPersonData().getValue().getMeasurements() != null) &&
                (viewModel.getPersonData().getValue().getMeasurements().size() > 0)) {
            // Section header with the cycle count
            String title = getString(R.string.Education_CycleTitle);
            String countText = getString(R.string.Education_CountCycle) + " " + viewModel.getPersonData().getValue().getMeasurements().size();
            addHeaderText(title, countText, timestamp, false, true);

            // Add cycle entries
            Job2 p = viewModel.getPersonData().getValue();

            Iterable<Measurement> items = p.getMeasurements();

            if (items != null) {
                List<Measurement> measList = p.getMeasurements();

                if (measList != null && measList.size() > 1)
                    Collections.sort(measList, new ReviewedAtComparator());

                for (Measurement item : items) {
                    item.setTimestamp(timestamp);
                    item.setLoaded(false);
                    item.setRefreshing(true);
                    item.setPageSize(0);

                    data.add(item);
                }
            }
        }
    }

    /**
     * Header-style rows use kind 1. An index of 0 or more inserts at that position and shifts
     * later rows; a negative index appends.
     */
    private void addItem(String title, String subtitle, float score, long timestamp, int index, boolean loaded, boolean refreshing) {
        EducationItem item = new EducationItem();

        item.setKind(1);
        item.setTitle(title);
        item.setSubtitle(subtitle);
        item.setScore(score);
        item.setTimestamp(timestamp);
        item.setLoaded(loaded);
        item.setRefreshing(refreshing);

        if (index >= 0)
            data.add(index, item);
        else
            data.add(item);
    }

    /**
     * Headers always have score 0 and are inserted at the given index.
     */
    private void addHeader(String title, String subtitle, long timestamp, int index, boolean loaded, boolean refreshing) {
        addItem(title, subtitle, 0, timestamp, index, loaded, refreshing);
    }

    /**
     * Always appends, by passing index -1.
     */
    private void addHeaderText(String title, String subtitle, long timestamp, boolean loaded, boolean refreshing) {
        addItem(title, subtitle, 0, timestamp, -1, loaded, refreshing);
    }

    /**
     * The four person fields are joined by DateUtils.combine, with null as the third argument;
     * each field is null when no person data is loaded.
     */
    private void addSummaryItem() {
        EducationItem item = new EducationItem();

        String status = viewModel.getPersonData().getValue() != null ? viewModel.getPersonData().getValue().getStatus() : null;
        String code = viewModel.getPersonData().getValue() != null ? viewModel.getPersonData().getValue().getCode() : null;
        String title = viewModel.getPersonData().getValue() != null ? viewModel.getPersonData().getValue().getTitle6() : null;
        String notes = viewModel.getPersonData().getValue() != null ? viewModel.getPersonData().getValue().getNotes() : null;

        item.setTitle(DateUtils.combine(status, code, null, title, notes));
        item.setTimestamp(2);
        item.setLoaded(false);
        item.setRefreshing(true);

        data.add(item);
    }

    /**
     * 8 and 10 are compared with a log entry's level after a cast to int.
     */
    private final long logTypeCyclePass = 8;
    private final long logTypeRecyclePass = 10;
    /**
     * Used both as EventSink action codes from the adapter and as request codes checked in
     * deliverResult.
     */
    private final int CodeTypeCertificate = 2001;
    private final int CodeTypeEducation = 2008;

    /**
     * Linear search by Objects.equals, so an equals override on the model decides what matches.
     * Returns the first match, or null when the item is absent.
     */
    private Integer indexOfItem(ObservableModel item) {
        // Find the item index
        int index = 0;
        for (ObservableModel itm : data) {
            if (Objects.equals(item, itm)) {
                return index;
            }
            index++;
        }

        return null;
    }

    // Orders cycles by review date, newest first
    static final class ReviewedAtComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Comparable<?> reviewed1 = ((Measurement) o1).getReviewedAt();
            Comparable<?> reviewed2 = ((Measurement) o2).getReviewedAt();
            // Arguments are swapped to sort descending. compareValues orders null before any
            // value, so reversed, cycles without a review date go last.
            return ComparisonsKt.compareValues(reviewed2, reviewed1);
        }

    }

    // Orders cycle results by date, newest first
    static final class ResultComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Comparable<?> timestamp1 = ((LogEntry) o1).getTimestamp2();
            Comparable<?> timestamp2 = ((LogEntry) o2).getTimestamp2();
            // Same descending order by timestamp2; entries with a null timestamp sort last.
            return ComparisonsKt.compareValues(timestamp2, timestamp1);
        }

    }

}
