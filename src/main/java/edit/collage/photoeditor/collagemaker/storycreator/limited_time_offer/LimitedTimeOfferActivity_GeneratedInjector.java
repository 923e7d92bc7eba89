/*
 * Interface the activity component implements to inject LimitedTimeOfferActivity's members.
 */
package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer;

public interface LimitedTimeOfferActivity_GeneratedInjector {
    void injectLimitedTimeOfferActivity(LimitedTimeOfferActivity limitedTimeOfferActivity);

}
