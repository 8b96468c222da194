/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.download;

import com.drarario.daily.BaseFragmentActivity;

public class ListActivity extends BaseFragmentActivity {
}
