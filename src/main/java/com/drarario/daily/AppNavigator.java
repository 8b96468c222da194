/*
 * Static helper that opens screens: each method fills a Bundle or Intent with string-keyed
 * arguments, then either hands a fragment to the MainFragment singleton or starts an activity from
 * the given Activity, usually followed by a pending-transition override. Activity launches run
 * checkActivity before the Intent is built, so a null Activity stops the launch with
 * NullPointerException. Callers learn which screen answered from the request codes 6709, 6710,
 * 6711 and 6712, and finishDownloadResult and finishWithResult close a screen with RESULT_OK.
 * Photo and link flows load bitmaps or materials asynchronously and continue in
 * PhotoProcessCallback, LinkConfigCallback and MaterialsCallback, which write to the CameraSession
 * singleton and call back into this class.
 */
package com.drarario.daily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drarario.daily.api.model.Material;
import com.drarario.daily.api.model.MaterialPackage;
import com.drarario.daily.api.model.Materials;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.stats.AnalyticsTracker;
import com.drarario.daily.logic.camera.CameraMaterialManager;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.logic.camera.CameraStateManager;
import com.drarario.daily.logic.camera.model.PhotoItem;
import com.drarario.daily.logic.user.UserManager;
import com.drarario.daily.ui.FSLinkConfig;
import com.drarario.daily.ui.MainFragment;
import com.drarario.daily.ui.MaterialFetcher;
import com.drarario.daily.ui.camera.CameraActivity;
import com.drarario.daily.ui.camera.Configuration;
import com.drarario.daily.ui.camera.DownLoadAppActivity;
import com.drarario.daily.ui.camera.PhotoCropStickerEditorActivity;
import com.drarario.daily.ui.camera.PhotoProcessStickerEditorActivity;
import com.drarario.daily.ui.camera.PublishActivity;
import com.drarario.daily.ui.camera.gallery.AlbumContentActivity;
import com.drarario.daily.ui.camera.stickercenter.MainActivity;
import com.drarario.daily.ui.download.ListActivity;
import com.drarario.daily.ui.home.ReportFragment;
import com.drarario.daily.ui.material.MaterialInfoFragment;
import com.drarario.daily.ui.material.MaterialInfoInnerFragmentActivity;
import com.drarario.daily.ui.material.MaterialInfoInnerFragmentPartActivity;
import com.drarario.daily.ui.material.MaterialTextInfoInnerFragmentPartActivity;
import com.drarario.daily.ui.material.bubble.MaterialBubbleTextBoxInnerFragmentPartActivity;
import com.drarario.daily.ui.material.frame.FramesFragment;
import com.drarario.daily.ui.material.paster.PastersFragment;
import com.drarario.daily.ui.material.set.FramesetFragment;
import com.drarario.daily.ui.material.set.FramesetInnerFragmentActivity;
import com.drarario.daily.ui.photopicker.PhotoPreviewActivity;
import com.drarario.daily.ui.photopicker.PhotoSelectorActivity;
import com.drarario.daily.ui.photopicker.model.PhotoModel;
import com.drarario.daily.ui.web.WebInnerFragmentActivity;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.image.ImageUtils;

import java.util.ArrayList;

/**
 * Has the responsibility to navigate in the UI
 */
public class AppNavigator {

    /**
     * Contract for a host that displays fragments; the three variants differ in whether arguments
     * are supplied and whether the animated path with its ignoreUsingDefault flag is used.
     */
    public static interface FragmentCallback {
        public void showFragment(Fragment fragement);

        public void showFragmentWithArgs(Fragment fragment, Bundle args);

        public void showFragmentWithArgsAnimated(Fragment fragment, boolean ignoreUsingDefault, Bundle defArgs);
    }

    /**
     * Argument keys shared with the opened screens; a target only sees a value if it reads it
     * under exactly the same string and with the matching type.
     */
    public final static String KEY_UI_AT_ONCE = "param_ui_at_once";
    public final static String KEY_UI_IS_SLIDE_BACK = "param_ui_is_slide_back";
    public final static String KEY_UI_IS_INNER = "param_ui_is_inner";

