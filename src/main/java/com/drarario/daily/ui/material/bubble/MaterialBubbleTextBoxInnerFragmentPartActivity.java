/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.material.bubble;

import com.drarario.daily.BaseFragmentActivity;

public class MaterialBubbleTextBoxInnerFragmentPartActivity extends BaseFragmentActivity {
}
