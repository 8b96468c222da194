/*
 * A screen class that adds nothing to BaseFragmentActivity; its behaviour is all inherited.
 */
package com.drarario.daily.ui.material.set;

import com.drarario.daily.BaseFragmentActivity;

public class FramesetInnerFragmentActivity extends BaseFragmentActivity {
}
