/*
 * Checks resources and a shared loading dialog. The first test inflates every layout file, keeps
 * those whose root carries a data-binding "layout/" tag, and requires their bindings to find all
 * their views; the fixed count catches layouts that stop being bound. The second test drives the
 * static show and dismiss of LiveLoadingDialog, which reports whether it dismissed anything, and
 * checks that after one activity finishes the next show builds its dialog on the new activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.android.openliveplugin.LiveLoadingDialog;
import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ResourcesTest extends MediaCase {

    /** Every data-bound layout inflates into its generated-style binding with all views found. */
    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int bound = 0;
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            // A plain inflation first reads the root tag; only data-bound layouts carry
            // "layout/…", and the rest are skipped.
            Object tag = inflater.inflate(id, null).getTag();
            if (tag == null || !tag.toString().startsWith("layout/")) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            // The generated "Impl" class extends the binding class that declares the public view
            // fields, so the check reads fields from the superclass.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            bound++;
        }
        // The total guards against layouts that drop out of data binding without failing any
        // assertion above.
        assertEquals(28, bound);
    }

    @Test
    public void liveLoadingDialogShowsAndDismissesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveLoadingDialog.show(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LiveLoadingDialog.dismiss());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second dismiss returns false because nothing is showing anymore.
        assertFalse(LiveLoadingDialog.dismiss());

        activity.finish();
        idle();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        LiveLoadingDialog.show(next);
        // The dialog's context is a wrapper whose base must be the new activity, not the finished
        // one.
        assertEquals(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
