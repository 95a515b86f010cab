/*
 * Edits one email entry of a person through a fragment-scoped IntEditViewModel bound to the
 * fragment_email layout. onCreateView inflates the binding first, then onViewCreated obtains the
 * view model, registers the result callback, wires the two rows and opens the record named by the
 * EmailId argument. Tapping the top row launches SelectDataActivity to pick an email type, and its
 * result is written into the view model's id and code. Tapping the bottom row submits the view
 * model; the outcome reaches the callback, which switches to the main thread and shows either an
 * error dialog or a success dialog that navigates back up.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.search.AppExecutors;
import app.search.SearchFragment;
import callback.ResultCallback;
import app.codelist.CodeListType;
import app.databinding.PersonFormBinding;
import app.dialogs.ErrorDialog;
import app.net.ServiceResult;
import app.viewmodel.IntEditViewModel;

import java.util.concurrent.Executor;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

/**
 * Controller pre edit emailovych adries v ramci osoby.
 * Pouziva svoj viewModel.
 */

public final class EmailFragment extends SearchFragment {
    private IntEditViewModel viewModel;  // viewModel pre editaciu
    /**
     * Receives the submit outcome; it is handed to the view model in onViewCreated and released in
     * onDestroyView.
     */
    private ResultCallback listener = new ResultCallback() {
        // Runs on the main thread: an error result goes to ErrorDialog together with the
        // navigation controller, otherwise a success message is shown whose OK button and cancel
        // both leave the screen.
        private static void postResult(ServiceResult result, EmailFragment fragment ) {
            if (result.isError()) {
                ErrorDialog.helper.showErrorWithMessage(result,
                        fragment.getActivity(), fragment.getString(R.string.ReadDataResult_Error2), false,
                        true, null,
                        NavHostFragment.findNavController(fragment));
            } else {
                new AlertDialog.Builder(fragment.getActivity()).setOnCancelListener((dlg) -> onDialogCancel(fragment, dlg)
                ).setNeutralButton("OK", (dlg, id)-> onDialogOk(fragment, dlg, id)
                ).setMessage(R.string.Person_SendChangeSuccess).show();
            }
        }

        // Both dialog handlers navigate up, so closing the success message by either path returns
        // to the previous screen.
        private static void onDialogCancel(EmailFragment fragment, DialogInterface dlg) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }

        private static void onDialogOk(EmailFragment fragment, DialogInterface dlg, int id) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }

        @Override
        public void onResult(ServiceResult result, Integer req) {
            // Hops to the main-thread executor before building any dialog; if the app state or its
            // main executor is null, the result is dropped with no feedback to the user.
            AppExecutors appExec = BasicApp.Companion.getInstance().getAppState();
            if (appExec != null) {
                Executor mainThread = appExec.getMainThread();
                if (mainThread != null) {
                    mainThread.execute(() -> postResult(result, EmailFragment.this));
                }
            }
        }
    };

    private PersonFormBinding binding;
    private ActivityResultLauncher<Intent> resultLauncher;

    public EmailFragment() {
        // Registered in the constructor because activity-result launchers must be registered
        // before the fragment is created; the callback writes the chosen type back into the view
        // model.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),(x) -> handleTypeResult(this,x));
    }

    private void sendChange() {
        viewModel.submit(this.getActivity());
    }

    private void openTypeSelector() {
        Intent openSelector = new Intent(this.getActivity(),SelectDataActivity.class);
        openSelector.putExtra("title",this.getString(R.string.Select_EmailTypes));
        openSelector.putExtra("codeListType",CodeListType.CodeListTypeEmailType);
        resultLauncher.launch(openSelector);
    }

    private static void handleTypeResult(EmailFragment fragment, ActivityResult activityResult) {
        // Only RESULT_OK with non-null data changes the view model, so backing out of the selector
        // keeps the current type.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // A missing codeId extra yields 0; the long is narrowed to int for this view
                // model, e.g. codeId 12 becomes id 12.
                fragment.viewModel.getId().set((int) data.getLongExtra("codeId",0));
                fragment.viewModel.getCode().set(data.getStringExtra("name"));
            }
        }
    }

    private void bindClickListeners() {
        // The top row opens the type picker and the bottom row submits the change.
        binding.topRow.setOnClickListener((v) -> onTypeClicked(this, v));
        binding.bottomRow.setOnClickListener((v) -> onSendClicked(this,v));
    }

    private static void onSendClicked(EmailFragment fragment, View view) {
        fragment.sendChange();
    }

    private static void onTypeClicked(EmailFragment fragment, View view) {
        fragment.openTypeSelector();
    }


    // nastavenie atributov po vytvoreni GUI
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives the view; the callback and
        // click listeners are bound again for each new view.
        viewModel = new ViewModelProvider(this).get(IntEditViewModel.class);
        viewModel.setCallback(listener); // zaregistrujem callback pre notifikaciu o spracovani zmeny osoby
        binding.setPerson(viewModel);    // nastavim este viewModel pre uplny databinding
        bindClickListeners();
        // A null arguments bundle or an absent EmailId both lead to openRecord(null); a present
        // value must be a Long for the cast to succeed.
        Object emailId = getArguments() != null ? getArguments().get("EmailId") : null;
        if (emailId != null) { // Email id z argumentov
            viewModel.openRecord((Long) emailId);
        } else {
            viewModel.openRecord(null);
        }
        this.setNavigationVisible(false);

    }

    // vytvorenie pohladu cez databinding
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself;
        // onViewCreated depends on binding being set here.
        ViewDataBinding tmpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false);
        binding = (PersonFormBinding) tmpBinding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        viewModel.clearListener(); // odregistracia listenra
        super.onDestroyView();
    }
}
