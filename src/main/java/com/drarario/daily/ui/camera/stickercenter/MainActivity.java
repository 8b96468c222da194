/*
 * A screen class that adds nothing to BaseFragmentActivity; its behaviour is all inherited.
 */
package com.drarario.daily.ui.camera.stickercenter;

import com.drarario.daily.BaseFragmentActivity;

public class MainActivity extends BaseFragmentActivity {
}
