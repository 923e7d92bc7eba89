/*
 * Abstract data-binding holder for the settings screen layout, with typed references to its views,
 * including the nested premium tag binding. Each factory without a component argument passes
 * DataBindingUtil's default component to the matching deprecated overload. That overload calls
 * ViewDataBinding with R.layout.activity_settings and casts the result to this type. The concrete
 * subclass supplies every view reference through the protected constructor.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Binding of the included premium tag layout rather than a plain view, so its own containers are
   * reached through this object's fields.
   */
  public final PremiumTagBinding goPremium1;

  public final AppCompatImageView mBackPress;

  public final AppCompatTextView mFacebook;

  public final LinearLayout mFeedback;

  public final AppCompatTextView mInstagram;

  public final AppCompatTextView mLegal;

  public final AppCompatTextView mPolicy;

  public final TextView mRateUs;

  public final LinearLayout mShare;

  public final AppCompatTextView premiumTxt;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass tracks; the
   * settings subclass passes 1 for the included premium tag.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PremiumTagBinding goPremium1, AppCompatImageView mBackPress, AppCompatTextView mFacebook,
      LinearLayout mFeedback, AppCompatTextView mInstagram, AppCompatTextView mLegal,
      AppCompatTextView mPolicy, TextView mRateUs, LinearLayout mShare,
      AppCompatTextView premiumTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goPremium1 = goPremium1;
    this.mBackPress = mBackPress;
    this.mFacebook = mFacebook;
    this.mFeedback = mFeedback;
    this.mInstagram = mInstagram;
    this.mLegal = mLegal;
    this.mPolicy = mPolicy;
    this.mRateUs = mRateUs;
    this.mShare = mShare;
    this.premiumTxt = premiumTxt;
  }

  public static ActivitySettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(View view, Object component) {
    // The layout id selects which binding class is built, so the view must have been inflated from
    // R.layout.activity_settings for this cast to hold.
    return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
  }

  @Deprecated
  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false returns the inflated tree unattached, for the caller to add to a
    // hierarchy later.
    return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }
}
