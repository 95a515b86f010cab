/*
 * Binds a Contact row into the name, address, phone and email text views and sets the two
 * separator lines. The address text is built by DateUtils.formatAddress from four contact fields.
 * The constructor also looks up the phone and email title views, but bind never writes them, so
 * their content comes from the layout.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.model.Contact;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

public final class ContactCellHolder extends BaseViewHolder {
    private final TextView name;
    private final TextView address;
    /**
     * Held for the layout's phone and email captions; bind does not change them.
     */
    private final TextView phoneTitle;
    private final TextView phone;
    private final TextView emailTitle;
    private final TextView email;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        // Any other model type leaves all views as they were.
        if (item instanceof Contact) {
            this.name.setText(((Contact)item).getFirstName());
            // Street (last name), zip (company), city (salutation) and country (job title) are passed in that order, with "\n" as
            // the separator argument.
            this.address.setText(DateUtils.formatAddress(((Contact)item).getLastName(), ((Contact)item).getCompany(), ((Contact)item).getSalutation(), ((Contact)item).getJobTitle(), "\n"));
            // Phone and email are set as returned; a null value shows as empty text in a TextView.
            this.phone.setText(((Contact)item).getPhone());
            this.email.setText(((Contact)item).getEmail());
            // The top line is visible only while isLoaded() is true and the bottom line only while
            // isRefreshing() is true.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public ContactCellHolder(View itemView) {
        super(itemView);
        this.name = itemView.findViewById(R.id.reg_cell12_name);
        this.address = itemView.findViewById(R.id.reg_cell12_address);
        this.phoneTitle = itemView.findViewById(R.id.reg_cell12_phone_title);
        this.phone = itemView.findViewById(R.id.reg_cell12_phone);
        this.emailTitle = itemView.findViewById(R.id.reg_cell12_email_title);
        this.email = itemView.findViewById(R.id.reg_cell12_email);
        this.topSeparator = itemView.findViewById(R.id.reg_cell12_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell12_bottom_separator);
    }
}
