/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.material;

import com.drarario.daily.BaseFragmentActivity;

public class MaterialInfoInnerFragmentPartActivity extends BaseFragmentActivity {
}
