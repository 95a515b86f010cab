/*
 * Turns the person data held by the activity-wide PersonViewModel into a vertical stack of cards,
 * two for each entry of the person's config list. The first card is filled here with the person's,
 * the chamber's and the code's fields, and the second is filled by JobPagerAdapter. The whole list
 * is rebuilt on every emission of getPersonData, so a refresh or a pull-to-refresh replaces every
 * card. Barcode images are rendered on the app's disk executor while the cards are built.
 */
package sk.alsato.sksapa.controller.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.zxing.BarcodeFormat;

import app.adapter.JobPagerAdapter;
import app.databinding.RegCard1Binding;
import app.databinding.RegCard3Binding;
import app.databinding.SwipeListBinding;
import app.dialogs.AppPreferences;
import app.dialogs.BarcodeRenderer;
import app.model.Contact;
import app.model.Job;
import app.model.Job2;
import app.model.Meeting;
import app.person.view.NavDirections;
import app.search.SearchFragment;
import app.util.DateUtils;
import app.viewmodel.PersonViewModel;
import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

/**
 * Registration card (nav_reg_card): for each number of the person, a card with its code
 * (pager_reg_card1) and the registration data (pager_reg_card3). A tap on the card zooms the code.
 */
public final class RegCardFragment extends SearchFragment {
    private SwipeListBinding binding;
    private PersonViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reg_card, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other screens of the same activity share this view model and
        // its loaded person data.
        viewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
        binding.setViewModel(viewModel);
        // The spinner is dismissed at once, and new cards arrive only through the getPersonData
        // observer.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            viewModel.refresh(getActivity());
        });
        viewModel.getPersonData().observe(getViewLifecycleOwner(), this::showCards);
        // Only one branch runs: a full refresh, or, when the held data is kept, just the online
        // state check and openAuthScreen.
        if (viewModel.needsRefresh()) {
            viewModel.refresh(getActivity());
        } else {
            viewModel.refreshOnlineState();
            viewModel.openAuthScreen(getActivity());
        }
        setNavigationVisible(false);
    }

    private void showCards(Job2 person) {
        // Every card below is attached to the container when it is inflated, so without this clear
        // each emission would append another copy of the list.
        binding.listContainer.removeAllViews();
        // A null person or config leaves the screen empty instead of showing partial cards.
        if (person == null || person.getConfig() == null) return;
        LayoutInflater inflater = getLayoutInflater();
        boolean code128 = "CODE128".equals(AppPreferences.INSTANCE.getCodeType());
        Contact chamber = person.getPrimary();
        for (Job job : person.getConfig()) {
            RegCard1Binding card = RegCard1Binding.inflate(inflater, binding.listContainer, true);
            card.setItem(job);
            card.positionLabel.setText(job.getName());
            card.userNameLabel.setText(DateUtils.combine(person.getStatus(), person.getCode(), null, person.getTitle6(), person.getNotes()));
            // Only the first entry of getKind is shown, and a null or empty list leaves the
            // address label as it was inflated.
            if (person.getKind() != null && !person.getKind().isEmpty()) {
                Meeting address = person.getKind().get(0);
                card.userAddressLabel.setText(DateUtils.formatAddress(address.getLocation(), address.getFollowUp(), address.getReminder(), address.getNotes(), "\n"));
            }
            // Email and phone also come from the first entry of their lists, and either may reach
            // DateUtils.join as null.
            String email = person.getSummary() != null && !person.getSummary().isEmpty() ? person.getSummary().get(0).getTitle8() : null;
            String phone = person.getFilter() != null && !person.getFilter().isEmpty() ? person.getFilter().get(0).getSummary() : null;
            card.userContactLabel.setText(DateUtils.join(email, phone, null, null, "\n"));
            if (chamber != null) {
                card.publisherNameLabel.setText(chamber.getFirstName());
                card.publisherAddressLabel.setText(DateUtils.formatAddress(chamber.getLastName(), chamber.getCompany(), chamber.getSalutation(), chamber.getJobTitle(), "\n"));
                card.publisherContactLabel.setText(DateUtils.join(chamber.getPhone(), chamber.getEmail(), null, null, "\n"));
            }
            // getPriority is boxed, so it is checked for null before the comparison; any value
            // other than 1 sets null and clears the label.
            card.memberStateLabel.setText(person.getPriority() != null && person.getPriority() == 1 ? getString(R.string.RegCard_Member) : null);
            card.buttonTitle.setText(code128 ? R.string.CodeType128 : R.string.CodeTypeQR);
            // Held in a local so that the click lambda and the render task both capture this
            // card's own code.
            String code = job.getNote();
            card.getRoot().setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(NavDirections.FACTORY.createCodeZoom(code)));
            // The size depends on the format: 400 by 200 for a CODE_128 strip, and 200 by 200 for
            // a square QR code.
            BasicApp.instance.getAppState().getDiskIO().execute(() -> BarcodeRenderer.INSTANCE.render(code, card.barCodeImage,
                    code128 ? 400 : 200, 200, code128 ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE, false, null, null));
            JobPagerAdapter.fill(RegCard3Binding.inflate(inflater, binding.listContainer, true), job);
        }
    }
}
