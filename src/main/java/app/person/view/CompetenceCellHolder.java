/*
 * Binds a Contact2 row. The date text shows the birth date with the pattern d.M.yyyy and the
 * competence text shows the last name. The country text is a localized Country label from
 * AppPreferences, then ": ", then the nickname. Other model types leave the row untouched.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.dialogs.TextUtils2;
import app.model.Contact2;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

public final class CompetenceCellHolder extends BaseViewHolder {
    private final TextView competence;
    private final TextView date;
    private final TextView country;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof Contact2) {
            TextView view = this.date;
            // With this pattern, day 5 of month 3 in 2020 reads 5.3.2020, with no leading zeros.
            view.setText(DateUtils.formatDate(((Contact2)item).getBirthDate(), "d.M.yyyy", ""));
            this.competence.setText(((Contact2)item).getLastName());
            view = this.country;
            StringBuilder builder = new StringBuilder();
            AppPreferences preferences = AppPreferences.INSTANCE;
            // The label is looked up by string resource id from the shared AppPreferences
            // singleton on every bind.
            String countryLabel = preferences.getString2(R.string.Country);
            builder = builder.append(countryLabel).append(": ");
            TextUtils2 textUtils = TextUtils2.instance;
            // nullToEmpty keeps a null nickname away from StringBuilder.append, which would
            // otherwise write the word null.
            view.setText(builder.append(textUtils.nullToEmpty(((Contact2)item).getNickname())).toString());
            // Top separator is shown while the item is loaded and the bottom one while it is
            // refreshing; both are GONE otherwise.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public CompetenceCellHolder(View itemView) {
        super(itemView);
        this.competence = itemView.findViewById(R.id.reg_cell10_competence);
        this.date = itemView.findViewById(R.id.reg_cell10_date);
        this.country = itemView.findViewById(R.id.reg_cell10_country);
        this.topSeparator = itemView.findViewById(R.id.reg_cell10_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell10_bottom_separator);
    }
}
