package app.itemlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.itemadapter.AdapterItem;

public interface ItemTransforms {

    // Returns the given item unchanged.
    IdentityFunction IDENTITY = IdentityFunction.INSTANCE;

    final class IdentityFunction extends Lambda implements Function1 {

        public static final IdentityFunction INSTANCE = new IdentityFunction();

        @Override
        public final Object invoke(Object value) {
            // A value that is not an AdapterItem throws ClassCastException; a null one fails the
            // check below.
            AdapterItem it = (AdapterItem)value;
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }

        public IdentityFunction() {
            // Arity 1 matches Function1.
            super(1);
        }
    }
}
