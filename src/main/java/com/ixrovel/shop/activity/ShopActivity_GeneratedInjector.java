package com.ixrovel.shop.activity;

/**
 * inject() casts the result of generatedComponent() to this type, so the activity component must
 * implement it.
 */
public interface ShopActivity_GeneratedInjector {
  void injectShopActivity(ShopActivity shopActivity);
}
