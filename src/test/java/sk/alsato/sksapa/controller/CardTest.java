/*
 * Checks the registration card and its zoomed code. image reads the width of the bitmap an
 * ImageView under root shows. That width serves both as a sign the code is drawn (above 0) and as
 * a way to tell the sizes apart. The zoom opens by clicking the member's name, and the chosen code
 * type is written to AppPreferences and then shown on the card.
 */
package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import app.dialogs.AppPreferences;
import org.junit.Test;
import org.robolectric.annotation.Config;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.person.CodeZoomFragment;
import sk.alsato.sksapa.controller.person.RegCardFragment;

/** The registration card and its code zoomed as QR or Code 128. */
@Config(qualifiers = "h3000dp")
public class CardTest extends AppTestBase {
    /**
     * Set by openCard and read by image and the tests.
     */
    private MainActivity main;
    private View root;

    private void openCard() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_reg_card);
        // Waits until the card fragment is shown and its code bitmap has been drawn.
        waitFor(() -> currentFragment(main) instanceof RegCardFragment && image(R.id.img_bar_code) > 0);
    }

    /** Width of the bitmap the image view shows, 0 when none. */
    private int image(int id) {
        ImageView view = root.findViewById(id);
        // Yields 0 when the view is missing, its drawable is not a BitmapDrawable or the bitmap is
        // null, so waitFor can poll before the code is rendered.
        Bitmap bitmap = view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Test
    public void cardShowsTheMembersDataAndCode() throws Exception {
        openCard();
        String shown = texts(root);
        for (String text : new String[]{"Mgr. Jana Nováková PhD.", "S1234567", "Sestra", "Regionálna komora sestier Bratislava", "82108",
                "jana.novakova@example.sk", "1.1.2022 - 31.12.2026", main.getString(R.string.RegCard_Member), main.getString(R.string.CodeTypeQR)}) {
            assertTrue(text, shown.contains(text));
        }
        // The default QR code is drawn 200 wide on the card.
        assertEquals(200, image(R.id.img_bar_code));
    }

    @Test
    public void codeZoomedAsCode128OrQrAndTheChoiceKept() throws Exception {
        openCard();
        clickText(root, "Mgr. Jana Nováková PhD.");
        waitFor(() -> currentFragment(main) instanceof CodeZoomFragment && image(R.id.code_zoom_image) > 0);
        // The button switches the zoom to Code 128, and the preference is stored as "CODE128".
        root.findViewById(R.id.code_zoom_panel_btn_ean).performClick();
        waitFor(() -> image(R.id.code_zoom_image_128) > 0);
        assertEquals("CODE128", AppPreferences.INSTANCE.getCodeType());
        assertTrue(texts(root).contains("S1234567"));
        main.onBackPressed();
        // Back on the card, the code is drawn 400 wide once Code 128 is chosen, and the card's
        // type label names Code 128.
        waitFor(() -> currentFragment(main) instanceof RegCardFragment && image(R.id.img_bar_code) == 400);
        assertTrue(texts(root).contains(main.getString(R.string.CodeType128)));

        clickText(root, "Mgr. Jana Nováková PhD.");
        waitFor(() -> currentFragment(main) instanceof CodeZoomFragment);
        clickText(root, main.getString(R.string.CodeType128));
        pick(main, main.getString(R.string.CodeTypeQR)); // the local code list
        // Picking QR in the zoom writes "QR_CODE" and shows the QR panel again with its image.
        assertEquals("QR_CODE", AppPreferences.INSTANCE.getCodeType());
        waitFor(() -> root.findViewById(R.id.code_zoom_panel_qr).isShown() && image(R.id.code_zoom_image) > 0);
    }
}
