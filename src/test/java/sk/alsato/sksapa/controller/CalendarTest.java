package sk.alsato.sksapa.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import androidx.fragment.app.DialogFragment;
import host.StartApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;

@Config(qualifiers = "h2000dp")
public class CalendarTest extends AppTestBase {
    @Test
    public void explore() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        View root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_calendar);
        System.out.println("EXPLORE " + currentFragment(main) + "\n" + texts(root));
        clickText(root, main.getString(R.string.SelectDate_DateFrom));
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DIALOG_FILTER");
        System.out.println("DLG " + d + " " + d.getDialog().isShowing());
        List<DatePicker> pickers = new ArrayList<>();
        collect(d.getDialog().getWindow().getDecorView(), DatePicker.class, pickers);
        pickers.get(0).updateDate(2027, 0, 1);
        ShadowLooper.idleMainLooper();
        System.out.println("EXPLORE2 " + d.isAdded() + "\n" + texts(root) + " " + app.dialogs.AppPreferences.INSTANCE.getCalendarSearch().getDateFrom());
        clickText(root, main.getString(R.string.Calendar_Type));
        pick(main, main.getString(R.string.Calendar_TypeAdTest));
        System.out.println("EXPLORE3 \n" + texts(root));
        clickText(root, main.getString(R.string.Search));
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(1000); ShadowLooper.idleMainLooper();
        System.out.println("EXPLORE4 " + currentFragment(main) + "\n" + texts(root) + " " + app.dialogs.AppPreferences.INSTANCE.getCalendarSearch().getDateFrom());
    }
}
