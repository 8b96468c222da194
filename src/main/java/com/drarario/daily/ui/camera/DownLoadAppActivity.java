/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.camera;

import com.drarario.daily.BaseFragmentActivity;

public class DownLoadAppActivity extends BaseFragmentActivity {
}
