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

import androidx.camera.core.BaseCamera;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroupLifecycleController;
import androidx.constraintlayout.widget.ConstraintLayout;

import barcode.CameraErrorHandler;
import barcode.HmsScanCallback;
import barcode.PreviewSurfaceListener;
import barcode.result.BarcodeResult;
import barcode.util.LazyUtils;

import c0.Metadata;
import c0.Unit;
import c0.t.a.Function1;
import c0.t.b.Intrinsics;

import com.huawei.hms.hmsscankit.RemoteView;

import es.mellania.widget.R;
import es.mellania.widget.barcodescanner.camera.CameraAnalyzerConfig$analyzer$2;
import es.mellania.widget.barcodescanner.camera.CameraPreviewConfig$preview$2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import v.b.a_2;
import v.d.b.c2;
import v.j.b.ActivityCompat;
import v.r.LifecycleOwner;

import y.g.a.d.f.e;

@Metadata(d1={"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0019\b\u0016\u0012\u0006\u0010\u0012\u001a\u00020\u0011\u0012\u0006\u0010\u0014\u001a\u00020\u0013\u00a2\u0006\u0004\b\u0015\u0010\u0016J[\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\b\u0002\u0010\u0007\u001a\u00020\u00062\b\b\u0002\u0010\b\u001a\u00020\u00062\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\t2\u0012\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\u000b0\t\u00a2\u0006\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0017"}, d2={"Les/mellania/widget/barcodescanner/BarcodeScannerManager;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "Lv/r/r;", "lifecycleOwner", "Landroid/os/Bundle;", "savedInstanceState", "", "isBranoLor", "checkPermissions", "Lkotlin/Function1;", "Lm/a/a/a/f/b;", "Lc0/n;", "callback", "", "errorListener", "t", "(Lv/r/r;Landroid/os/Bundle;ZZLc0/t/a/l;Lc0/t/a/l;)V", "Landroid/content/Context;", "context", "Landroid/util/AttributeSet;", "attributeSet", "<init>", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "barcodescanner_release"}, mv={1, 4, 0})
public final class BarcodeScannerManager extends ConstraintLayout {
    public HashMap _$_findViewCache;

    public BarcodeScannerManager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e(context, "context");
        Intrinsics.e(attributeSet, "attributeSet");
    }

    public final void startScanning(LifecycleOwner lifecycleOwner, Bundle bundle, boolean isBranoLor, boolean checkPermissions, Function1<? super BarcodeResult, Unit> callback, Function1<? super String, Unit> errorListener) {
        boolean branoLor = isBranoLor;
        Intrinsics.e(lifecycleOwner, "lifecycleOwner");
        Intrinsics.e(callback, "callback");
        Intrinsics.e(errorListener, "errorListener");
        Object availabilityField = e.c;
        int availability = e.d.c(getContext());
        if (availability == 0) {
            ViewGroup.inflate(getContext(), R.layout.barcode_scanner_content, this);
            BarcodeScannerView barcodeScannerView = (BarcodeScannerView) _$_findCachedViewById(R.id.barcode_scanner);
            barcodeScannerView.setVisibility(0);
            Intrinsics.e(lifecycleOwner, "viewLifecycleOwner");
            Intrinsics.e(callback, "callback");
            Intrinsics.e(errorListener, "errorListener");
            try {
                CameraX.i(new CameraErrorHandler(barcodeScannerView, errorListener), barcodeScannerView.getHandler());
                UseCase[] useCaseArr = new UseCase[2];
                TextureView textureView = barcodeScannerView.viewFinder;
                PreviewSurfaceListener previewSurfaceListener = new PreviewSurfaceListener(barcodeScannerView);
                Intrinsics.e(textureView, "viewFinder");
                Intrinsics.e(previewSurfaceListener, "callback");
                useCaseArr[0] = (Preview) LazyUtils.lazy(new CameraPreviewConfig$preview$2(textureView, previewSurfaceListener)).getValue();
                TextureView textureView2 = barcodeScannerView.viewFinder;
                Intrinsics.e(textureView2, "viewFinder");
                Intrinsics.e(callback, "callback");
                useCaseArr[1] = (ImageAnalysis) LazyUtils.lazy(new CameraAnalyzerConfig$analyzer$2(textureView2, callback, branoLor)).getValue();
                CameraX.a(lifecycleOwner, useCaseArr);
            } catch (Exception unused) {
                // Unbind every bound use case before reporting the camera error
                CameraX cameraX = CameraX.h;
                a_2.c();
                Collection<UseCaseGroupLifecycleController> controllers = CameraX.h.c.b();
                ArrayList arrayList = new ArrayList();
                for (UseCaseGroupLifecycleController useCaseGroupLifecycleController : controllers) {
                    arrayList.addAll(useCaseGroupLifecycleController.e().c());
                }
                UseCase[] useCaseArr2 = (UseCase[]) arrayList.toArray(new UseCase[0]);
                a_2.c();
                Collection<UseCaseGroupLifecycleController> controllers2 = CameraX.h.c.b();
                HashMap hashMap = new HashMap();
                for (UseCase useCase : useCaseArr2) {
                    for (UseCaseGroupLifecycleController useCaseGroupLifecycleController2 : controllers2) {
                        c2 useCaseGroup = useCaseGroupLifecycleController2.e();
                        boolean removed;
                        synchronized (useCaseGroup.b) {
                            removed = useCaseGroup.c.remove(useCase);
                        }
                        if (removed) {
                            for (String str : useCase.b()) {
                                Object obj = hashMap.get(str);
                                if (obj == null) {
                                    obj = new ArrayList();
                                    hashMap.put(str, obj);
                                }
                                ((List) obj).add(useCase);
                            }
                        }
                    }
                }
                for (String str2 : (Set<String>) hashMap.keySet()) {
                    List<UseCase> list = (List) hashMap.get(str2);
                    BaseCamera camera = CameraX.h.a.a(str2);
                    for (UseCase boundUseCase : list) {
                        boundUseCase.a.remove(camera);
                        boundUseCase.b_3.remove(str2);
                    }
                    camera.h(list);
                }
                for (UseCase unboundUseCase : useCaseArr2) {
                    unboundUseCase.a();
                }
                String string = barcodeScannerView.getContext().getString(R.string.user_visible_error_camera_inconsistent);
                Intrinsics.d(string, "this.context.getString(R…rror_camera_inconsistent)");
                errorListener.invoke(string);
            }
        } else {
            ViewGroup.inflate(getContext(), R.layout.barcode_scan_kit_content, this);
            Context context = getContext();
            if (!(context instanceof Activity)) {
                context = null;
            }
            Activity activity = (Activity) context;
            if (activity != null) {
                BarcodeScanKitView barcodeScanKitView = (BarcodeScanKitView) _$_findCachedViewById(R.id.barcode_scan_kit);
                barcodeScanKitView.setVisibility(0);
                Intrinsics.e(activity, "activity");
                Intrinsics.e(callback, "callback");
                Intrinsics.e(errorListener, "errorListener");
                try {
                    if (checkPermissions) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 222);
                    }
                    Resources resources = barcodeScanKitView.getResources();
                    Intrinsics.d(resources, "resources");
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    float density = displayMetrics.density;
                    BarcodeScanKitView.screenWidth = displayMetrics.widthPixels;
                    BarcodeScanKitView.screenHeight = displayMetrics.heightPixels;
                    // 300dp square scan area centred on the screen
                    Rect rect = new Rect();
                    rect.left = (int) (((float) (BarcodeScanKitView.screenWidth / 2)) - ((((float) 300) * density) / ((float) 2)));
                    rect.right = (int) (((float) (BarcodeScanKitView.screenWidth / 2)) + ((((float) 300) * density) / ((float) 2)));
                    rect.top = (int) (((float) (BarcodeScanKitView.screenHeight / 2)) - ((((float) 300) * density) / ((float) 2)));
                    rect.bottom = (int) (((float) (BarcodeScanKitView.screenHeight / 2)) + ((((float) 300) * density) / ((float) 2)));
                    BarcodeScanKitView.remoteView = new RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(0).build();
                    RemoteView remoteView = BarcodeScanKitView.remoteView;
                    if (remoteView != null) {
                        remoteView.onCreate(bundle);
                    }
                    RemoteView remoteView2 = BarcodeScanKitView.remoteView;
                    if (remoteView2 != null) {
                        remoteView2.setOnResultCallback(new HmsScanCallback(barcodeScanKitView, branoLor, callback));
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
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
                    String string2 = barcodeScanKitView.getContext().getString(R.string.user_visible_error_camera_inconsistent);
                    Intrinsics.d(string2, "this.context.getString(R…rror_camera_inconsistent)");
                    errorListener.invoke(string2);
                }
            }
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
