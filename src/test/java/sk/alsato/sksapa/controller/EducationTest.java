package sk.alsato.sksapa.controller;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.person.EducationFragment;

@Config(qualifiers = "h3000dp")
public class EducationTest extends AppTestBase {
    @Test
    public void explore() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        View root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_education);
        waitFor(() -> currentFragment(main) instanceof EducationFragment && texts(root).contains("Kreditné"));
        System.out.println("EXPLORE\n" + texts(root));
        java.util.List<RecyclerView> l = new java.util.ArrayList<>(); collect(root, RecyclerView.class, l); RecyclerView list = l.get(0);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("ROW " + i + " " + list.getAdapter().getItemViewType(i) + " " + texts(list.getChildAt(i)).replace('\n', '|'));
        clickText(root, "1.1.2017 - 31.12.2021");
        waitFor(() -> texts(root).contains("Vzdelávanie v cykle"));
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("ROW " + i + " " + list.getAdapter().getItemViewType(i) + " " + texts(list.getChildAt(i)).replace('\n', '|'));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("Potvrdenie o")) row = list.getChildAt(i);
        row.findViewById(R.id.edu_cell4_send_btn).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("DIALOG " + dialogText());
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.Yes));
        waitFor(() -> dialogText() != null && !dialogText().contains("Poslať"));
        System.out.println("DIALOG " + dialogText());
        System.out.println("SENT " + server.getMember("novakova").optJSONArray("sent"));
    }
}
