/*
 * Tests internal suspend-style helpers. Enclosed runs the nested Plain class on the plain JUnit
 * runner and OnAndroid on Robolectric. Asynchronous results are caught by Completion, a parentless
 * continuation that stores the value it is resumed with and releases a latch, so a test waits at
 * most five seconds.
 */
package app.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(Enclosed.class)
public class InternalsTest {
    /** The top completion: keeps its result. */
    static class Completion extends SuspendContinuation {
        final CountDownLatch done = new CountDownLatch(1);
        Object result;
        Completion() { super(null); }
        @Override public Object invokeSuspend(Object r) { result = r; done.countDown(); return r; }
        Object await() throws InterruptedException { assertTrue(done.await(5, TimeUnit.SECONDS)); return result; }
    }

    public static class Plain {
        @Rule public TemporaryFolder tmp = new TemporaryFolder();
        static final ExecutionContext.Key NAME = new ExecutionContext.Key() {};
        /**
         * Every call builds a new element under the shared NAME key, so two results share a key
         * but are different instances.
         */
        static ExecutionContext.Element named() {
            return new ExecutionContext.Element() { public ExecutionContext.Key getKey() { return NAME; } };
        }

        @Test public void copyErrorTerminatesOnlyOnTerminate() {
            File f = new File("a");
            IOException e = new IOException();
            // Kind 0 wraps a copy-error handler: SKIP returns UnitValue.INSTANCE, and TERMINATE
            // throws a TerminateCopyException that carries the file.
            assertSame(UnitValue.INSTANCE, new CallbackWrapper((BiCallback) (a, b) -> ErrorAction.SKIP, 0).invoke(f, e));
            CallbackWrapper stop = new CallbackWrapper((BiCallback) (a, b) -> ErrorAction.TERMINATE, 0);
            assertSame(f, assertThrows(TerminateCopyException.class, () -> stop.invoke(f, e)).getFile());
        }

        @Test public void emissionCheckWalksScopedParents() {
            JobState job = new JobState(null);
            ExecutionContext.Element name = named();
            // Kind 1 wraps the emitter's check over a context holding job and name; invoke takes a
            // running count and an element.
            CallbackWrapper check = new CallbackWrapper(new SafeEmitter(new ExecutionContext(job, name)), 1);
            // Two ScopedWork layers lead to the collector's own job, so the count goes from 1 to
            // 2.
            assertEquals(2, check.invoke(1, new ScopedWork(new ScopedWork(job))));
            assertEquals(3, check.invoke(2, name));
            // An element with the same key but a different instance gives Integer.MIN_VALUE
            // instead of a count.
            assertEquals(Integer.MIN_VALUE, check.invoke(2, named()));
            // A child of the collector's job, and a scoped wrapper over an unrelated job, both
            // break the check.
            for (WorkJob other : new WorkJob[] {new JobState(job), new ScopedWork(new JobState(null))}) {
                String m = assertThrows(IllegalStateException.class, () -> check.invoke(0, other)).getMessage();
                assertTrue(m, m.startsWith("Flow invariant is violated"));
            }
            // no collector job: a walk ending at null passes, uncounted
            assertEquals(0, new CallbackWrapper(new SafeEmitter(new ExecutionContext(name)), 1).invoke(0, new ScopedWork(null)));
        }

        @Test public void saveFileSuspendsTwiceThenGivesPath() throws Exception {
            IONFILEController ctl = new IONFILEController();
            // The d directory does not exist yet, so the read below also shows that saveFile
            // created it.
            File target = new File(tmp.getRoot(), "d/out.txt");
            Completion done = new Completion();
            SaveFileContinuation c = new SaveFileContinuation(ctl, done);
            c.label = Integer.MIN_VALUE; // hand saveFile this continuation to follow its labels
            // saveFile returns the suspension marker. The path arrives later through the
            // completion, wrapped in a ResultBox, and the label ends at 2.
            assertSame(CoroutineSignal.COROUTINE_SUSPENDED, ctl.saveFile("hi", new FileSaveOptions(target.getPath()), c));
            assertEquals(target.getPath(), ((ResultBox<?>) done.await()).value);
            assertEquals(2, c.label);
            assertEquals("hi", Files.readString(target.toPath()));
            Completion failed = new Completion();
            // A path under a regular file cannot be created. The failure comes back as an
            // Outcome.Failure value, not as a thrown exception.
            ctl.saveFile("hi", new FileSaveOptions(new File(tmp.newFile(), "x").getPath()), failed);
            assertTrue(((ResultBox<?>) failed.await()).value instanceof Outcome.Failure);
        }

        @Test public void timeoutFallbackCodes() throws Exception {
            var t = TimeoutFallback.INSTANCE.recover(new TimeoutException());
            assertTrue(t.isDone());
            ErrorCodeResult r = (ErrorCodeResult) t.get();
            // The timeout gives code "17" and any other error gives a null code. Both futures are
            // already done, and the two values must add up to zero.
            ErrorCodeResult o = (ErrorCodeResult) TimeoutFallback.INSTANCE.recover(new IOException()).get();
            assertEquals("17", r.code);
            assertNull(o.code);
            assertEquals(0, r.value + o.value);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {
        @Rule public TemporaryFolder tmp = new TemporaryFolder();

        @Test public void processVideoSuspendsThenGivesState() throws Exception {
            File src = tmp.newFile("in.mp4");
            Files.writeString(src.toPath(), "vid");
            File out = new File(tmp.getRoot(), "out.mp4");
            Completion done = new Completion();
            assertSame(CoroutineSignal.COROUTINE_SUSPENDED, new IONCAMRMediaProcessor()
                    .processVideo(Robolectric.buildActivity(Activity.class).get(), Uri.fromFile(src), "v", false, false, out, null, done));
            assertSame(out, ((VideoProcessingState) done.await()).file);
            assertEquals("vid", Files.readString(out.toPath()));
        }
    }
}
