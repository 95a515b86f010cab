/*
 * Calendar search form in which the user picks a calendar type, a from date and a to date, all
 * held in an activity-scoped SearchCalendarViewModel bound to the layout. Row taps reach
 * executeAction, which opens a date dialog, launches the code-list picker activity, or, for the
 * type row, saves the search and navigates to the activities or tests list. The picker's choice
 * returns through onActivityResult. updateClearButtons recomputes each date's clear icon after
 * every date change and whenever the type field changes, through a callback that onDestroyView
 * detaches.
 */
package sk.alsato.sksapa.controller.calendar;

import app.calendar.CalendarNavigation;
import app.calendar.CalendarSearchType;
import app.codelist.CodeListType;
import app.databinding.SearchFormBinding;
import app.viewmodel.SearchCalendarViewModel;
import app.viewmodel.TestViewModel;
import app.viewmodel.ListViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dialogs.DateSelectDialog;

import java.util.Date;

import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

import app.search.SearchFragment;

public final class CalendarFragment extends SearchFragment {
    private SearchFormBinding binding;
    private SearchCalendarViewModel viewModel;
    private Observable.OnPropertyChangedCallback typeCallback;

    /**
     * Wired to the clear icon in the to-date row, so it empties the to-date field and then hides
     * that icon.
     */
    private void onClearDateFrom(View view) {

        viewModel.getToDateField().set(null);
        updateClearButtons();

    }

    /**
     * Wired to the clear icon in the from-date row, so it empties the from-date field.
     */
    private void onClearDateTo(View view) {

        viewModel.getFromDateField().set(null);
        updateClearButtons();
    }

