/*
 * Inflates every generated view binding listed in BINDINGS and uses reflection to check that each
 * public view field was bound. A second test checks that binding a layout which lacks a required
 * view fails with an exception naming that view's id.
 */
package com.welnenia.freerdpcore.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /**
     * Names are given without the Binding suffix, and a binding missing from this list is not
     * checked.
     */
    private static final String[] BINDINGS = {"ActivityAbout", "ActivityCode", "BookmarkListItem", "ButtonPreference",
            "ContentCode", "Credentials", "DialogPrivacyShow", "DontShowAgainDialog", "FragmentFirst", "FragmentSecond",
            "Home", "ListHeader", "ListItem", "SelectDeptLayout", "Session2", "Session", "SessionListItem", "SuperBar",
            "TreeListviewItem"};

    /**
     * Layouts are inflated through a context carrying AppTheme, so that theme attributes used by
     * the layouts can resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
        for (String name : BINDINGS) {
            Class<?> type = Class.forName("com.welnenia.freerdpcore.databinding." + name + "Binding");
            // The static one-argument inflate is looked up by reflection, so every listed binding
            // must declare it. It inflates without a parent, which is why the root below is
            // expected to have none.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            assertNotNull(name, root);
            assertTrue(name, root.getParent() == null);
            // Public non-static fields are the bound views, and static ones are skipped. Any null
            // field fails with the binding and field name in the message.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void bindingALayoutWithoutARequiredViewNamesIt() {
        try {
            // An empty LinearLayout has none of the required ids, so bind throws on the first one
            // it looks for. The message must carry the full resource name of the web view.
            ActivityAboutBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.welnenia.freerdpcore:id/activity_about_webview", e.getMessage());
        }
    }
}
