package com.ixrovel.shop.activity;

/**
 * inject() casts the result of generatedComponent() to this type, so the fragment component must
 * implement it.
 */
public interface CategoryShopFragment_GeneratedInjector {
  void injectCategoryShopFragment(CategoryShopFragment categoryShopFragment);
}
