package com.ixrovel.shop.activity;

/**
 * inject() casts the result of generatedComponent() to this type, so the fragment component must
 * implement it.
 */
public interface UpdateFragment_GeneratedInjector {
  void injectUpdateFragment(UpdateFragment updateFragment);
}
