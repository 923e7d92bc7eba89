/*
 * Declares the app's dependency-injection component tree as nested abstract classes. Each
 * component returns the builder of its child scope, so scopes nest from singleton to
 * activity-retained to activity, then to fragment and view-with-fragment. View and view-model
 * builders also hang off the activity, and the service builder hangs off the singleton. Each
 * inherited injector interface adds one method that fills an activity, fragment, service or the
 * application. The CBuilderModule interfaces pair each nested Builder with the library builder
 * type it stands for.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import com.zenlalin.core_pulgin.core.notification.FcmPushNotificationService;
import com.zenlalin.core_pulgin.core.notification.FcmPushNotificationServiceInjector;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingActivity;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingActivityInjector;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingPurchaseRestoreActivity;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingPurchaseRestoreActivityInjector;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingPurchaseRestoreBaseActivity;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivityInjector;

import edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked.TemplateSelectionScreen_GeneratedInjector;
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.LimitedTimeOfferActivity_GeneratedInjector;
import edit.collage.photoeditor.collagemaker.storycreator.onbording.OnBoardingActivity_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Map;
import java.util.Set;

public final class CollageApp_HiltComponents {
  /**
   * The constructor is private, so nothing outside can instantiate this grouping class.
   */
  private CollageApp_HiltComponents() {
  }

  /**
   * Root of the tree, tied to the application. It injects CollageApp and hands out the builders
   * for the activity-retained and service components.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
      CollageApp_GeneratedInjector {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Set of Boolean contributions that FragmentGetContextFix reads through its entry point.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }

  /**
   * Service-level component. Its only injection target is FcmPushNotificationService, and it is
   * created from a Service through the nested Builder.
   */
  public abstract static class ServiceC implements
      FcmPushNotificationServiceInjector,
      ServiceComponent,
      GeneratedComponent {
    @Override
    public abstract void injectFcmPushNotificationService(
        FcmPushNotificationService fcmPushNotificationService);

    /**
     * Redeclares the library builder's methods on a type local to ServiceC so that
     * ServiceCBuilderModule can bind it. Pass the Service through service before calling build.
     */
    interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Binds ServiceC.Builder as the ServiceComponentBuilder that SingletonC.serviceComponentBuilder
   * returns.
   */
  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Activity-retained component, which outlives an activity's configuration changes. It exposes
   * that lifecycle and the builder for ActivityC, and it injects nothing itself.
   */
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Takes no seed instance; calling build alone creates the component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Activity-level component. It injects the billing, purchase-restore, shop, unlock-category,
   * template-selection, limited-time-offer and onboarding activities. It also supplies the
   * fragment, view and view-model builders.
   */
  public abstract static class ActivityC implements
      IapBillingActivityInjector,
      IapBillingPurchaseRestoreActivityInjector,
      IapNewBillingActivityInjector,
      com.ixrovel.shop.activity.ShopActivity_GeneratedInjector,
      com.ixrovel.shop.activity.UnlockCategoryActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      TemplateSelectionScreen_GeneratedInjector,LimitedTimeOfferActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector {
    public abstract Set<String> getViewModelKeys();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewComponentBuilder viewComponentBuilder();

    @Override
    public abstract void injectIapBillingActivity(IapBillingActivity iapBillingActivity);

    @Override
    public abstract void injectIapBillingPurchaseRestoreActivity(
        IapBillingPurchaseRestoreActivity iapBillingPurchaseRestoreActivity);

    public abstract void injectIapBillingPurchaseRestoreBaseActivity(
        IapBillingPurchaseRestoreBaseActivity iapBillingPurchaseRestoreBaseActivity);

    @Override
    public abstract void injectIapNewBillingActivity(
        IapNewBillingActivity iapNewBillingActivity);

    /**
     * The Activity passed to activity seeds the component, and build then returns it.
     */
    interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponent build();

      @Override
      ActivityComponentBuilder activity(Activity activity);
    }
  }

  interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Component for a single view model, seeded with its SavedStateHandle. getHiltViewModelMap maps
   * string keys to ViewModel providers that HiltViewModelFactory reads through its entry point.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
    }
  }

  interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Fragment-level component. It injects the category-shop, data-type and update fragments, and it
   * supplies view-model factories and the view-with-fragment builder.
   */
  public abstract static class FragmentC implements
      com.ixrovel.shop.activity.CategoryShopFragment_GeneratedInjector,
      com.ixrovel.shop.activity.DataTypeFragment_GeneratedInjector
      , com.ixrovel.shop.activity.UpdateFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * The Fragment passed here seeds the component before build is called.
       */
      @Override
      FragmentComponentBuilder fragment(Fragment arg0);
    }
  }

  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Component for a View hosted inside a fragment, reached through FragmentC. It declares no
   * injection targets.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View arg0);
    }
  }

  interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for a View attached directly to an activity, reached through
   * ActivityC.viewComponentBuilder. Like ViewWithFragmentC, it has no injection targets.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View arg0);
    }
  }

  /**
   * Repeats the one-method binding pattern of the other CBuilderModule interfaces, here for
   * ViewC.Builder.
   */
  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
