/*
 * Edits one address record through a RecordEditViewModel that is bound to the fragment_address
 * layout. onCreateView inflates the binding, and onViewCreated then gets the view model, attaches
 * the result callback, wires the four boxes and loads the record from the "AddressId" argument.
 * Three boxes open SelectDataActivity for a code list, and each result writes the returned codeId
 * and name into a pair of view model fields. The fourth box saves. The save outcome comes back
 * through resultListener2, which moves to the main thread to show an error dialog or a success
 * alert that leaves the screen. onDestroyView detaches the callback.
 */
package sk.alsato.sksapa.controller.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import callback.ResultCallback;
import app.codelist.CodeListType;
import app.databinding.FormBindingBase;
import app.dialogs.ErrorDialog;
import app.net.ServiceResult;
import app.search.AppExecutors;
import app.search.SearchFragment;
import app.viewmodel.RecordEditViewModel;

import java.util.concurrent.Executor;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

        /** Screen for editing an address **/
        public final class AddressFragment extends SearchFragment {
            /**
             * Set in onCreateView, so it is only usable from onViewCreated on.
             */
            private FormBindingBase binding;
            /**
             * Created in onViewCreated; the pickers, the save action and the callback all read
             * this field, so they must not run before the view exists.
             */
            private RecordEditViewModel viewModel;

            /**
             * ResultCallback function and all auxiliary methods
             **/
            private ResultCallback resultListener2 = new ResultCallback() {
                // The result may be delivered on any thread, so the dialog work is posted to the
                // main-thread executor. If the app state or its main-thread executor is null, the
                // result is dropped and nothing is shown.
                @Override
                public void onResult(@NonNull ServiceResult result, Integer statusCode) {
                    AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
                    if (appState != null) {
                        Executor mainThread = appState.getMainThread();
                        if (mainThread != null) mainThread.execute(() -> showResult(result, AddressFragment.this));
                    }
                }
            };

            /**
             * Static and given the fragment explicitly, so it runs only from the posted lambda. On
             * an error it shows the error dialog with a string resource message and the nav
             * controller, then stops. On success, closing the alert either way (cancel or the OK
             * button) navigates up, so the user always leaves the editor afterwards.
             */
            private static void showResult(@NonNull ServiceResult result, @NonNull AddressFragment fragment) {
                if (result.isError()) {
                    String errorMsg = fragment.getString(R.string.ReadDataResult_Error2);
                    ErrorDialog.helper.showErrorWithMessage(
                            result,
                            fragment.getActivity(),
                            errorMsg,
                            false,
                            true,
                            null,
                            NavHostFragment.findNavController(fragment)
                    );
                    return;
                }
                new AlertDialog.Builder(fragment.getActivity())
                        .setOnCancelListener(di -> NavHostFragment.findNavController(fragment).navigateUp())
                        .setNeutralButton("OK", (di, which) -> NavHostFragment.findNavController(fragment).navigateUp())
                        .setMessage(R.string.Person_SendChangeSuccess)
                        .show();
            }

            /** Launchers for the code list selectors **/
            private ActivityResultLauncher<Intent> addressTypeLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleAddressTypeResult(this, result)
            );

            /**
             * Registered as field initializers, so each launcher exists before the fragment
             * starts, as registerForActivityResult requires.
             */
            private ActivityResultLauncher<Intent> countryLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleCountryResult(this, result)
            );

            private ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleCityResult(this, result)
            );

            /**
             * The "title" and "codeListType" extras tell SelectDataActivity which list to show.
             * The choice comes back to handleCityResult through cityLauncher.
             */
            private void pickCity() {
                Intent i = new Intent(getActivity(), SelectDataActivity.class);
                i.putExtra("title", getString(R.string.Select_Cities));
                i.putExtra("codeListType", CodeListType.CodeListTypeCity);
                cityLauncher.launch(i);
            }

            private void pickCountry() {
                Intent i = new Intent(getActivity(), SelectDataActivity.class);
                i.putExtra("title", getString(R.string.Select_Countries));
                i.putExtra("codeListType", CodeListType.CodeListTypeCountry);
                countryLauncher.launch(i);
            }

            /**
             * Changes fields only when the result is RESULT_OK and carries data, so a cancelled
             * pick leaves the form as it was. A missing "codeId" extra is stored as 0. The city's
             * id goes into the price field and its name into the type field.
             */
            private static void handleCityResult(@NonNull AddressFragment fragment,
                                                 @NonNull ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        fragment.viewModel.getPriceField().set(data.getLongExtra("codeId", 0L));
                        fragment.viewModel.getTypeField().set(data.getStringExtra("name"));
                    }
                }
            }

            /**
             * Uses the same rules as the city handler: the country id goes into the quantity field
             * and its name into the status field.
             */
            private static void handleCountryResult(@NonNull AddressFragment fragment,
                                                    @NonNull ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        fragment.viewModel.getQuantityField().set(data.getLongExtra("codeId", 0L));
                        fragment.viewModel.getStatusField().set(data.getStringExtra("name"));
                    }
                }
            }

            /**
             * Only starts the save. The outcome arrives later through resultListener2 and
             * showResult.
             */
            private void sendChanges () {
                viewModel.save(getActivity());
            }

            private void pickAddressType () {
                Intent i = new Intent(getActivity(), SelectDataActivity.class);
                i.putExtra("title", getString(R.string.Select_AddressTypes));
                i.putExtra("codeListType", CodeListType.CodeListTypeAddressType);
                addressTypeLauncher.launch(i);
            }

            /**
             * Uses the same rules as the other handlers: the address type id goes into the start
             * time field and its name into the note field.
             */
            private static void handleAddressTypeResult(@NonNull AddressFragment fragment,
                                                        @NonNull ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        fragment.viewModel.getStartTimeField().set(data.getLongExtra("codeId", 0L));
                        fragment.viewModel.getNoteField().set(data.getStringExtra("name"));
                    }
                }
            }


            /** methods for UI **/
            private void bindClickListeners () {
                /** Binding click listeners **/
                binding.thirdBox.setOnClickListener(v -> sendChanges());
                binding.fourthBox.setOnClickListener(v -> pickAddressType());
                binding.firstBox.setOnClickListener(v-> pickCity());
                binding.secondBox.setOnClickListener(v->pickCountry());
            }

            /**
             * Inflates with attachToRoot false because the fragment manager attaches the returned
             * root itself.
             */
            @Override
            public @NonNull View onCreateView(@NonNull LayoutInflater inflater,
                                              ViewGroup container,
                                              Bundle savedInstanceState) {

                /** Binding to view **/
                binding = (FormBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);

                return binding.getRoot();
            }

            @Override
            public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // Scoped to this fragment, so the same view model instance is returned across
                // configuration changes of this fragment.
                viewModel = new ViewModelProvider(this).get(RecordEditViewModel.class);


                // Attached before loadOrCreate, so a load result can already reach the dialog
                // logic.
                viewModel.setCallback(resultListener2);
                binding.setViewModel(viewModel);
                bindClickListeners();
                BaseBundle arguments = getArguments();
                // The argument must be stored as a Long because of the cast below. Without it,
                // loadOrCreate receives null.
                Object objAddressId = arguments != null ? arguments.get("AddressId") : null;
                if (objAddressId != null) viewModel.loadOrCreate((Long) objAddressId);
                    else viewModel.loadOrCreate(null);
                // The separator under the last box (the address type) is hidden.
                binding.waitingIndicator.separator.setVisibility(View.GONE);
                setNavigationVisible(false);
            }

            @Override
            public void onDestroyView() {
                // Done before super, so the view model, which can outlive this view, no longer
                // calls back into a fragment without a view.
                viewModel.clearListener();
                super.onDestroyView();
            }
        }
