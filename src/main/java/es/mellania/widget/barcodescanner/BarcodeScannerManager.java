/*
 * Shows a barcode scanner using one of two backends, chosen by whether Google Play services are
 * available. With them, it inflates a CameraX layout and binds a preview and an image-analysis use
 * case to the caller's lifecycle. Without them, it inflates a scan-kit layout, builds a RemoteView
 * with a centred scan box and adds it to a frame in that layout. Setup failures on either path
 * reach errorListener as the same user-visible string. Child views are found through a
 * per-instance id cache.
 */
package es.mellania.widget.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.constraintlayout.widget.ConstraintLayout;

import barcode.CameraErrorHandler;
import barcode.HmsScanCallback;
import barcode.PreviewSurfaceListener;
import barcode.result.BarcodeResult;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.huawei.hms.hmsscankit.RemoteView;

import es.mellania.widget.R;
import es.mellania.widget.barcodescanner.camera.CameraAnalyzerConfigAnalyzer;
import es.mellania.widget.barcodescanner.camera.CameraPreviewConfigPreview;

import java.util.HashMap;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.GoogleApiAvailability;

public final class BarcodeScannerManager extends ConstraintLayout {
    /**
     * Maps view ids to found views. It is created lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public BarcodeScannerManager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    /**
     * callback gets decoded results and errorListener gets a readable message. bundle and
     * checkPermissions are used only on the scan-kit path, and isBranoLor is passed through to the
     * result handling of whichever backend runs.
     */
    public final void startScanning(LifecycleOwner lifecycleOwner, Bundle bundle, boolean isBranoLor, boolean checkPermissions, Function1<? super BarcodeResult, Unit> callback, Function1<? super String, Unit> errorListener) {
        boolean branoLor = isBranoLor;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(errorListener, "errorListener");
        // Zero is ConnectionResult.SUCCESS. Any other status, such as missing, disabled or
        // outdated services, takes the scan-kit path.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (availability == 0) {
            ViewGroup.inflate(getContext(), R.layout.barcode_scanner_content, this);
            BarcodeScannerView barcodeScannerView = (BarcodeScannerView) _$_findCachedViewById(R.id.barcode_scanner);
            barcodeScannerView.setVisibility(0);
            Intrinsics.checkNotNullParameter(lifecycleOwner, "viewLifecycleOwner");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(errorListener, "errorListener");
            try {
                // The error listener is registered before binding so that camera errors raised
                // later go to errorListener, through a handler that gets the view and posts on the
                // view's Handler.
                CameraX.setErrorListener(new CameraErrorHandler(barcodeScannerView, (Function1<String, Unit>) errorListener), barcodeScannerView.getHandler());
                UseCase[] useCaseArr = new UseCase[2];
                TextureView textureView = barcodeScannerView.viewFinder;
                PreviewSurfaceListener previewSurfaceListener = new PreviewSurfaceListener(barcodeScannerView);
                Intrinsics.checkNotNullParameter(textureView, "viewFinder");
                Intrinsics.checkNotNullParameter(previewSurfaceListener, "callback");
                // lazy(...).getValue() runs the initializer at once, so the Preview is built here.
                // Slot 0 holds the preview and slot 1 the analysis use case.
                useCaseArr[0] = (Preview) LazyKt.lazy(new CameraPreviewConfigPreview(textureView, previewSurfaceListener)).getValue();
                TextureView textureView2 = barcodeScannerView.viewFinder;
                Intrinsics.checkNotNullParameter(textureView2, "viewFinder");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // The analyzer gets the same viewFinder plus the result callback and the flag, so
                // decoding and preview share one TextureView.
                useCaseArr[1] = (ImageAnalysis) LazyKt.lazy(new CameraAnalyzerConfigAnalyzer(textureView2, callback, branoLor)).getValue();
                // Binding to lifecycleOwner lets CameraX start and stop the camera with that
                // owner's lifecycle.
                CameraX.bindToLifecycle(lifecycleOwner, useCaseArr);
            } catch (Exception unused) {
                // Unbind every bound use case before reporting the camera error
                CameraX.unbindAll();
                // Every failure in the block above, whatever its cause, becomes this one generic
                // message.
                String string = barcodeScannerView.getContext().getString(R.string.user_visible_error_camera_inconsistent);
                Intrinsics.checkNotNullExpressionValue(string, "this.context.getString(R…rror_camera_inconsistent)");
                errorListener.invoke(string);
            }
        } else {
            ViewGroup.inflate(getContext(), R.layout.barcode_scan_kit_content, this);
            Context context = getContext();
            // Only an Activity context continues. Otherwise the scan-kit view is never made
            // visible and errorListener is not called.
            if (!(context instanceof Activity)) {
                context = null;
            }
            Activity activity = (Activity) context;
            if (activity != null) {
                BarcodeScanKitView barcodeScanKitView = (BarcodeScanKitView) _$_findCachedViewById(R.id.barcode_scan_kit);
                barcodeScanKitView.setVisibility(0);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(callback, "callback");
                Intrinsics.checkNotNullParameter(errorListener, "errorListener");
                try {
                    if (checkPermissions) {
                        // The request is asynchronous. Setup continues without waiting for the
                        // answer, and 222 is the request code the Activity gets back with the
                        // result.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 222);
                    }
                    Resources resources = barcodeScanKitView.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    float density = displayMetrics.density;
                    // These are static fields of BarcodeScanKitView, so every instance shares them
                    // and the latest call overwrites them.
                    BarcodeScanKitView.screenWidth = displayMetrics.widthPixels;
                    BarcodeScanKitView.screenHeight = displayMetrics.heightPixels;
                    // 300dp square scan area centred on the screen
                    Rect rect = new Rect();
                    // With a 1080-pixel width and density 3, the 300dp side is 900px. That gives
                    // left 540 - 450 = 90 and right 990. The width is halved in integer arithmetic
                    // first, so 1081 also gives 540.
                    rect.left = (int) (((float) (BarcodeScanKitView.screenWidth / 2)) - ((((float) 300) * density) / ((float) 2)));
                    rect.right = (int) (((float) (BarcodeScanKitView.screenWidth / 2)) + ((((float) 300) * density) / ((float) 2)));
                    rect.top = (int) (((float) (BarcodeScanKitView.screenHeight / 2)) - ((((float) 300) * density) / ((float) 2)));
                    rect.bottom = (int) (((float) (BarcodeScanKitView.screenHeight / 2)) + ((((float) 300) * density) / ((float) 2)));
                    // The RemoteView is also kept statically, so a new call replaces any view
                    // built before.
                    BarcodeScanKitView.remoteView = new RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(0).build();
                    RemoteView remoteView = BarcodeScanKitView.remoteView;
                    if (remoteView != null) {
                        // onCreate receives the caller's bundle as saved state, and it runs before
                        // the result callback is attached.
                        remoteView.onCreate(bundle);
                    }
                    RemoteView remoteView2 = BarcodeScanKitView.remoteView;
                    if (remoteView2 != null) {
                        // Scan results go through HmsScanCallback, which gets the view, the flag
                        // and the caller's callback.
                        remoteView2.setOnResultCallback(new HmsScanCallback(barcodeScanKitView, branoLor, (Function1<BarcodeResult, Unit>) callback));
                    }
                    // -1 is MATCH_PARENT, so the RemoteView fills the rim1 frame.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    // This is the same lookup-and-cache pattern as _$_findCachedViewById, applied
                    // to the scan-kit view's own cache.
                    if (barcodeScanKitView._$_findViewCache == null) {
                        barcodeScanKitView._$_findViewCache = new HashMap();
                    }
                    View view = (View) barcodeScanKitView._$_findViewCache.get(Integer.valueOf(R.id.rim1));
                    if (view == null) {
                        view = barcodeScanKitView.findViewById(R.id.rim1);
                        barcodeScanKitView._$_findViewCache.put(Integer.valueOf(R.id.rim1), view);
                    }
                    ((FrameLayout) view).addView(BarcodeScanKitView.remoteView, layoutParams);
                } catch (Exception unused) {
                    // This matches the CameraX path's message, so callers cannot tell which
                    // backend failed.
                    String string2 = barcodeScanKitView.getContext().getString(R.string.user_visible_error_camera_inconsistent);
                    Intrinsics.checkNotNullExpressionValue(string2, "this.context.getString(R…rror_camera_inconsistent)");
                    errorListener.invoke(string2);
                }
            }
        }
    }

    /**
     * Serves views found earlier from the map and otherwise searches this view's hierarchy and
     * stores the result.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null is treated as a miss, so an id that was not found is searched again on
        // every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
