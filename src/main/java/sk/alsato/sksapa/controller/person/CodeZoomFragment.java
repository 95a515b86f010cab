/*
 * Shows the "Code" argument string enlarged as either a QR code or a CODE128 barcode, chosen by
 * the code type stored in AppPreferences. onViewCreated binds the views and reads the code.
 * onResume and every code type change call renderCode, which toggles the two panels, sets the
 * target size and label and hands drawing to BarcodeRenderer on the disk-IO executor. The type is
 * changed either by two direct buttons or through a SelectDataActivity picker, whose result
 * arrives under request code 1005. Any stored type other than exactly "CODE128" is treated as QR.
 */
package sk.alsato.sksapa.controller.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.Executor;

import app.codelist.CodeListType;
import com.google.zxing.BarcodeFormat;
import app.dialogs.AppPreferences;
import app.dialogs.BarcodeRenderer;
import kotlin.jvm.internal.Ref;
import app.search.AppExecutors;
import app.search.SearchFragment;
import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.SelectDataActivity;

/**
 * CodeZoomFragment - fragment zobrazujuci priblizeny QR kod alebo Code128
 *
 */
public final class CodeZoomFragment extends SearchFragment {

    private ImageView codeZoomImage;
    private ImageView codeZoomImage128;
    private TextView codeZoomCodeRotated;
    private TextView codeZoomCode;
    private TextView codeZoomType;
    private RelativeLayout codeZoomTypeBtn;
    private View codeZoomWaiting;
    private View codeZoomPanelQr;
    private View codeZoomPanel128;
    private Button codeZoomBtnEan;
    private Button codeZoomBtnQr;

    /**
     * Read from the fragment arguments in onViewCreated. May be null when no argument was given.
     */
    private String code;

    /**
     * Shows the waiting view first and passes it to the renderer. When the code is null or empty,
     * no image is produced.
     */
    private void renderCode() {
        codeZoomWaiting.setVisibility(View.VISIBLE);
        // A null preference also falls to the QR label, because the comparison is made on the
        // literal.
        codeZoomType.setText(getString("CODE128".equals(AppPreferences.INSTANCE.getCodeType())?R.string.CodeType128:R.string.CodeTypeQR));
        codeZoomCodeRotated.setText(code);
        codeZoomCode.setText(code);

        codeZoomCodeRotated.setVisibility(View.GONE);
        codeZoomCode.setVisibility(View.GONE);

        if (!(code==null||code.isEmpty())) {
            // display dimensions
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            // generation params and data
            Ref.IntRef width = new Ref.IntRef();
            width.element = point.x;
            Ref.IntRef height = new Ref.IntRef() ;
            height.element = point.y;
            Ref.BooleanRef rotate = new Ref.BooleanRef();
            codeZoomImage.setImageBitmap(null);
            final BarcodeFormat zxingCodeType = ("CODE128".equals(AppPreferences.INSTANCE.getCodeType())) ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE;

            // hide code labels
            codeZoomCodeRotated.setVisibility(View.GONE);
            codeZoomCode.setVisibility(View.GONE);

            // CODE128 uses the rotated label and QR uses the plain one. The chosen view is handed
            // to the renderer.
            TextView codeLabel = "CODE128".equals(AppPreferences.INSTANCE.getCodeType())?codeZoomCodeRotated:codeZoomCode;

            AppExecutors appExecutors;
            Executor executor;
            if ("CODE128".equals(AppPreferences.INSTANCE.getCodeType())) {

                codeZoomPanelQr.setVisibility(View.GONE);
                codeZoomPanel128.setVisibility(View.VISIBLE);
                rotate.element = true;
                // The barcode is requested at a fixed 400 by 200 with rotation on. This replaces
                // the screen size set above.
                width.element = 400;
                height.element = 200;

                appExecutors = BasicApp.Companion.getInstance().getAppState();
                // If the app state or its disk executor is missing, rendering is skipped and the
                // waiting view stays as set above.
                if (appExecutors == null) return;
                executor = appExecutors.getDiskIO();
                if (executor == null) return;
                executor.execute(()->generate128(this, width, height, zxingCodeType, rotate, codeLabel));
            } else {
                // The QR code is requested at 200 by 200. rotate keeps its default of false.
                width.element = 200;
                height.element = 200;
                codeZoomPanelQr.setVisibility(View.VISIBLE);
                codeZoomPanel128.setVisibility(View.GONE);
                // The image view is made square at 70 percent of the display width: for example,
                // 1080 px gives (int)(756.0) = 756 px on each side.
                codeZoomImage.getLayoutParams().width = (int) ((double) point.x * 0.7d);
                codeZoomImage.getLayoutParams().height = (int) ((double) point.x * 0.7d);

                appExecutors = BasicApp.Companion.getInstance().getAppState();
                if (appExecutors == null) return;
                executor = appExecutors.getDiskIO();
                if (executor == null) return;
                executor.execute(()->generateQr(this, width, height, zxingCodeType, rotate, codeLabel));
            }
        }
    }