    /**
     * Shows each date's clear icon only while that date is set
     */
    private void updateClearButtons() {
        // Each lookup is scoped to its row layout because both rows contain the same icon id.
        if (viewModel.getFromDateField().get() != null) {
            binding.dateFromLayout.findViewById(R.id.view_button_box1_clean_img).setVisibility(View.VISIBLE);
        } else {
            binding.dateFromLayout.findViewById(R.id.view_button_box1_clean_img).setVisibility(View.GONE);
        }
        if (viewModel.getToDateField().get() != null) {
            binding.dateToLayout.findViewById(R.id.view_button_box1_clean_img).setVisibility(View.VISIBLE);
        } else {
            binding.dateToLayout.findViewById(R.id.view_button_box1_clean_img).setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // Hide separator line
        binding.dateToLayout.findViewById(R.id.view_button_box1_separator).setVisibility(View.GONE);

        // The fragment is the click listener for these rows; executeAction matches the action id
        // against each row's view id.
        binding.typeLayout.setOnClickListener(this);
        binding.dateFromLayout.setOnClickListener(this);
        binding.dateToLayout.setOnClickListener(this);
        binding.periodLayout.setOnClickListener(this);
        // The to-date row's icon calls onClearDateFrom, which clears the to-date field, and the
        // from-date row's icon calls onClearDateTo, which clears the from-date field, so each icon
        // clears its own row.
        binding.dateToLayout.findViewById(R.id.view_button_box1_clean_img).setOnClickListener(view -> {
            onClearDateFrom(view);
        });
        binding.dateFromLayout.findViewById(R.id.view_button_box1_clean_img).setOnClickListener(view -> {
            onClearDateTo(view);
        });

        // Sets the initial icon state from dates the activity-scoped view model may already hold
        // when the form is shown again.
        updateClearButtons();

        // Refresh the clear icons whenever the calendar type changes
        viewModel.getTypeField().addOnPropertyChangedCallback(typeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateClearButtons();
            }
        });
    }

    @Override
    public boolean executeAction(int actionId, Object arg, Integer data) {
        // Both date rows open the same dialog with the current value preselected, write the picked
        // date back and refresh the icons. Super is called afterwards for every action id, handled
        // or not.
        if (actionId == binding.dateFromLayout.getId()) {
            // The field value is cast to Date; when no date is set, null is passed as the
            // preselection.
            DateSelectDialog dialog = DateSelectDialog.Companion.newInstance(getString(R.string.SelectDate_DateFrom), (Date) viewModel.getFromDateField().get());

            dialog.setOnDateSelectedListener(new DateSelectDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date selectedDate) {
                    viewModel.getFromDateField().set(selectedDate);
                    updateClearButtons();
                }
            });
            dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            dialog.show(requireActivity().getSupportFragmentManager(), "DIALOG_FILTER");
        } else if (actionId == binding.dateToLayout.getId()) {
            DateSelectDialog dialog = DateSelectDialog.Companion.newInstance(getString(R.string.SelectDate_DateTo), (Date) viewModel.getToDateField().get());

            dialog.setOnDateSelectedListener(new DateSelectDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date selectedDate) {
                    viewModel.getToDateField().set(selectedDate);
                    updateClearButtons();
                }
            });
            dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            dialog.show(requireActivity().getSupportFragmentManager(), "DIALOG_FILTER");
        } else if (actionId == binding.periodLayout.getId()) {
            // The type picker is a separate activity, and request code 1003 links its result back
            // to onActivityResult.
            Intent i = new Intent(getActivity(), SelectDataActivity.class);
            i.putExtra("title", getString(R.string.Select_CalendarTypes));
            i.putExtra("codeListType", CodeListType.CodeListTypeCalendarType);
            startActivityForResult(i, 1003);
        } else if (actionId == binding.typeLayout.getId()) {
            openCalendarType();
        }
        return super.executeAction(actionId, arg, data);
    }

    private void openCalendarType() {
        // The search is saved even when the type matches neither branch below, in which case no
        // navigation happens.
        viewModel.saveSearchCalendar();
        // The type field holds a Long code id; a null type skips both branches.
        if (viewModel.getTypeField().get() != null && ((Long) viewModel.getTypeField().get()).longValue() == CalendarSearchType.SearchCalendarTypeActivity.getId()) {
            ViewModelProvider provider = new ViewModelProvider(requireActivity());
            ListViewModel viewModel = provider.get(ListViewModel.class);
            // The list screen reuses whatever items this activity-scoped model already holds and
            // loads only when they are null or empty, so the model is reset before navigating.
            viewModel.reset();
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(CalendarNavigation.Companion.toActivities());
        } else if (viewModel.getTypeField().get() != null && ((Long) viewModel.getTypeField().get()).longValue() == CalendarSearchType.SearchCalendarTypeAdTest.getId()) {
            ViewModelProvider provider = new ViewModelProvider(requireActivity());
            TestViewModel viewModel = provider.get(TestViewModel.class);
            // Same pattern as above for the tests list and its activity-scoped TestViewModel.
            viewModel.reset();
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(CalendarNavigation.Companion.toTests());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // Activity scope keeps the form values when the user leaves this screen and comes back.
        viewModel = provider.get(SearchCalendarViewModel.class);
        viewModel.checkDateChanged();
        binding.setViewModel(viewModel);
        setPendingIndex(R.string.Menu_Calendar);
        setupListeners();
        setNavigationVisible(true);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK and data, the picked code id and name are stored, and a missing codeId
        // extra yields 0. RESULT_OK without data clears both fields, and any other result code
        // leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1003) {
                viewModel.getTypeField().set(data.getLongExtra("codeId", 0));
                viewModel.getTypeNameField().set(data.getStringExtra("name"));

            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                viewModel.getTypeField().set(null);
                viewModel.getTypeNameField().set(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The callback sits on the activity-scoped field, which outlives this view. Removing it
        // stops updateClearButtons from reaching a destroyed binding, and nulling it prevents a
        // second removal.
        if (viewModel != null && typeCallback != null) {
            viewModel.getTypeField().removeOnPropertyChangedCallback(typeCallback);
            typeCallback = null;
        }
        super.onDestroyView();
    }

}
