/*
 * A screen class that adds nothing to BaseFragmentActivity; its behaviour is all inherited.
 */
package com.drarario.daily.ui.camera;

import com.drarario.daily.BaseFragmentActivity;

public class CameraActivity extends BaseFragmentActivity {
}
