/*
 * Renders an Invoice2 as a payment row. It shows the issue date, the title, two amounts and their
 * difference as a colored balance. Each amount is followed by the currency symbol from
 * AppPreferences.INSTANCE, and colors and labels are read from the same object. A new
 * DecimalFormat is built on each bind. Models other than Invoice2 leave the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.dialogs.TextUtils2;
import app.model.Invoice2;
import app.util.DateUtils;
import model.base.ObservableModel;

import org.jetbrains.annotations.NotNull;

import sk.alsato.sksapa.R;

/**
 * ViewHolder pre položku zoznamu platieb.
 */
public final class PaymentViewHolder extends BaseViewHolder {

    @NotNull
    private final TextView dateView;

    @NotNull
    private final TextView balanceTitleView;

    @NotNull
    private final TextView typeView;

    @NotNull
    private final TextView balanceView;

    @NotNull
    private final TextView paySumView;

    @NotNull
    private final TextView payedSumView;

    @NotNull
    private final View topSeparator;

    @NotNull
    private final View bottomSeparator;

    /**
     * Konštruktor.
     * @param itemView View top-level položky zoznamu.
     */
    public PaymentViewHolder(@NotNull View itemView) {
        super(itemView);

        dateView = itemView.findViewById(R.id.reg_cell5_lb_date);
        balanceTitleView = itemView.findViewById(R.id.reg_cell5_lb_balance_title);
        typeView = itemView.findViewById(R.id.reg_cell5_lb_type);
        balanceView = itemView.findViewById(R.id.reg_cell5_lb_balance);
        paySumView = itemView.findViewById(R.id.reg_cell5_lb_pay_sum);
        payedSumView = itemView.findViewById(R.id.reg_cell5_lb_payed_sum);
        topSeparator = itemView.findViewById(R.id.reg_cell5_top_separator);
        bottomSeparator = itemView.findViewById(R.id.reg_cell5_bottom_separator);
    }

    /**
     * Priradí záznam položke zoznamu vo ViewHolderi.
     * @param item ObservableModel
     */
    @Override
    public void bind(@NotNull ObservableModel item) {

        AppPreferences appPreferences = AppPreferences.INSTANCE;

        if (item instanceof Invoice2) {
            final Invoice2 r = (Invoice2) item;
            String symbol = appPreferences.getCurrency();

            // "#0.00" always prints two decimals and at least one integer digit, so 0.5 becomes
            // "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");

            // CEILING rounds toward positive infinity: 12.341 prints as "12.35" and -12.349 prints
            // as "-12.34".
            df.setRoundingMode(RoundingMode.CEILING);

            dateView.setText(DateUtils.format(r.getIssuedOn(), "d.M.yyyy", ""));
            typeView.setText(r.getTitle5());

            // The balance is getDiscount minus getTax. For example, 50.00 minus 80.00 gives
            // -30.00, which is shown in red.
            double balance = r.getDiscount() - r.getTax();

            // Two spaces separate the amount from the symbol here and in the paid-sum line, but
            // only one space is used in the pay-sum line.
            balanceView.setText(df.format(balance) + "  " + TextUtils2.instance.nullToEmpty(symbol));

            int color;
            // The color is chosen from the unrounded balance. A balance of 0.001 is green even
            // though it prints as "0.01", and only an exact 0 uses the default text color.
            if (balance > 0) {
                color = R.color.COLOR_GREEN1;
            } else if (balance < 0) {
                color = R.color.COLOR_RED1;
            } else {
                color = R.color.textColor;
            }
            // The color variable holds a resource id, which getColor2 resolves into the actual
            // color before it is applied.
            balanceView.setTextColor(appPreferences.getColor2(color));

            // The pay-sum line shows getTax and the paid-sum line below shows getDiscount, which
            // are the same two values that form the balance.
            paySumView.setText(
                appPreferences.getString2(R.string.Person_PaymentPaySum)
                + ": "
                + df.format(r.getTax())
                + " "
                + TextUtils2.instance.nullToEmpty(symbol)
            );

            payedSumView.setText(
                appPreferences.getString2(R.string.Person_PaymentPaidSum)
                + ": "
                + df.format(r.getDiscount())
                + "  "
                + TextUtils2.instance.nullToEmpty(symbol)
            );

            // The separators are updated only inside the Invoice2 branch.
            topSeparator.setVisibility(r.isLoaded() ? View.VISIBLE : View.GONE);
            bottomSeparator.setVisibility(r.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }
}
