/*
 * Interface the activity component uses to inject OnBoardingActivity's members.
 */
package edit.collage.photoeditor.collagemaker.storycreator.onbording;

public interface OnBoardingActivity_GeneratedInjector {
    void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);

}
