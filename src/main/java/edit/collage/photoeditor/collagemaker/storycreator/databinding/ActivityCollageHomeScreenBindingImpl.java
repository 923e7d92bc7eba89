/*
 * Binds the home-screen layout through the data binding library. A static table tells mapBindings
 * which of 36 slots each view or included layout lands in, and the constructor casts those slots
 * into the superclass fields. The layout has no variables of its own, so its binding work is
 * keeping one dirty-flag word and passing invalidate, pending, lifecycle and execute calls on to
 * its two included bindings. Flag 0 is raised when the included home layout reports a change, and
 * flag 1 is the full-rebind bit set by invalidateAll. The constructor ends with invalidateAll, so
 * a first rebind is always requested.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrovel.themelibrary.databinding.LargeNativeAdMainScreenBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ActivityCollageHomeScreenBindingImpl extends ActivityCollageHomeScreenBinding  {

    /**
     * Describes layouts pulled in with include tags; 36 is the total slot count of the bindings
     * array, and only slot 1, the LinearLayout holding the includes, has included children.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Under the view in slot 1, the activity_collage_home_screen1 include lands in slot 2 and
        // the large_native_ad_main_screen include in slot 3; the three arrays are parallel, so the
        // n-th name, slot and layout belong together.
        sIncludes.setIncludes(
            1, new String[] {"activity_collage_home_screen1", "large_native_ad_main_screen"},
            new int[] { 2, 3},
            new int[] { R.layout.activity_collage_home_screen1,
                         R.layout.large_native_ad_main_screen});
        // Maps each remaining view id to its slot, e.g. R.id.m_ssettings ends up at bindings[4],
        // which the constructor later casts to AppCompatImageView; slots 4 to 35 are listed here
        // and slots 0 to 3 are not.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_ssettings, 4);
        sViewsWithIds.put(R.id.old_name, 5);
        sViewsWithIds.put(R.id.newName, 6);
        sViewsWithIds.put(R.id.m_premium_home, 7);
        sViewsWithIds.put(R.id.m_game_lottie, 8);
        sViewsWithIds.put(R.id.m_carousel_noNet_img, 9);
        sViewsWithIds.put(R.id.homeCarouselTop, 10);
        sViewsWithIds.put(R.id.m_carousel, 11);
        sViewsWithIds.put(R.id.m_indicator, 12);
        sViewsWithIds.put(R.id.oldHomeLayout, 13);
        sViewsWithIds.put(R.id.main_layout, 14);
        sViewsWithIds.put(R.id.m_go_to_collage, 15);
        sViewsWithIds.put(R.id.m_collage_home, 16);
        sViewsWithIds.put(R.id.m_free_style_to_collage, 17);
        sViewsWithIds.put(R.id.m_free_style_collage, 18);
        sViewsWithIds.put(R.id.m_edit, 19);
        sViewsWithIds.put(R.id.m_edit_image, 20);
        sViewsWithIds.put(R.id.m_templates_frame, 21);
        sViewsWithIds.put(R.id.m_templates, 22);
        sViewsWithIds.put(R.id.m_new_lottie, 23);
        sViewsWithIds.put(R.id.recentDataView, 24);
        sViewsWithIds.put(R.id.m_recnet_edit_layout, 25);
        sViewsWithIds.put(R.id.m_recnet_edit_text, 26);
        sViewsWithIds.put(R.id.m_recnet_view_all, 27);
        sViewsWithIds.put(R.id.m_down_button, 28);
        sViewsWithIds.put(R.id.m_recent_edit_recycler_view, 29);
        sViewsWithIds.put(R.id.old_card, 30);
        sViewsWithIds.put(R.id.m_filter_feature, 31);
        sViewsWithIds.put(R.id.m_neons_feature, 32);
        sViewsWithIds.put(R.id.m_sticker_feature, 33);
        sViewsWithIds.put(R.id.m_game_banner, 34);
        sViewsWithIds.put(R.id.m_feed_back, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the ad include in slot 3; it is not passed to the superclass, so this class alone
     * passes invalidation, pending checks, lifecycle owner and execution on to it.
     */
    @Nullable
    private final LargeNativeAdMainScreenBinding mboundView11;

    /**
     * mapBindings walks the inflated root once and returns the 36-slot array, which the private
     * constructor then unpacks.
     */
    public ActivityCollageHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCollageHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field handled in onFieldChange; each cast assumes the
        // view type in the layout, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (ActivityCollageHomeScreen1Binding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.ixrovel.themelibrary.RoundRectCornerImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ixrovel.themelibrary.InkPageIndicator) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (com.ixrovel.themelibrary.RoundRectCornerImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Marks the home include as contained in this binding, so its rebinds are driven through
        // this binding's executeBindings.
        setContainedBinding(this.inclNewHomeLayout);
        // Tags used by mapBindings to locate these views are cleared once the views are captured.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LargeNativeAdMainScreenBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance monitor because onChangeInclNewHomeLayout may raise
        // bits while executeBindings clears them; setting just 0x2 drops a pending 0x1, which the
        // full rebind covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each include keeps its own flags, so both are invalidated too before requestRebind
        // schedules the pass.
        inclNewHomeLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each include; any one with work makes the whole
        // binding report true, e.g. flags 0 but a dirty ad include still returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclNewHomeLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner recorded by the base class is also handed to both includes, which each keep
        // their own.
        super.setLifecycleOwner(lifecycleOwner);
        inclNewHomeLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0, the home include, is the only observed field; any other id returns false,
        // meaning nothing here changed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclNewHomeLayout((ActivityCollageHomeScreen1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Any nonzero fieldId from the include is ignored and returns false, so only whole-object
     * changes raise flag 0 (0x1).
     */
    private boolean onChangeInclNewHomeLayout(ActivityCollageHomeScreen1Binding InclNewHomeLayout, int fieldId) {
        // 0 is the id that stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change raised while they execute sets a
        // fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclNewHomeLayout);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InclNewHomeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
