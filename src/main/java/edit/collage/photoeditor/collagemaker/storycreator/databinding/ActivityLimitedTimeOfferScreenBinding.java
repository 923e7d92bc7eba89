/*
 * Holds typed references to the 23 views of the limited-time offer screen, found beneath a
 * RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up each id in a fixed order and builds the binding only once every one is found. One
 * absent view stops the lookups and throws, so a caller never receives a partly filled binding.
 * The fields are final and set once by the private constructor, so they point at the same views
 * for the binding's whole life.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLimitedTimeOfferScreenBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to RelativeLayout, and returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is non-null by construction, since bind reaches the constructor only after
   * each lookup has succeeded.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivNodeVpn;

  @NonNull
  public final LinearLayout llContinueParent;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout rlShowPrice;

  @NonNull
  public final LinearLayout scrlChild;

  @NonNull
  public final LinearLayout scrlView;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvContinuePremium;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgPremium;

  @NonNull
  public final TextView tvNoNetworkMsg;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOfferValidityMsg;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvStrikeThroughPrice;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTermsAndUse;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this constructor, passing views in field order; a new view must be added here,
   * to the fields and to bind together.
   */
  private ActivityLimitedTimeOfferScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout ivNodeVpn,
      @NonNull LinearLayout llContinueParent, @NonNull LinearLayout llNoNetwork,
      @NonNull ProgressBar loadingProgressbar, @NonNull LinearLayout parentView,
      @NonNull RelativeLayout rlShowPrice, @NonNull LinearLayout scrlChild,
      @NonNull LinearLayout scrlView, @NonNull TextView tvActualPrice,
      @NonNull TextView tvContinue, @NonNull TextView tvContinuePremium, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgPremium, @NonNull TextView tvNoNetworkMsg, @NonNull TextView tvOff,
      @NonNull TextView tvOfferValidityMsg, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvStrikeThroughPrice,
      @NonNull TextView tvTermsAndCondition, @NonNull TextView tvTermsAndUse,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNodeVpn = ivNodeVpn;
    this.llContinueParent = llContinueParent;
    this.llNoNetwork = llNoNetwork;
    this.loadingProgressbar = loadingProgressbar;
    this.parentView = parentView;
    this.rlShowPrice = rlShowPrice;
    this.scrlChild = scrlChild;
    this.scrlView = scrlView;
    this.tvActualPrice = tvActualPrice;
    this.tvContinue = tvContinue;
    this.tvContinuePremium = tvContinuePremium;
    this.tvMsg = tvMsg;
    this.tvMsgPremium = tvMsgPremium;
    this.tvNoNetworkMsg = tvNoNetworkMsg;
    this.tvOff = tvOff;
    this.tvOfferValidityMsg = tvOfferValidityMsg;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvStrikeThroughPrice = tvStrikeThroughPrice;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTermsAndUse = tvTermsAndUse;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitedTimeOfferScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedTimeOfferScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the next step; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_limited_time_offer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitedTimeOfferScreenBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so when a lookup fails the break leaves it naming
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the views below rootView; the result is cast to the declared
      // type, so a view of another type under this id throws ClassCastException instead of
      // breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNodeVpn;
      LinearLayout ivNodeVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeVpn == null) {
        break missingId;
      }

      id = R.id.llContinueParent;
      LinearLayout llContinueParent = ViewBindings.findChildViewById(rootView, id);
      if (llContinueParent == null) {
        break missingId;
      }

      id = R.id.llNoNetwork;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.loadingProgressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      // Lookups run in field order; this only decides which id is reported when several are
      // missing, e.g. with both tvOff and tvTimer absent only tvOff is named.
      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rl_show_price;
      RelativeLayout rlShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlShowPrice == null) {
        break missingId;
      }

      id = R.id.scrlChild;
      LinearLayout scrlChild = ViewBindings.findChildViewById(rootView, id);
      if (scrlChild == null) {
        break missingId;
      }

      id = R.id.scrlView;
      LinearLayout scrlView = ViewBindings.findChildViewById(rootView, id);
      if (scrlView == null) {
        break missingId;
      }

      // Price, message and link texts follow; each is required, so a layout lacking any of them,
      // such as tvStrikeThroughPrice, cannot be bound at all.
      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvContinuePremium;
      TextView tvContinuePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePremium == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgPremium;
      TextView tvMsgPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPremium == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkMsg;
      TextView tvNoNetworkMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkMsg == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvOfferValidityMsg;
      TextView tvOfferValidityMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValidityMsg == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvStrikeThroughPrice;
      TextView tvStrikeThroughPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeThroughPrice == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTermsAndUse;
      TextView tvTermsAndUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndUse == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 23 views were found.
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of another type throws
      // ClassCastException even when every child exists.
      return new ActivityLimitedTimeOfferScreenBinding((RelativeLayout) rootView, ivClose,
          ivNodeVpn, llContinueParent, llNoNetwork, loadingProgressbar, parentView, rlShowPrice,
          scrlChild, scrlView, tvActualPrice, tvContinue, tvContinuePremium, tvMsg, tvMsgPremium,
          tvNoNetworkMsg, tvOff, tvOfferValidityMsg, tvPrivacyPolicy, tvRestorePurchase,
          tvStrikeThroughPrice, tvTermsAndCondition, tvTermsAndUse, tvTimer);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing tvTimer is reported by name rather than number; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