    public final static String KEY_INNER_WITH_MARGIN = "param_inner_with_margin";
    public final static String KEY_INNER_USING_SHOW_TITLE_BAR = "param_inner_using_show_title_bar";

    public final static String KEY_LIST_HEADER_CONFIG = "param_list_header_config";

    public final static String KEY_USER_ID = "param_user_id";
    public final static String KEY_USER_PRIVATE = "param_user_private";

    public final static String KEY_OBJECT_USER = "param_object_user";
    public final static String KEY_OBJECT_POST = "param_object_post";

    public static final String KEY_CAN_BACK = "param_can_back";

    private static final int REQUEST_CODE_BASE = 0xA0;

    /**
     * Log tag, also used by PhotoProcessCallback so that its bitmap messages appear under this
     * class's tag.
     */
    public static final String TAG = AppNavigator.class.getSimpleName();

    //----------------------------------------------------------------------------------------------
    // MAIN FRAGMENT
    //----------------------------------------------------------------------------------------------

    public static final void openReport(long postId) {
        // The post id goes in as a long under param_report_post_id, so the report screen must read
        // it with getLong to get it back.
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putLong("param_report_post_id", postId);
        showInMainFragment(fragment, true, args);
    }

    public static final void openFrameSet(long id) {
        // The frame set id travels as a long under param_frame_set_id and the fragment is shown
        // through the animated MainFragment path.
        FramesFragment fragment = new FramesFragment();

        Bundle args = new Bundle();
        args.putLong("param_frame_set_id", id);
        showInMainFragment(fragment, true, args);
    }

    public static final void openPasterPanel() {
        // An empty Bundle rather than null is handed over as the default arguments; the same holds
        // for openFramesetPanel.
        PastersFragment fragment = new PastersFragment();
        Bundle args = new Bundle();
        showInMainFragment(fragment, true, args);
    }

    public static final void openFramesetPanel() {
        FramesetFragment fragment = new FramesetFragment();
        Bundle args = new Bundle();
        showInMainFragment(fragment, true, args);
    }

    public static final void openMaterialInfoFragment(MaterialPackage material) {
        // Opens on tab 0 and carries the whole package object; putSerializable requires
        // MaterialPackage to be Serializable, so adding a field that is not serializable breaks
        // this hand-off.
        MaterialInfoFragment fragment = new MaterialInfoFragment();

        Bundle args = new Bundle();
        args.putInt("param_material_def_tab", 0);
        args.putSerializable("param_material_package_object", material);
        showInMainFragment(fragment, true, args);
    }

    //----------------------------------------------------------------------------------------------
    // INNER FRAGMENT
    //----------------------------------------------------------------------------------------------

