package installations;

import n3.e_2;

import app.installation2.a_2;
import app.installation2.c_2;

import r4.d_2;

import t1.h_2;

/**
 * kind 1 calls b() on the target; any other kind treats the target as c_2 and rewrites its stored
 * entry.
 */
public final class InstallationRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public InstallationRunnable(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((com.google.android.material.timepicker.a_2) target).b();
                return;
            default: {
                c_2 installer = (c_2) target;
                d_2 q;
                // The shared monitor and the lock from h_2.b are both held while the entry is
                // read, rebuilt and stored.
                synchronized (c_2.m) {
                    e_2 e = installer.a;
                    e.a();
                    h_2 lock = h_2.b(e.a);
                    try {
                        r4.c_2 store = installer.c;
                        q = store.c();
                        if (q.i()) {
                            // Rebuild the entry with the new id and state, then persist it
                            String secure = installer.f(q);
                            r4.a_2.a_3 put = new r4.a_2.a_3((r4.a_2) q);
                            put.a = secure;
                            put.b = 3;
                            q = put.a();
                            store.b(q);
                        }
                    } finally {
                        // h_2.b may return null, so only a lock that was obtained is released.
                        if (lock != null) {
                            lock.c();
                        }
                    }
                }
                // Runs after both locks are released, with either the rewritten or the unchanged
                // entry.
                installer.i(q);
                installer.i_3.execute(new a_2(installer));
                return;
            }
        }
    }
}
