/*
 * A screen class with no code of its own beyond BaseFragmentActivity.
 */
package com.drarario.daily.ui.web;

import com.drarario.daily.BaseFragmentActivity;

public class WebInnerFragmentActivity extends BaseFragmentActivity {
}