    /**
     * Stores the choice before rendering, so renderCode and later onResume calls read the new
     * type.
     */
    private void selectCodeType (String codeType) {
        AppPreferences.INSTANCE.setCodeType(codeType);
        renderCode();
    }

    private void bindViews(View view) {
        codeZoomImage = view.findViewById(R.id.code_zoom_image);
        codeZoomImage128 = view.findViewById(R.id.code_zoom_image_128);
        codeZoomCodeRotated = view.findViewById(R.id.code_zoom_code_rotated);
        codeZoomCode = view.findViewById(R.id.code_zoom_code);
        codeZoomType =  view.findViewById(R.id.code_zoom_type);
        codeZoomTypeBtn =  view.findViewById(R.id.code_zoom_type_btn);
        codeZoomWaiting = view.findViewById(R.id.code_zoom_waiting);
        codeZoomPanelQr = view.findViewById(R.id.code_zoom_panel_qr);
        codeZoomPanel128 = view.findViewById(R.id.code_zoom_panel_128);
        codeZoomBtnEan = view.findViewById(R.id.code_zoom_panel_btn_ean);
        codeZoomBtnQr  = view.findViewById(R.id.code_zoom_panel_btn_qr);

        // Hidden until renderCode shows it.
        codeZoomWaiting.setVisibility(View.GONE);
        codeZoomTypeBtn.setOnClickListener(v->openCodeTypeSelector());
        codeZoomBtnEan.setOnClickListener(v->selectCodeType("CODE128"));
        codeZoomBtnQr.setOnClickListener(v->selectCodeType("QR_CODE"));
    }

    private void openCodeTypeSelector() {

        Intent i = new Intent(requireActivity(), SelectDataActivity.class);
        i.putExtra("title", getString(R.string.Select_CodeTypes));
        i.putExtra("codeListType", CodeListType.CodeListTypeCodeType);

        // Request code 1005 is the value matched in onActivityResult.
        startActivityForResult(i, 1005);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button navigates up instead of using the default handling.
            NavHostFragment.findNavController(this).navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renders on every resume, so a type chosen in the picker activity or stored elsewhere is
        // applied when the fragment returns.
        renderCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        BaseBundle arguments = getArguments();
        // Read here after bindViews. onResume runs later, so the first render already sees the
        // code.
        code = arguments!=null?arguments.getString("Code"):null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    data.getLongExtra("codeId", 0L);
                }
                // A codeId of 1 selects CODE128. Any other id, or missing data, selects QR_CODE. A
                // cancelled pick changes nothing.
                AppPreferences.INSTANCE.setCodeType((data != null && data.getLongExtra("codeId", 0L)==1) ? "CODE128" : "QR_CODE");
                renderCode();
            }
        }
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        /** Inflate the layout **/
        View view = inflater.inflate(
                R.layout.activity_code_zoom,
                container,
                false
        );
        return view;
    }
    public static final Companion COMPANION = new Companion();


    private static void generate128(@NonNull CodeZoomFragment fragment,
                                    @NonNull Ref.IntRef width,
                                    @NonNull Ref.IntRef height,
                                    @NonNull com.google.zxing.BarcodeFormat format,
                                    @NonNull Ref.BooleanRef rotate,
                                    @NonNull TextView codeLabel) {
        // Runs on the disk-IO thread and draws into the CODE128 image view using the sizes and
        // rotation fixed in renderCode.
        BarcodeRenderer.INSTANCE.render(fragment.code, fragment.codeZoomImage128, width.element, height.element,
                format, rotate.element, fragment.codeZoomWaiting, codeLabel);
    }

    private static void generateQr(@NonNull CodeZoomFragment fragment,
                                   @NonNull Ref.IntRef width,
                                   @NonNull Ref.IntRef height,
                                   @NonNull com.google.zxing.BarcodeFormat format,
                                   @NonNull Ref.BooleanRef rotate,
                                   @NonNull TextView codeLabel) {
        // Works like generate128 but targets the QR image view.
        BarcodeRenderer.INSTANCE.render(fragment.code, fragment.codeZoomImage, width.element, height.element,
                format, rotate.element, fragment.codeZoomWaiting, codeLabel);
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
