package com.ixrovel.shop.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockCategoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UnlockCategoryActivity_GeneratedInjector {
  void injectUnlockCategoryActivity(UnlockCategoryActivity unlockCategoryActivity);
}
