/*
 * A screen class that adds nothing to BaseFragmentActivity; its behaviour is all inherited.
 */
package com.drarario.daily.ui.photopicker;

import com.drarario.daily.BaseFragmentActivity;

public class PhotoSelectorActivity extends BaseFragmentActivity {
}
