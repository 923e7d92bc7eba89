/*
 * Binds the limited-time offer screen layout to typed view fields. inflate turns the layout
 * resource into a view tree and bind looks up twenty-four required child views by id, then hands
 * them to the private constructor; getRoot returns the ConstraintLayout root. Callers either
 * inflate a fresh tree or bind one already inflated. On both paths a missing child stops with a
 * NullPointerException naming the absent id, so no instance ever holds a null view.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, which only bind calls, and only
 * after all lookups succeed.
 */
public final class ActivityLimitedTimeOfferScreenNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivNodeVpn;

  @NonNull
  public final ImageView ivOffer;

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
  public final ScrollView scrlView;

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
   * Arguments arrive in the order bind finds them; the constructor only stores the references and
   * does no checking of its own.
   */
  private ActivityLimitedTimeOfferScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout ivNodeVpn, @NonNull ImageView ivOffer,
      @NonNull LinearLayout llContinueParent, @NonNull LinearLayout llNoNetwork,
      @NonNull ProgressBar loadingProgressbar, @NonNull LinearLayout parentView,
      @NonNull RelativeLayout rlShowPrice, @NonNull LinearLayout scrlChild,
      @NonNull ScrollView scrlView, @NonNull TextView tvActualPrice, @NonNull TextView tvContinue,
      @NonNull TextView tvContinuePremium, @NonNull TextView tvMsg, @NonNull TextView tvMsgPremium,
      @NonNull TextView tvNoNetworkMsg, @NonNull TextView tvOff,
      @NonNull TextView tvOfferValidityMsg, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvStrikeThroughPrice,
      @NonNull TextView tvTermsAndCondition, @NonNull TextView tvTermsAndUse,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNodeVpn = ivNodeVpn;
    this.ivOffer = ivOffer;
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
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind, which is the view callers attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityLimitedTimeOfferScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedTimeOfferScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a parent only supplies layout params. Attaching
    // is done explicitly below, which keeps root as the inflated layout itself rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_limited_time_offer_screen_new, parent, false);
    // attachToParent true needs a non-null parent, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing-view failure leaves the inflated tree already
    // added to parent.
    return bind(root);
  }

  /**
   * Fails on the first missing id in lookup order. For example, if tvOff and tvTimer are both
   * absent, the message names tvOff's id because its lookup comes first.
   */
  @NonNull
  public static ActivityLimitedTimeOfferScreenNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource, which skips the return; the code after the block is reached only through such a
    // break.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNodeVpn;
      LinearLayout ivNodeVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeVpn == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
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

      // The id is spelled parent_view while the field is parentView; rl_show_price below likewise
      // feeds rlShowPrice.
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
      ScrollView scrlView = ViewBindings.findChildViewById(rootView, id);
      if (scrlView == null) {
        break missingId;
      }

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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityLimitedTimeOfferScreenNewBinding((ConstraintLayout) rootView, ivClose,
          ivNodeVpn, ivOffer, llContinueParent, llNoNetwork, loadingProgressbar, parentView,
          rlShowPrice, scrlChild, scrlView, tvActualPrice, tvContinue, tvContinuePremium, tvMsg,
          tvMsgPremium, tvNoNetworkMsg, tvOff, tvOfferValidityMsg, tvPrivacyPolicy,
          tvRestorePurchase, tvStrikeThroughPrice, tvTermsAndCondition, tvTermsAndUse, tvTimer);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
