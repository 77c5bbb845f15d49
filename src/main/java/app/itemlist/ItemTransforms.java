package app.itemlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.IItem;

public interface ItemTransforms {

    // Returns the given item unchanged.
    IdentityFunction IDENTITY = IdentityFunction.INSTANCE;

    final class IdentityFunction extends Lambda implements Function1 {

        public static final IdentityFunction INSTANCE = new IdentityFunction();

        @Override
        public final Object invoke(Object value) {
            // A value that is not an IItem throws ClassCastException; a null one fails the
            // check below.
            IItem it = (IItem)value;
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }

        public IdentityFunction() {
            // Arity 1 matches Function1.
            super(1);
        }
    }
}
