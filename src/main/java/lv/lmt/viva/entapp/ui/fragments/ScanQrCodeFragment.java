package lv.lmt.viva.entapp.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;
import lv.lmt.viva.entapp.presenters.EnterCodePresenter;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans QR codes only and hands the decoded text to the presenter as a customer code. It opens
 * deal confirmation only when the code is valid and its offer is still active; a valid code without
 * an offer id opens offer picking.
 */
public class ScanQrCodeFragment extends BaseFragment implements EnterCodePresenter.View, ZXingScannerView.ResultHandler {


    /**
     * This request code lets onRequestPermissionsResult tell the camera request apart from other
     * permission results.
     */
    private static final int REQUEST_ACCESS_CAMERA = 1;

    @Inject
    EnterCodePresenter presenter;
    @Inject
    OfferDataManager offerDataManager;

    @BindView(R.id.vwBlockScreen)
    View vwBlockScreen;

    @BindView(R.id.vwCamera)
    ZXingScannerView vwCamera;

    /**
     * The offer lookup for a checked code, dropped with the view so that its answer reaches no
     * screen the user has left.
     */
    private Disposable offerLookup;

    @Override
    public void onCodeValidated(final String customerCode, boolean isValidated, Boolean isResident, Integer offerId) {
        // The block screen shown in handleResult is hidden on every validation result, whether
        // valid or not.
        toggleBlockScreen(false);

        if (isValidated && offerId == null) {
            // A code without an offer id leads to offer picking, as when it is typed in.
            getNavigator().toOfferPicking(customerCode, isResident);
        } else if (isValidated) {
            // A valid code alone does not navigate. The offer must also load and be active;
            // otherwise a toast is shown, the user stays here and the scanner goes on.
            offerLookup = offerDataManager.getOffer(offerId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Offer>() {
                        @Override
                        public void accept(Offer offer) {
                            if (!offer.isActive()) {
                                Toast.makeText(getContext(), R.string.offer_no_longer_active, Toast.LENGTH_LONG).show();
                                vwCamera.resumeCameraPreview(ScanQrCodeFragment.this);
                            } else {
                                getNavigator().toDealConfirmation(customerCode, isResident, offerId);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Toast.makeText(getContext(), R.string.data_load_failed, Toast.LENGTH_LONG).show();
                            vwCamera.resumeCameraPreview(ScanQrCodeFragment.this);
                        }
                    });
        } else {
            Toast.makeText(getContext(), R.string.invalid_customer_code, Toast.LENGTH_LONG).show();
            vwCamera.resumeCameraPreview(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_qr, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Code scanner");
        startCamera();

    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        List<BarcodeFormat> formatList = new ArrayList<>();
        formatList.add(BarcodeFormat.QR_CODE);
        vwCamera.setFormats(formatList);
        vwCamera.setResultHandler(this);
        // The camera view starts hidden and becomes visible only in startCamera, once camera
        // permission is held.
        vwCamera.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause, and onResume starts it again.
        stopCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelValidation();
        if (offerLookup != null) {
            offerLookup.dispose();
        }
    }

    private void stopCamera() {
        vwCamera.stopCamera();
    }

    private void startCamera() {
        // Without permission the view stays hidden and a request is made. A grant comes back
        // through onRequestPermissionsResult, and a denial is asked again on the next onResume.
        boolean hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            vwCamera.setVisibility(View.VISIBLE);
            vwCamera.startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_ACCESS_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_ACCESS_CAMERA) {
            // An empty result array means the request was interrupted, so it is treated like a
            // denial and the camera stays off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startCamera();
        }
    }

    private void toggleBlockScreen(boolean block) {
        vwBlockScreen.setVisibility(block ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleResult(Result rawResult) {
        // Input is blocked while the presenter validates, and onCodeValidated unblocks it.
        toggleBlockScreen(true);
        String customerCode = rawResult.getText();
        presenter.validateCode(customerCode);
    }
}
