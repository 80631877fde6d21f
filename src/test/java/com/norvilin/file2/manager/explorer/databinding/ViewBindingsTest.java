/*
 * Inflates each generated view binding through its static inflate method and checks that the root
 * and every public view field are set. It then checks that bind reports the resource name of a
 * required view that is missing.
 */
package com.norvilin.file2.manager.explorer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.norvilin.file2.manager.explorer.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * The test checks the size of this list against 31, so a change to the list must change that
     * number too.
     */
    private static final List<Class<? extends ViewBinding>> BINDINGS = Arrays.asList(
            ActivityAboutUsBinding.class, ActivityApkBinding.class, ActivityBase2Binding.class,
            ActivityBeautyBinding.class, ActivityCropBinding.class, ActivityDisplayImageBinding.class,
            ActivityEditBinding.class, ActivityFilterBinding.class, ActivityHomeBinding.class,
            ActivityImageEditBinding.class, ActivityPermissionBinding.class,
            ActivityPrivacyPolicyBinding.class, ActivitySettingBinding.class,
            AdsBannerLayoutBinding.class, BucketitemBinding.class, DialogDetailsBinding.class,
            ExitDialogBinding.class, FilterItemBinding.class, FragmentBrushConfigBinding.class,
            FragmentEraserConfigBinding.class, GalleryBinding.class, ItemImageGridBinding.class,
            ItemRecentGridBinding.class, ItemStorageGridBinding.class, ItemStorageListBinding.class,
            ItemVideoPlayBinding.class, LayoutBottomPastOptionBinding.class,
            MopubNativeAdsBinding.class, MopubRecyclerNativeItemBinding.class,
            NativefacebookBinding.class, NoInternetBinding.class);

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The inflater's context carries AppTheme, so the theme attributes the layouts refer to
        // resolve.
        inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        assertEquals(31, BINDINGS.size());
        for (Class<? extends ViewBinding> type : BINDINGS) {
            // inflate is static, so invoke takes null as its receiver; a binding without
            // inflate(LayoutInflater) throws NoSuchMethodException and fails the test.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // The public fields of a generated binding are its root and view references; a null
            // one means the layout lacks that view.
            for (Field field : type.getFields()) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void bindOnALayoutMissingAViewNamesItsId() {
        ActivityAboutUsBinding about = ActivityAboutUsBinding.inflate(inflater);
        // removeView takes txtVersion out only if it is a direct child of the root, which this
        // test relies on.
        about.getRoot().removeView(about.txtVersion);

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ActivityAboutUsBinding.bind(about.getRoot()));
        // Generated bind code throws a NullPointerException naming the full resource name of the
        // first required view it cannot find.
        assertEquals("Missing required view with ID: cn.dornera.extractor:id/txt_version",
                e.getMessage());
    }
}
