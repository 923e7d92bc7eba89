/*
 * Abstract binding for R.layout.activity_collage_home_screen1 that exposes its views as final
 * fields. The protected constructor sets these fields once from the concrete binding.
 * ActivityCollageHomeScreenBinding holds one of these as inclNewHomeLayout, so the same fields are
 * reached through that parent binding as well as through a standalone inflate. The inflate and
 * bind overloads all resolve to ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.ui.TrendingHomeView;
import com.ixrovel.themelibrary.RoundRectCornerImageView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ActivityCollageHomeScreen1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout mEditNew;

  @NonNull
  public final AppCompatImageView mFilterImageNew;

  @NonNull
  public final AppCompatImageView mFreeStyleCollageNew;

  @NonNull
  public final LinearLayout mFreeStyleToCollageNew;

  @NonNull
  public final LinearLayout mGoToCollageNew;

  @NonNull
  public final AppCompatImageView mTemplateImageNew;

  @NonNull
  public final LinearLayout mainLayout1;

  @NonNull
  public final LinearLayout neonLayout;

  /**
   * The layout's root view: the concrete binding takes it from slot 0 of the bindings array rather
   * than from an id lookup.
   */
  @NonNull
  public final LinearLayout newHomeLayout;

  @NonNull
  public final LinearLayout newShopLayout;

  @NonNull
  public final LinearLayout newTempLayout;

  /**
   * shopBg, shopNeon and shopSticker share the RoundRectCornerImageView type, so a swapped
   * constructor argument would compile without complaint.
   */
  @NonNull
  public final RoundRectCornerImageView shopBg;

  @NonNull
  public final RoundRectCornerImageView shopNeon;

  @NonNull
  public final AppCompatTextView shopSeeAllButton;

  @NonNull
  public final RoundRectCornerImageView shopSticker;

  @NonNull
  public final LinearLayout stickerLayout;

  @NonNull
  public final TextView tempSeeAll;

  @NonNull
  public final LinearLayout tempSeeAllButton;

  /**
   * Declared as TrendingHomeView, not RecyclerView, so only methods of that type can be called
   * through this field.
   */
  @NonNull
  public final TrendingHomeView templateRecyclerView;

  /**
   * The twenty view arguments come in this fixed order, and many share LinearLayout or
   * AppCompatImageView, so a concrete binding that reorders them compiles but wires the wrong
   * views; ActivityCollageHomeScreen1BindingImpl passes 0 for _localFieldCount.
   */
  protected ActivityCollageHomeScreen1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout filterLayout, LinearLayout mEditNew,
      AppCompatImageView mFilterImageNew, AppCompatImageView mFreeStyleCollageNew,
      LinearLayout mFreeStyleToCollageNew, LinearLayout mGoToCollageNew,
      AppCompatImageView mTemplateImageNew, LinearLayout mainLayout1, LinearLayout neonLayout,
      LinearLayout newHomeLayout, LinearLayout newShopLayout, LinearLayout newTempLayout,
      RoundRectCornerImageView shopBg, RoundRectCornerImageView shopNeon,
      AppCompatTextView shopSeeAllButton, RoundRectCornerImageView shopSticker,
      LinearLayout stickerLayout, TextView tempSeeAll, LinearLayout tempSeeAllButton,
      TrendingHomeView templateRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.mEditNew = mEditNew;
    this.mFilterImageNew = mFilterImageNew;
    this.mFreeStyleCollageNew = mFreeStyleCollageNew;
    this.mFreeStyleToCollageNew = mFreeStyleToCollageNew;
    this.mGoToCollageNew = mGoToCollageNew;
    this.mTemplateImageNew = mTemplateImageNew;
    this.mainLayout1 = mainLayout1;
    this.neonLayout = neonLayout;
    this.newHomeLayout = newHomeLayout;
    this.newShopLayout = newShopLayout;
    this.newTempLayout = newTempLayout;
    this.shopBg = shopBg;
    this.shopNeon = shopNeon;
    this.shopSeeAllButton = shopSeeAllButton;
    this.shopSticker = shopSticker;
    this.stickerLayout = stickerLayout;
    this.tempSeeAll = tempSeeAll;
    this.tempSeeAllButton = tempSeeAllButton;
    this.templateRecyclerView = templateRecyclerView;
  }

  @NonNull
  public static ActivityCollageHomeScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload with the default component, so that overload
    // must remain.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollageHomeScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageHomeScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root or only gets its
    // layout parameters from it.
    return ViewDataBinding.<ActivityCollageHomeScreen1Binding>inflateInternal(inflater, R.layout.activity_collage_home_screen1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCollageHomeScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, with no parent to apply its root layout
    // parameters.
    return ViewDataBinding.<ActivityCollageHomeScreen1Binding>inflateInternal(inflater, R.layout.activity_collage_home_screen1, null, false, component);
  }

  public static ActivityCollageHomeScreen1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageHomeScreen1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_collage_home_screen1.
    return (ActivityCollageHomeScreen1Binding)bind(component, view, R.layout.activity_collage_home_screen1);
  }
}
