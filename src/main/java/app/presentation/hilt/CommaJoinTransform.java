package app.presentation.hilt;

import o1.qj;

/**
 * Maps every string to "," whatever its content. Use the shared INSTANCE.
 */
public final class CommaJoinTransform extends n9.l_2 implements m9.l_2 {
    public static final CommaJoinTransform INSTANCE = new CommaJoinTransform();

    public CommaJoinTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        qj.k((String) obj, "it");
        return ",";
    }
}
