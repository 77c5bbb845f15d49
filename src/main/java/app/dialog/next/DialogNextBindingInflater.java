/*
 * Inflates the dialog_next layout with no parent and builds a DialogNextBinding from its three
 * required child views: the top ad container, the next button and the native ad area. The two
 * container views are bound with their own binding classes. NextDialog passes the shared INSTANCE
 * to its base class as the binding inflater.
 */
package app.dialog.next;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ControlBarBinding;
import app.ui.binding.DialogNextBinding;
import app.ui.binding.ErrorStateBinding;

import com.google.android.material.button.MaterialButton;
import com.fensalio.furniture.mods.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DialogNextBindingInflater extends FunctionReferenceImpl implements Function1 {
    public DialogNextBindingInflater() {
        super(1, DialogNextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/fensalio/furniture/mods/databinding/DialogNextBinding;", 0);
    }

    public static final DialogNextBindingInflater INSTANCE = new DialogNextBindingInflater();

    @Override
    public final Object invoke(Object inflater) {
        LayoutInflater layoutInflater = (LayoutInflater)inflater;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View view = layoutInflater.inflate(R.layout.dialog_next, null, false);

        // id always holds the view being looked up, so a failure names the first missing one. For
        // example, if buttonNext is absent, the exception reads Missing required view with ID:
        // followed by the buttonNext resource name.
        int id = R.id.applovinNativeAdTop;
        View appLovinAdRoot = ViewBindings.findChildViewById(view, R.id.applovinNativeAdTop);
        if (appLovinAdRoot != null) {
            ControlBarBinding applovinNativeAdTop = ControlBarBinding.bind(appLovinAdRoot);
            id = R.id.buttonNext;
            MaterialButton buttonNext = (MaterialButton)ViewBindings.findChildViewById(view, R.id.buttonNext);
            if (buttonNext != null) {
                id = R.id.nativeAd;
                View errorStateRoot = ViewBindings.findChildViewById(view, R.id.nativeAd);
                if (errorStateRoot != null) {
                    ErrorStateBinding nativeAd = ErrorStateBinding.bind(errorStateRoot);
                    // The layout root must be a LinearLayoutCompat or this cast throws.
                    LinearLayoutCompat rootView = (LinearLayoutCompat)view;

                    return new DialogNextBinding(rootView, applovinNativeAdTop, buttonNext, nativeAd);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