    public static final void openFramesetInner(Activity activity) {
        // Marks the launch as inner through KEY_UI_IS_INNER and starts it for result under request
        // code 6710 with the horizontal slide, since slideupDown is false.
        Bundle args = new Bundle();
        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);
        AppNavigator.startActivityForResult6710(activity, FramesetInnerFragmentActivity.class, args, false);
    }

    public static final void openDownloadApp(Activity activity, String downloadFunshuUrl) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, DownLoadAppActivity.class);
        intent.putExtra("downloadFunshuUrl", downloadFunshuUrl);
        // Request code 6711 is unique to this screen; finishDownloadResult returns its answer
        // under the "isDownloadDrararioApp" extra.
        activity.startActivityForResult(intent, 6711);
        overrideTransitionIn(activity, true);
    }

    /**
     * The result code is always RESULT_OK, so the user's choice is carried only by the boolean
     * extra; a caller must read the extra rather than rely on the result code.
     */
    public static void finishDownloadResult(Activity activity, boolean isDownLoadDrararioApp){
        checkActivity(activity);
        Intent intent = new Intent();
        intent.putExtra("isDownloadDrararioApp", isDownLoadDrararioApp);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static final void openMaterialInfoInner(Activity activity, MaterialPackage material) {
        Bundle args = new Bundle();
        args.putSerializable("param_material_package_object", material);

        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);

        AppNavigator.startActivityForResult6710(activity, MaterialInfoInnerFragmentActivity.class, args, false);
    }

    /**
     * Launches with an empty Bundle under request code 6710 and the horizontal slide.
     */
    public static final void openMainSticker(Activity activity) {
        Bundle args = new Bundle();
        AppNavigator.startActivityForResult6710(activity, MainActivity.class, args, false);
    }


    //----------------------------------------------------------------------------------------------
    // OTHER
    //----------------------------------------------------------------------------------------------

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        // Takes any Context instead of an Activity, so it skips checkActivity and disables the
        // animation through FLAG_ACTIVITY_NO_ANIMATION instead of a pending-transition override.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static final void openWebInner(Activity activity, String url, String title, boolean showOperateBar) {
        Bundle args = new Bundle();
        // The inner flag is set here but not in openWebPost, which instead carries the Post under
        // KEY_OBJECT_POST; both use the same web activity and keys for url, title and operate bar.
        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);
        args.putString("web_online_url", url);
        args.putString("web_online_title", title);
        args.putBoolean("web_show_operate_bar", showOperateBar);
        startInnerActivity(activity, WebInnerFragmentActivity.class, args, false);
    }

    public static final void openWebPost(Activity activity, Post post, String url, String title, boolean showOperateBar) {
        Bundle args = new Bundle();
        args.putString("web_online_url", url);
        args.putString("web_online_title", title);
        args.putBoolean("web_show_operate_bar", showOperateBar);
        args.putSerializable(KEY_OBJECT_POST, post);
        startInnerActivity(activity, WebInnerFragmentActivity.class, args, false);
    }

    /**
     * Uses plain startActivity with no request code, so the opener receives no onActivityResult; a
     * null bundle is skipped by putBundleExtras.
     */
    private static void startInnerActivity(Activity activity, Class<?> cls, Bundle bundle, boolean slideupDown) {
        checkActivity(activity);
        Intent intent = new Intent(activity, cls);
        putBundleExtras(intent, bundle);
        activity.startActivity(intent);
        overrideTransitionIn(activity, slideupDown);
    }

    /**
     * Looks up the MainFragment singleton on every call; when getInstance returns null the
     * fragment is dropped silently, with no error and nothing shown.
     */
    private static final void showInMainFragment(Fragment fragment, boolean ignoreUsingDefault, Bundle defArgs) {
        MainFragment mainFrag = MainFragment.getInstance();
        if (mainFrag != null) {
            mainFrag.showFragmentWithArgsAnimated(fragment, true, defArgs);
        }
    }

    /**
     * Builds a one-entry Bundle and delegates to startActivityWithBundle, so this launch also runs
     * without animation; startActivityWithString does the same for a string value.
     */
    public static void startActivityWithInt(Context context, Class<?> targetCls, String key, int value) {
        Bundle args = new Bundle();
        args.putInt(key, value);
        startActivityWithBundle(context, targetCls, args);
    }

    public static void startActivityWithString(Context context, Class<?> targetCls, String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        startActivityWithBundle(context, targetCls, args);
    }

    /**
     * Tolerates null: a null intent or bundle leaves the call as a no-op instead of throwing,
     * which lets the launch helpers accept a null Bundle.
     */
    private static final void putBundleExtras(Intent intent, Bundle bundle) {
        if (intent == null || bundle == null) {
            return;
        }
        intent.putExtras(bundle);
    }

    /**
     * Fails fast with NullPointerException on a null activity, before any Intent is created or
     * transition requested.
     */
    private static void checkActivity(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity is null.");
        }

        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException("activity must be Activity instance.");
        }
    }

    //----------------------------------------------------------------------------------------------
    // OPEN CAMERA ACTIVITY
    //----------------------------------------------------------------------------------------------

    private static void startActivityForResult6710(Activity activity, Class<?> targetCls, Bundle bundle, boolean slideupDown) {
        // Several different target classes share request code 6710, so a caller's onActivityResult
        // cannot tell them apart by the code alone.
        checkActivity(activity);
        Intent intent = new Intent(activity, targetCls);
        putBundleExtras(intent, bundle);
        activity.startActivityForResult(intent, 6710);
        overrideTransitionIn(activity, slideupDown);
    }
    /**
     * Same as the 6710 helper but with request code 6712, used here only by
     * openMaterialInfoInnerPart, which lets that result be told apart from the other material
     * screens.
     */
    private static void startActivityForResult6712(Activity activity, Class<?> targetCls, Bundle bundle, boolean slideupDown) {
        checkActivity(activity);
        Intent intent = new Intent(activity, targetCls);
        putBundleExtras(intent, bundle);
        activity.startActivityForResult(intent, 6712);
        overrideTransitionIn(activity, slideupDown);
    }

    /**
     * A null contentUri leaves the Intent without data rather than setting null; the activity is
     * started without a request code, so no result comes back.
     */
    private static void startEditorActivity(Activity activity, Class<?> targetCls, Bundle bundle, Uri contentUri, boolean slideupDown) {
        checkActivity(activity);
        Intent intent = new Intent(activity, targetCls);
        if (contentUri != null) {
            intent.setData(contentUri);
        }
        putBundleExtras(intent, bundle);
        activity.startActivity(intent);
        overrideTransitionIn(activity, slideupDown);
    }

    private static void startActivityForResultCode(Activity activity, Class<?> targetCls, int resultCode, Bundle bundle) {
        checkActivity(activity);
        Intent intent = new Intent(activity, targetCls);
        putBundleExtras(intent, bundle);
        activity.startActivityForResult(intent, resultCode);
        overrideTransitionIn(activity, false);
    }

    /**
     * Combines the optional data Uri of startEditorActivity with a caller-chosen request code;
     * openPhotoCropEditor uses it with 6709.
     */
    private static void startActivityForResultWithUri(Activity activity, Class<?> targetCls, int resultCode, Bundle bundle, Uri contentUri) {
        checkActivity(activity);
        Intent intent = new Intent(activity, targetCls);
        if (contentUri != null) {
            intent.setData(contentUri);
        }
        putBundleExtras(intent, bundle);
        activity.startActivityForResult(intent, resultCode);
        overrideTransitionIn(activity, false);
    }

    /**
     * Must be called right after startActivity or startActivityForResult, because
     * overridePendingTransition applies to the transition just requested; true uses the
     * slide_bottom_to_current enter with slide_empty as exit, false the slide_in_from_right and
     * slide_out_to_left pair.
     */
    public static void overrideTransitionIn(Activity activity, boolean slideupDown) {
        if (slideupDown) {
            activity.overridePendingTransition(R.anim.slide_bottom_to_current, R.anim.slide_empty);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    /**
     * Closing counterpart of overrideTransitionIn; it has to follow finish() directly, as
     * finishWithResult does, to affect the closing transition.
     */
    public static void overrideTransitionOut(Activity activity, boolean slideupDown) {
        if (slideupDown) {
            activity.overridePendingTransition(R.anim.slide_empty, R.anim.slide_current_to_bottom);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
    }

    public static void overrideTransitionVertical(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_bottom_to_current, R.anim.slide_current_to_bottom);
    }

    /**
     * Opens the camera with no extras and, unlike openCameraWithMaterials, leaves the
     * CameraStateManager configuration untouched.
     */
    public static void openCamera(Activity activity) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, CameraActivity.class);

        activity.startActivity(intent);
        overrideTransitionIn(activity, false);
    }

    /**
     * Builds the same Intent as openAlbumContent; openAlbumWithPhotos adds the photo list and
     * title as extras.
     */
    public static void openAlbum(Activity activity) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, AlbumContentActivity.class);

        activity.startActivity(intent);
        overrideTransitionIn(activity, false);
    }

    public static void openAlbumWithPhotos(Activity activity, String title, ArrayList<PhotoItem> photos) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, AlbumContentActivity.class);
        intent.putExtra("param_album_photos", photos);
        intent.putExtra("param_album_title", title);

        activity.startActivity(intent);
        overrideTransitionIn(activity, false);
    }

    /**
     * Hides the title bar and keeps a margin through the inner flags, and uses request code 6712
     * instead of 6710, so its result is handled apart from the text and bubble variants.
     */
    public static void openMaterialInfoInnerPart(Activity activity, MaterialPackage material, boolean animated) {
        checkActivity(activity);
        Bundle args = new Bundle();
        args.putSerializable("param_material_package_object", material);
        args.putInt("param_material_def_tab", 0);
        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);
        args.putBoolean(AppNavigator.KEY_INNER_USING_SHOW_TITLE_BAR, false);
        args.putBoolean(AppNavigator.KEY_INNER_WITH_MARGIN, true);
        // The helper already applies the horizontal transition; when animated, the call below
        // replaces it with the vertical one, and the last override called is the one that takes
        // effect.
        startActivityForResult6712(activity, MaterialInfoInnerFragmentPartActivity.class, args, false);
        if (animated) {
            overrideTransitionIn(activity, true);
        }
    }

    /**
     * Same setup as openMaterialInfoInnerPart, but the material is identified by an id string
     * instead of the package object and the result returns under request code 6710; the animated
     * flag swaps in the vertical slide the same way.
     */
    public static void openMaterialTextInfoInnerPart(Activity activity, String materialId, boolean animated) {
        checkActivity(activity);
        Bundle args = new Bundle();
        args.putString("param_material_id", materialId);
        args.putInt("param_material_def_tab", 0);
        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);
        args.putBoolean(AppNavigator.KEY_INNER_USING_SHOW_TITLE_BAR, false);
        args.putBoolean(AppNavigator.KEY_INNER_WITH_MARGIN, true);
        startActivityForResult6710(activity, MaterialTextInfoInnerFragmentPartActivity.class, args, false);
        if (animated) {
            overrideTransitionIn(activity, true);
        }
    }

    /**
     * Differs from openMaterialTextInfoInnerPart only in the target activity, so both return under
     * request code 6710.
     */
    public static void openMaterialBubbleTextBoxInnerPart(Activity activity, String materialId, boolean animated) {
        checkActivity(activity);
        Bundle args = new Bundle();
        args.putString("param_material_id", materialId);
        args.putInt("param_material_def_tab", 0);
        args.putBoolean(AppNavigator.KEY_UI_IS_INNER, true);
        args.putBoolean(AppNavigator.KEY_INNER_USING_SHOW_TITLE_BAR, false);
        args.putBoolean(AppNavigator.KEY_INNER_WITH_MARGIN, true);
        startActivityForResult6710(activity, MaterialBubbleTextBoxInnerFragmentPartActivity.class, args, false);
        if (animated) {
            overrideTransitionIn(activity, true);
        }
    }

    public static void openAlbumContent(Activity activity) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, AlbumContentActivity.class);

        activity.startActivity(intent);
        overrideTransitionIn(activity, false);
    }

    public static void openPhotoSelector(Activity activity) {
        checkActivity(activity);
        Intent intent = new Intent();
        intent.setClass(activity, PhotoSelectorActivity.class);

        activity.startActivity(intent);
        overrideTransitionIn(activity, false);
    }

    /**
     * Returns RESULT_OK with an empty Intent, so the caller learns only that the screen completed;
     * the exit transition is set after finish() as overridePendingTransition requires.
     */
    public static void finishWithResult(Activity activity) {
        checkActivity(activity);
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        overrideTransitionOut(activity, false);
    }

    /**
     * Sets KEY_UI_AT_ONCE to true, passes the list, post and position under photos, post and
     * position, and opens the preview under request code 6710 with the vertical slide.
     */
    public static void openPhotoPreview(Activity activity, ArrayList<PhotoModel> photoList,Post post,
                                        int position) {
        checkActivity(activity);
        Bundle args = new Bundle();
        args.putBoolean(AppNavigator.KEY_UI_AT_ONCE, true);
        args.putSerializable("photos", photoList);
        args.putSerializable("post", post);
        args.putInt("position", position);
        startActivityForResult6710(activity, PhotoPreviewActivity.class, args, true);
    }

    /**
     * Empty arguments, request code 6710 and the vertical slide.
     */
    public static void openListActivity(Activity activity) {
        checkActivity(activity);
        Bundle args = new Bundle();
        startActivityForResult6710(activity, ListActivity.class, args, true);

    }

    // PHOTO EDITOR
    public static void openPhotoProcessEditor(Activity activity, Uri contentUri, boolean baseFrame) {
        // Started without a request code; contentUri may be null, as resetAndOpenCrop passes it,
        // in which case the editor Intent carries no data.
        checkActivity(activity);
        Bundle args = new Bundle();
        args.putBoolean("param_extra_with_base_frame", baseFrame);
        startEditorActivity(activity, PhotoProcessStickerEditorActivity.class, args, contentUri, false);

    }

    public static void openPhotoCropEditor(Activity activity, Uri contentUri) {
        checkActivity(activity);
        Bundle args = new Bundle();
        // Request code 6709 identifies the crop result to the caller. The helper already sets the
        // transition; the call below sets it again with the same value.
        startActivityForResultWithUri(activity, PhotoCropStickerEditorActivity.class, 6709, args, contentUri);
        overrideTransitionIn(activity, false);
    }

    /**
     * The tags go in as a single string under tags, and the publish result returns under request
     * code 6710.
     */
    public static void openPublish(Activity activity, String tags) {
        Bundle extras = new Bundle();
        extras.putString("tags", tags);
        startActivityForResult6710(activity, PublishActivity.class, extras, false);
    }

    public static void openPhotoItemEditor(Activity activity, PhotoItem photoItem) {
        Uri uri = photoItem.getPath().startsWith("file:") ? Uri.parse(photoItem.getPath())
                : Uri.parse("file://" + photoItem.getPath());
        // canSkipCrop checks the raw path, not the Uri, and chooses between the process editor
        // without a base frame and the crop editor under request code 6709.
        if (ImageUtils.canSkipCrop(photoItem.getPath())) {
            openPhotoProcessEditor(activity, uri, false);
        } else {
            openPhotoCropEditor(activity, uri);
        }
    }

    public static void processPhotoItem(Activity activity, PhotoItem photoItem, final boolean baseFrame) {
        boolean imageNeedScaled = photoItem.getPath().startsWith("file:")
                || photoItem.getPath().startsWith("content:");
        final Uri uri = imageNeedScaled ? Uri.parse(photoItem.getPath()) : Uri.parse("file://" + photoItem.getPath());
        boolean immediate = ImageUtils.canLoadImmediately(uri);
        final CameraSession camera = CameraSession.getInstance();
        // The immediate flag and a cleared origin bitmap are written to the shared session before
        // loading starts, so no bitmap left from an earlier photo stays in the session while this
        // one loads.
        CameraSession.getInstance().setProcessImmediate("UIHelper.processPhotoItemImmediate", immediate);
        camera.setOriginBitmap(null);

        // The load is bounded by the session's max width and height and finishes in
        // PhotoProcessCallback, which opens the process editor only if a bitmap arrived.
        ImageUtils.loadBitmap(activity, uri, camera.getMaxWidth(),
                camera.getMaxHeight(), new PhotoProcessCallback(camera, activity, uri, baseFrame));
    }

    public static void resetAndOpenCrop(Activity activity) {
        // Clears the shared CameraSession first and logs its description, then opens the process
        // editor with no data Uri and no base frame.
        CameraSession cameraSession = CameraSession.getInstance();
        cameraSession.reset();
        Logger.debug(TAG, cameraSession.describe());
        openPhotoProcessEditor(activity, null, false);
    }

    /**
     * Three outcomes: a null link config opens the camera with no materials; a config with image
     * content loads that image after a 500 ms delay and continues in LinkConfigCallback; otherwise
     * its ids are resolved right away.
     */
    public static void openLinkConfig(final Activity activity, FSLinkConfig linkConfig, Configuration configuration) {
        checkActivity(activity);
        if (linkConfig == null) {
            openCameraWithMaterials(activity, null, false, configuration);
        } else {
            if (linkConfig.hasImageContent()) {
                String bgUrl = linkConfig.content;
                Uri uri = Uri.parse(bgUrl);
                ImageUtils.loadBitmapDelayed(activity, uri, new LinkConfigCallback(activity, linkConfig, configuration), 500L);

            } else {
                openLinkConfigByIds(activity, linkConfig, configuration);
            }
        }
    }

    /**
     * Package-private so LinkConfigCallback can call it once its image has loaded; linkConfig must
     * be non-null here. Without ids the camera opens with null materials; with ids the fetched
     * result arrives in MaterialsCallback, which opens the camera with base frame off.
     */
    static void openLinkConfigByIds(Activity activity, FSLinkConfig linkConfig, Configuration configuration) {
        if (!linkConfig.hasIds()) {
            openCameraWithMaterials(activity, null, false, configuration);
        } else {
            CameraSession.getInstance();
            MaterialFetcher.getInstance().fetchMaterials(linkConfig.ids, new MaterialsCallback(activity, configuration));
        }
    }

    public static void openCameraWithMaterials(Activity activity, Materials materials,
                                               boolean baseFrame, Configuration configuration) {
        checkActivity(activity);
        // The configuration is stored on the CameraStateManager singleton rather than in the
        // Intent; materials may be null, and this launch applies no transition override.
        CameraStateManager.getInstance().setConfiguration(configuration);
        Intent intent = new Intent();
        intent.setClass(activity, CameraActivity.class);
        intent.putExtra("param_extra_from", true);
        intent.putExtra("param_extra_materials", materials);
        intent.putExtra("param_extra_with_base_frame", baseFrame);
        activity.startActivity(intent);
    }


    public static void dispatchMaterial(Activity activity, Material entity, boolean baseFrame) {
        checkActivity(activity);
        // Without a registered result listener the camera is opened directly
        if (!CameraMaterialManager.getInstance().hasMaterialResultListener()) {
            Logger.debug(TAG, "dispatcherUIWithMaterial -> startCamera");

            AnalyticsTracker.onEvent("Action_ButtonClick_MaterialShoot");
            Logger.debug(TAG, "OnMaterialResultListener not register to StickerImageManager");
            Materials data = new Materials();
            // A null entity still opens the camera, with an empty Materials list and the default
            // configuration.
            if (entity != null) {
                data.add(entity);
            }
            openCameraWithMaterials(activity, data, baseFrame, buildDefaultConfiguration());
        } else {
            Logger.debug(TAG, "dispatcherUIWithMaterial -> fetchMaterial");
            // With a listener registered no screen opens here; the material is handed to
            // CameraMaterialManager instead.
            fetchMaterial(entity);
        }
    }

    private static void fetchMaterial(Material entity) {
        // The set comes first so that the argument-free deliver call has this material pending
        // when it runs.
        CameraMaterialManager.getInstance().setPendingMaterial(entity);
        CameraMaterialManager.getInstance().deliverPendingMaterial();
    }

    public static final Configuration buildDefaultConfiguration() {
        // Default setup: use-default on, config type 0 and template id 0; buildConfiguration is
        // the counterpart with use-default off, type 1 and the caller's template id.
        final Configuration.Builder builder = new Configuration.Builder();
        builder.setUseDefault(true);
        builder.setConfigType(0);
        builder.setTemplateId(0L);
        return builder.build();
    }

    public static final Configuration buildConfiguration(long cameraTemplate) {
        final Configuration.Builder builder = new Configuration.Builder();
        builder.setUseDefault(false);
        builder.setConfigType(1);
        builder.setTemplateId(cameraTemplate);
        return builder.build();
    }

    public static boolean isUserLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

}
