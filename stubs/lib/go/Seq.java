package go;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for go.Seq, the runtime that the generated dradano binding calls (the Go runtime can't be had), written from
 * the binding's calls. Loading it loads the native library "gojni" (here stubs/native/gojni.c). A native object that
 * Java holds has a ref number: each proxy of it and each incGoRef counts one reference on the native side, and the
 * native side drops a proxy's reference when the proxy is collected.
 */
public class Seq {
    private static final ReferenceQueue<GoObject> collected = new ReferenceQueue<>();
    private static final Set<GoRef> tracked = Collections.synchronizedSet(new HashSet<GoRef>());

    static {
        System.loadLibrary("gojni");
        Thread releaser = new Thread(() -> {
            while (true) {
                try {
                    GoRef ref = (GoRef) collected.remove();
                    tracked.remove(ref);
                    destroyRef(ref.refnum);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "GoSeq");
        releaser.setDaemon(true);
        releaser.start();
    }

    /** Empty: calling it runs the static block above. */
    public static void touch() {}

    /** A Java object that stands for a native one. */
    public interface GoObject {}

    /** The Java view of a native object, known by its ref number. */
    public interface Proxy extends GoObject {
        int incRefnum();
    }

    /** Gives the native side's reference for refnum back when obj is collected. */
    public static void trackGoRef(int refnum, GoObject obj) {
        tracked.add(new GoRef(refnum, obj));
    }

    /** Counts one more native reference for refnum: obj is being handed to the native side. */
    public static native void incGoRef(int refnum, GoObject obj);

    static native void destroyRef(int refnum);

    private static final class GoRef extends PhantomReference<GoObject> {
        final int refnum;

        GoRef(int refnum, GoObject obj) {
            super(obj, collected);
            this.refnum = refnum;
        }
    }
}
