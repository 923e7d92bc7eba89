package com.ixrovel.shop.activity;

/**
 * inject() casts the result of generatedComponent() to this type, so the fragment component must
 * implement it.
 */
public interface DataTypeFragment_GeneratedInjector {
  void injectDataTypeFragment(DataTypeFragment dataTypeFragment);
}
