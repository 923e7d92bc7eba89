package edit.collage.photoeditor.collagemaker.storycreator;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import builders.FragmentComponentBuilder;
import builders.ServiceComponentBuilder;
import builders.ViewComponentBuilder;
import builders.ViewModelComponentBuilder;
import builders.ViewWithFragmentComponentBuilder;

import components.ActivityComponent;
import components.ActivityRetainedComponent;
import components.FragmentComponent;
import components.ServiceComponent;
import components.ViewComponent;
import components.ViewModelComponent;
import components.ViewWithFragmentComponent;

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

import fragment.FragmentGetContextFix;

import inject.Provider;

import internal.GeneratedComponent;

import lifecycle.ActivityRetainedLifecycle;

import viewmodel.HiltViewModelFactory;
import viewmodel.ViewModelFactories;

import java.util.Map;
import java.util.Set;

/**
 * Holds one abstract component class per scope: singleton, service, activity-retained, activity,
 * view model, fragment, view-with-fragment and view. The private constructor blocks instantiation.
 */
public final class CollageApp_HiltComponents {
  private CollageApp_HiltComponents() {
  }

  /**
   * Application-wide component. It hands out builders for the retained and service components and
   * injects CollageApp.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.b_2.b_3,
      dagger.hilt.android.internal.managers.g_2.a_2, GeneratedComponent,
      CollageApp_GeneratedInjector {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }

  /**
   * Per-service component. Its only injection target is FcmPushNotificationService.
   */
  public abstract static class ServiceC implements
      FcmPushNotificationServiceInjector,
      ServiceComponent,
      GeneratedComponent {
    @Override
    public abstract void injectFcmPushNotificationService(
        FcmPushNotificationService fcmPushNotificationService);

    /**
     * The Service instance must be supplied through service() before build().
     */
    interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Binds the concrete Builder to the general builder type, so the parent component can create
   * this child.
   */
  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Activity-retained component. Its builder takes no arguments, and it supplies the builder for
   * ActivityC.
   */
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.b_2.d_2, GeneratedComponent {
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Only build() is required here, unlike the service and activity builders.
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
   * Per-activity component. It injects the billing, shop, template selection, limited-offer and
   * onboarding activities. It also supplies builders for fragment, view and view-model components.
   */
  public abstract static class ActivityC implements
      IapBillingActivityInjector,
      IapBillingPurchaseRestoreActivityInjector,
      IapNewBillingActivityInjector,
      com.ixrovel.shop.activity.ShopActivity_GeneratedInjector,
      com.ixrovel.shop.activity.UnlockCategoryActivity_GeneratedInjector,
      ActivityComponent,
      ViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.managers.f_2.a_2,
      GeneratedComponent,
      TemplateSelectionScreen_GeneratedInjector,LimitedTimeOfferActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector {
    /**
     * Keys of the view models this activity's factory can create.
     */
    public abstract Set<String> getViewModelKeys();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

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
     * The Activity must be supplied through activity() before build().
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
   * View-model component. It is built with a SavedStateHandle and exposes a map from view-model
   * key to provider.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelMapEntryPoint,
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
   * Per-fragment component. It injects the shop fragments and supplies the builder for
   * ViewWithFragmentC.
   */
  public abstract static class FragmentC implements
      com.ixrovel.shop.activity.CategoryShopFragment_GeneratedInjector,
      com.ixrovel.shop.activity.DataTypeFragment_GeneratedInjector
      , com.ixrovel.shop.activity.UpdateFragment_GeneratedInjector,
      FragmentComponent,
      ViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * The Fragment must be supplied before build().
       */
      @Override
      FragmentComponentBuilder fragment(Fragment arg0);
    }
  }

  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Component for a View inside a fragment. The View must be supplied through view() before
   * build().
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
   * Component for a View attached directly to an activity. It is created through ActivityC's
   * viewComponentBuilder().
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View arg0);
    }
  }

  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
