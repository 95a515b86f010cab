/*
 * Edits one phone entry of a person through a fragment-scoped LongEditViewModel bound to the
 * fragment_phone layout. After onCreateView inflates the binding, onViewCreated obtains the view
 * model, registers the result callback, wires the two containers and opens the record named by the
 * PhoneId argument. The bottom container launches SelectDataActivity for a phone type whose result
 * fills the view model's id and code, while the top container submits. The submit outcome reaches
 * the callback, which moves to the main thread and shows an error dialog or a success dialog that
 * navigates back up.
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
import app.databinding.ProfileContentBinding;
import app.dialogs.ErrorDialog;
import app.net.ServiceResult;
import app.viewmodel.LongEditViewModel;

import java.util.concurrent.Executor;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

public final class PhoneFragment extends SearchFragment {
    private LongEditViewModel viewModel;  // viewModel pre editaciu
    /**
     * Receives the submit outcome; it is handed to the view model in onViewCreated and released in
     * onDestroyView.
     */
    private ResultCallback listener = new ResultCallback() {
        // Executes on the main thread: errors are routed to ErrorDialog with the navigation
        // controller, success shows a message whose OK button and cancel both return to the
        // previous screen.
        private static void postResult(ServiceResult result, PhoneFragment fragment) {
            if (result.isError()) {
                ErrorDialog.helper.showErrorWithMessage(result,
                        fragment.getActivity(), fragment.getString(R.string.ReadDataResult_Error2), false,
                        true, null,
                        NavHostFragment.findNavController(fragment));
            } else {
                new AlertDialog.Builder(fragment.getActivity()).setOnCancelListener((dlg) -> onDialogCancel(fragment, dlg)
                ).setNeutralButton("OK", (dlg, id) -> onDialogOk(fragment, dlg, id)
                ).setMessage(R.string.Person_SendChangeSuccess).show();
            }
        }
        // OK and cancel share the same effect, navigating up, so the user leaves the form however
        // the message is closed.
        private static void onDialogOk(PhoneFragment fragment, DialogInterface dlg, int id) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }

        private static void onDialogCancel(PhoneFragment fragment, DialogInterface dlg) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }

        @Override
        public void onResult(ServiceResult result, Integer req) {
            // Posts to the main-thread executor before showing dialogs; when the app state or its
            // executor is null, the result is silently dropped.
            AppExecutors appExec = BasicApp.Companion.getInstance().getAppState();
            if (appExec != null) {
                Executor mainThread = appExec.getMainThread();
                if (mainThread != null) {
                    mainThread.execute(() -> postResult(result, PhoneFragment.this));
                }
            }
        }
    };
    private ProfileContentBinding binding;
    private ActivityResultLauncher<Intent> resultLauncher;

    public PhoneFragment() {
        // Registration happens in the constructor since launchers must be registered before the
        // fragment is created; the chosen type is handled by handleTypeResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),(x) -> handleTypeResult(this,x));
    }

    private void sendChange() {
        viewModel.submit(this.getActivity());
    }

    private void openTypeSelector() {
        Intent openSelector = new Intent(this.getActivity(),SelectDataActivity.class);
        openSelector.putExtra("title",this.getString(R.string.Select_PhoneTypes));
        openSelector.putExtra("codeListType",CodeListType.CodeListTypePhoneType);
        resultLauncher.launch(openSelector);
    }

    private static void handleTypeResult(PhoneFragment fragment, ActivityResult activityResult) {
        // Only a RESULT_OK carrying data updates the view model; a cancelled selector leaves the
        // previous type untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // The code id is kept as a long here, with 0 when the codeId extra is missing,
                // e.g. codeId 5 sets id 5.
                fragment.viewModel.getId().set(data.getLongExtra("codeId",0));
                fragment.viewModel.getCode().set(data.getStringExtra("name"));
            }
        }
    }

    private void bindClickListeners() {
        // The top container submits and the bottom container opens the type picker.
        binding.topContainer.setOnClickListener((v) -> onSendClicked(this,v));
        binding.bottomContainer.setOnClickListener((v) -> onTypeClicked(this, v));
    }

    private static void onSendClicked(PhoneFragment fragment, View view) {
        fragment.sendChange();
    }

    private static void onTypeClicked(PhoneFragment fragment, View view) {
        fragment.openTypeSelector();
    }



    // nastavenie atributov po vytvoreni GUI
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, the view model survives view recreation, so the callback and
        // click listeners are rebound each time a view is created.
        viewModel = new ViewModelProvider(this).get(LongEditViewModel.class);
        viewModel.setCallback(listener); // zaregistrujem callback pre notifikaciu o spracovani zmeny osoby
        binding.setViewModel(viewModel);    // nastavim este viewModel pre uplny databinding
        bindClickListeners();
        // Without arguments or a PhoneId entry the record is opened with null; a present value
        // must be a Long or the cast fails.
        Object phoneId = getArguments() != null ? getArguments().get("PhoneId") : null;
        if (phoneId != null) { // Phone id z argumentov
            viewModel.openRecord((Long) phoneId);
        } else {
            viewModel.openRecord(null);
        }
        this.setNavigationVisible(false);

    }

    // vytvorenie pohladu cez databinding
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment attaches the returned root;
        // binding must be set before onViewCreated uses it.
        ViewDataBinding tmpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone, container, false);
        binding = (ProfileContentBinding) tmpBinding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        viewModel.clearListener(); // odregistracia listenra
        super.onDestroyView();
    }
}
