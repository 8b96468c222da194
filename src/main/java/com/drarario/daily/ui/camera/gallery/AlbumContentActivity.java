/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.camera.gallery;

import com.drarario.daily.BaseFragmentActivity;

public class AlbumContentActivity extends BaseFragmentActivity {
}
