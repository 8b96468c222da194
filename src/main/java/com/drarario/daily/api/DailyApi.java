/*
 * Static wrappers for the app's backend API, one method per endpoint. Every method except
 * refreshWeChatToken follows the same steps: it creates a RequestWrapper for an endpoint name with
 * GlobalStrings.from, adds the call's parameters, adds t from wrapper.sign() after all of them,
 * then gives the wrapper a Volley request and calls submit. Reads call buildUrl, then pass getUrl
 * to a JsonGetRequest. Writes are built with Method.POST; they pass getCheckedUrl and getParams to
 * a PostObjectRequest and go through withRetryPolicy. Nothing is returned: each call creates a new
 * result object and hands it, with the caller's ResultCallback, to the request. Results arrive
 * asynchronously, and no state is shared between calls apart from the constants.
 */
package com.drarario.daily.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.drarario.daily.AppContext;
import com.drarario.daily.GlobalStrings;
import com.drarario.daily.api.model.ActiveResult;
import com.drarario.daily.api.model.ActivesResult;
import com.drarario.daily.api.model.AdvertResult;
import com.drarario.daily.api.model.AppResult;
import com.drarario.daily.api.model.BannersResult;
import com.drarario.daily.api.model.BooleanResult;
import com.drarario.daily.api.model.BranchAppConfigRequestResult;
import com.drarario.daily.api.model.CommentsResult;
import com.drarario.daily.api.model.ExpExchangeResult;
import com.drarario.daily.api.model.FrameSetsResult;
import com.drarario.daily.api.model.FramesResult;
import com.drarario.daily.api.model.FreePackageSetResult;
import com.drarario.daily.api.model.H5GamesResult;
import com.drarario.daily.api.model.HotLinkBoxResult;
import com.drarario.daily.api.model.HotPostBoxesResult;
import com.drarario.daily.api.model.InterestResult;
import com.drarario.daily.api.model.LoginResult;
import com.drarario.daily.api.model.MaterialPackageDetailResult;
import com.drarario.daily.api.model.MaterialPackageSetsResult;
import com.drarario.daily.api.model.MaterialsResult;
import com.drarario.daily.api.model.MessageStatResult;
import com.drarario.daily.api.model.MessagesResult;
import com.drarario.daily.api.model.MorePostsResult;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.model.PasterSetsResult;
import com.drarario.daily.api.model.PastersResult;
import com.drarario.daily.api.model.PicturesResult;
import com.drarario.daily.api.model.PostDeleteResult;
import com.drarario.daily.api.model.PostMetasResult;
import com.drarario.daily.api.model.PostResult;
import com.drarario.daily.api.model.PostsLikeResult;
import com.drarario.daily.api.model.PostsResult;
import com.drarario.daily.api.model.QiniuTokenResult;
import com.drarario.daily.api.model.RecommendPackagesResult;
import com.drarario.daily.api.model.SearchResult;
import com.drarario.daily.api.model.TagsResult;
import com.drarario.daily.api.model.TopicMetasResult;
import com.drarario.daily.api.model.TopicResult;
import com.drarario.daily.api.model.TopicTagsResult;
import com.drarario.daily.api.model.TopicsResult;
import com.drarario.daily.api.model.UserResult;
import com.drarario.daily.api.model.UsersResult;
import com.drarario.daily.api.model.VideoParseResult;
import com.drarario.daily.api.model.WeChatOauth;
import com.drarario.daily.api.request.JsonGetRequest;
import com.drarario.daily.api.request.PostObjectRequest;
import com.drarario.daily.api.request.RequestQueueManager;
import com.drarario.daily.api.request.RequestWrapper;
import com.drarario.daily.api.request.ResultCallback;
import com.drarario.daily.util.AppInfo;
import com.drarario.daily.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 所有API请求方法
 */
public class DailyApi {

    // 相关标识
    public static final String USER_KEY = "user";
    public static final String TAG_KEY = "tag";
    /**
     * USER_TYPE and TAG_TYPE hold the two values that the type parameter of followUser,
     * unfollowUser and getFans is documented to take; those methods send whatever string they get,
     * so passing these constants keeps callers consistent.
     */
    public static final String USER_TYPE = "user";
    public static final String TAG_TYPE = "tag";
    public static final String SHARE_POST_FLAG = "share_post";
    public static final String FROM_MAJOR_FLAG = "from_major";
    public static final String FROM_CAMERA_FLAG = "from_camera";
    public static final String FROM_INFO_FLAG = "from_info";

    // 相关参数
    public static final int TIMEOUT_MS = 10 * 1000;
    /**
     * With zero retries, a request that reaches the timeout fails after its first attempt and goes
     * straight to the error path.
     */
    public static final int MAX_RETRIES = 0;
    /**
     * DefaultRetryPolicy applies the multiplier only when it retries, so with MAX_RETRIES at 0
     * this value has no effect on any request built here.
     */
    public static final float BACKOFF_MULTIPLIER = 1;

    // 首页Tab标识
    public static final String HOME_TAB = "shouye";

    /**
     * <pre>
     * @Summary 设置相关参数
     * <pre>
     * <pre>
     */
    private static Request withRetryPolicy(Request request) {
        // Volley's DefaultRetryPolicy takes the timeout in milliseconds, the retry count and the
        // backoff multiplier, here 10000, 0 and 1. setRetryPolicy returns the same request, which
        // is why callers reassign it. Only the POST methods in this class call this; the GET
        // methods keep whatever policy their JsonGetRequest has.
        return request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS,
                MAX_RETRIES, BACKOFF_MULTIPLIER));
    }

    /**
     * <pre>
     * @Summary 获取类目列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getFrameSets(String s, final ResultCallback<FrameSetsResult> callback) {
        // The frameset endpoint takes only the source tag s before the signature. The endpoint
        // name is the only part that differs between this method and the other parameterless list
        // calls below.
        RequestWrapper<FrameSetsResult> wrapper = new RequestWrapper<>(
                "frameset", GlobalStrings.from);
        wrapper.addParam("s", s);
        // sign() is called once s is in the wrapper, and its return value is stored under t. Any
        // parameter added after this line is not in the wrapper when sign() runs, which is why
        // every method here adds t last.
        wrapper.addParam("t", wrapper.sign());
        // buildUrl runs after t is added and before getUrl is read. JsonGetRequest receives only
        // the URL string and no parameter map, so a parameter must be in the wrapper before this
        // call to be part of the URL built here.
        wrapper.buildUrl();

        // A new FrameSetsResult is created for each call, so two calls in flight never share a
        // result instance.
        Request<FrameSetsResult> request = new JsonGetRequest<FrameSetsResult>(wrapper.getUrl(),
                new FrameSetsResult(), callback);
        // The wrapper is given the request before submit is called; calling submit first would
        // leave the wrapper with no request to send.
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取素材包类目列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getMaterialPackageSets(String s, final ResultCallback<MaterialPackageSetsResult> callback) {
        // Same steps as getFrameSets against the packagelist endpoint, with the response typed as
        // MaterialPackageSetsResult.
        RequestWrapper<MaterialPackageSetsResult> wrapper = new RequestWrapper<>(
                "packagelist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MaterialPackageSetsResult> request = new JsonGetRequest<MaterialPackageSetsResult>(wrapper.getUrl(),
                new MaterialPackageSetsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取DIY相机子应用配置
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getBranchAppConfig(String s, final ResultCallback<BranchAppConfigRequestResult> callback) {
        // Reads the cameraapp endpoint. Besides s, it sends v set to AppInfo.getVersionName(), so
        // the request varies with the installed app version.
        RequestWrapper<BranchAppConfigRequestResult> wrapper = new RequestWrapper<>(
                "cameraapp", GlobalStrings.from);
        wrapper.addParam("s", s);
        // v is added before t, so it is already in the wrapper when sign() runs on the next line.
        wrapper.addParam("v", AppInfo.getVersionName());
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<BranchAppConfigRequestResult> request = new JsonGetRequest<BranchAppConfigRequestResult>(wrapper.getUrl(),
                new BranchAppConfigRequestResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  曝光原创组合推荐包
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getFreePackageSets(String s, final ResultCallback<FreePackageSetResult> callback) {
        // The request is identical to getBranchAppConfig's: same cameraapp endpoint and the same s
        // and v parameters. Only the result object and the callback type differ, so the same
        // endpoint is read into FreePackageSetResult here.
        RequestWrapper<FreePackageSetResult> wrapper = new RequestWrapper<>(
                "cameraapp", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("v", AppInfo.getVersionName());
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<FreePackageSetResult> request = new JsonGetRequest<FreePackageSetResult>(wrapper.getUrl(),
                new FreePackageSetResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取HOT推荐包
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getRecommendPackages(String s, final ResultCallback<RecommendPackagesResult> callback) {
        // Reads packagehot with only s and t; the response is typed as RecommendPackagesResult.
        RequestWrapper<RecommendPackagesResult> wrapper = new RequestWrapper<>(
                "packagehot", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<RecommendPackagesResult> request = new JsonGetRequest<RecommendPackagesResult>(wrapper.getUrl(),
                new RecommendPackagesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 素材包详情
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param id    素材id
     */
    public static void getMaterialPackageDetail(String s, String id, final ResultCallback<MaterialPackageDetailResult> callback) {
        // Reads packagedetail for one package. Unlike most ids in this class, id arrives as a
        // String and is added unchanged.
        RequestWrapper<MaterialPackageDetailResult> wrapper = new RequestWrapper<>(
                "packagedetail", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("id", id);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MaterialPackageDetailResult> request = new JsonGetRequest<MaterialPackageDetailResult>(wrapper.getUrl(),
                new MaterialPackageDetailResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取字推荐色包详情
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getTextBoxDetail(String s, String id, final ResultCallback<MaterialPackageDetailResult> callback) {
        // Uses the textboxdetail endpoint, but with the same s and id parameters and the same
        // MaterialPackageDetailResult type as getMaterialPackageDetail, so callers of either
        // receive the same result class.
        RequestWrapper<MaterialPackageDetailResult> wrapper = new RequestWrapper<>(
                "textboxdetail", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("id", id);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MaterialPackageDetailResult> request = new JsonGetRequest<MaterialPackageDetailResult>(wrapper.getUrl(),
                new MaterialPackageDetailResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取分类相框列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param setId 类目id
     */
    public static void getFrames(String s, long setId, final ResultCallback<FramesResult> callback) {
        // Reads framelist for one category. set_id is the only filter, and getPasters sends the
        // same parameter name to pasterlist.
        RequestWrapper<FramesResult> wrapper = new RequestWrapper<>(
                "framelist", GlobalStrings.from);
        wrapper.addParam("s", s);
        // setId is a long sent as given; there is no guard like the uid check in getUserInfo, so 0
        // or a negative id is sent as well.
        wrapper.addParam("set_id", setId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<FramesResult> request = new JsonGetRequest<FramesResult>(wrapper.getUrl(),
                new FramesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取贴纸套系
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     */
    public static void getPasterSets(String s, final ResultCallback<PasterSetsResult> callback) {
        // Reads pasterset with only s and t, mirroring getFrameSets for stickers instead of
        // frames.
        RequestWrapper<PasterSetsResult> wrapper = new RequestWrapper<>(
                "pasterset", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PasterSetsResult> request = new JsonGetRequest<PasterSetsResult>(wrapper.getUrl(),
                new PasterSetsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取分类贴纸列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param setId 分类id
     */
    public static void getPasters(String s, long setId, final ResultCallback<PastersResult> callback) {
        // Reads pasterlist filtered by set_id; it has the same structure as getFrames, with
        // PastersResult as the result type.
        RequestWrapper<PastersResult> wrapper = new RequestWrapper<>(
                "pasterlist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("set_id", setId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PastersResult> request = new JsonGetRequest<PastersResult>(wrapper.getUrl(),
                new PastersResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取相框、贴纸详情
     * <pre>
     * <pre>
     *
     * @param s   来源标识
     * @param ids 贴纸id(多个id用逗号隔开)
     */
    public static void getMaterials(String s, String ids, final ResultCallback<MaterialsResult> callback) {
        // Reads the frameinfo endpoint, which this method uses for both frames and stickers.
        RequestWrapper<MaterialsResult> wrapper = new RequestWrapper<>(
                "frameinfo", GlobalStrings.from);
        wrapper.addParam("s", s);
        // ids is sent exactly as the caller built it, for example "12,15". Unlike getPostMetas,
        // this method does not join a list itself, so the caller is responsible for the
        // comma-separated format.
        wrapper.addParam("ids", ids);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MaterialsResult> request = new JsonGetRequest<MaterialsResult>(wrapper.getUrl(),
                new MaterialsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取首页频道列表
     * <pre>
     * <pre>
     *
     * @param s 来源标识
     */
    public static void getHomeCategories(String s, final ResultCallback<TagsResult> callback) {
        // Reads homecategorys; the response uses the same TagsResult type as getChannelTags.
        RequestWrapper<TagsResult> wrapper = new RequestWrapper<>(
                "homecategorys", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TagsResult> request = new JsonGetRequest<TagsResult>(wrapper.getUrl(),
                new TagsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取频道推荐话题Tag
     * <pre>
     * <pre>
     *
     * @param s
     * @param filter 频道filter
     * @param callback
     */
    public static void getChannelTags(String s, String filter, final ResultCallback<TagsResult> callback) {
        // Reads channellist. filter selects the channel and is the only parameter besides s and t.
        RequestWrapper<TagsResult> wrapper = new RequestWrapper<>(
                "channellist", GlobalStrings.from);
        wrapper.addParam("s", s);
        // filter is a String added as given, with no check for null or empty.
        wrapper.addParam("filter", filter);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TagsResult> request = new JsonGetRequest<TagsResult>(wrapper.getUrl(),
                new TagsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取置顶列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param tagId 标签id
     */
    public static void getTopPosts(String s, long tagId, final ResultCallback<PostsResult> callback) {
        // Reads zhiding for one tag; there are no paging parameters, so each call asks for the
        // whole pinned list of that tag.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "zhiding", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取首页频道帖子列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param headId
     * @param tailId
     * @param callback
     */
    public static void getHomePosts(String s, long headId, long tailId, final ResultCallback<PostsResult> callback) {
        // Reads homeposts. It has no tag filter, unlike the other post lists that take head_id and
        // tail_id.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "homeposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        // head_id and tail_id are both always sent, including 0 or negative values, and this
        // method applies no ordering check between them.
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取原创帖子列表
     * <pre>
     * <pre>
     *
     * @param s     来源标识
     * @param tagId 标签id
     * @param headId
     * @param tailId
     */
    public static void getOriginalPosts(String s, long tagId, long headId, long tailId, final ResultCallback<PostsResult> callback) {
        // Reads originalposts; it uses the same tag_id, head_id and tail_id set as
        // getFeaturedPosts and getTagPosts, with only the endpoint name differing.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "originalposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取精选帖子列表
     * <pre>
     * <pre>
     *
     * @param s     来源表示
     * @param tagId 标签id
     * @param headId
     * @param tailId
     * @param callback
     */
    public static void getFeaturedPosts(String s, long tagId, long headId, long tailId, final ResultCallback<PostsResult> callback) {
        // Reads jingxuanposts with tag_id plus the head_id and tail_id pair, and returns
        // PostsResult like the other post lists.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "jingxuanposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取随手拍列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param tagId
     * @param headId
     * @param tailId
     * @param callback
     */
    public static void getTagPosts(String s, long tagId, long headId, long tailId,  final ResultCallback<PostsResult> callback) {
        // Reads tagposts; its parameters match getOriginalPosts and getFeaturedPosts, so only the
        // endpoint name separates these three lists.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "tagposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取活动帖子列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param activityId
     * @param headId
     * @param tailId
     * @param callback
     */
    public static void getActivityPosts(String s, long activityId, long headId, long tailId, final ResultCallback<PostsResult> callback) {
        // Reads activityposts. activity_id takes the place of tag_id; the head_id and tail_id pair
        // is kept.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "activityposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("activity_id", activityId);
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取个性推荐列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param interestTagId
     * @param isNew
     * @param listCount
     * @param filter
     * @param callback
     */
    public static void getRecommendPosts(String s, long interestTagId, int isNew, int listCount, String filter,
                                         final ResultCallback<PostsResult> callback) {
        // Reads recommend. The same six parameters are sent by getRecommendIndexPosts and
        // getFollowRecommendPosts, which differ only in the endpoint name.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "recommend", GlobalStrings.from);
        wrapper.addParam("s", s);
        // A positive interestTagId is turned into its decimal string, for example 42 becomes "42".
        // Zero or a negative id becomes the empty string, so the tag_id key is still sent but
        // carries no value.
        wrapper.addParam("tag_id", ((interestTagId > 0) ? ("" + interestTagId) : ""));
        // isNew is an int flag sent under the key new exactly as passed; this method does not
        // limit it to 0 or 1.
        wrapper.addParam("new", isNew);
        // device_code comes from DeviceInfo at call time rather than from the caller, so
        // recommendations are keyed to the device as well as to the tag.
        wrapper.addParam("device_code", DeviceInfo.getDeviceCode());
        // list_count is sent as given, alongside filter on the next line, before the signature is
        // taken.
        wrapper.addParam("list_count", listCount);
        wrapper.addParam("filter", filter);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取个性推荐列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param interestTagId
     * @param isNew
     * @param listCount
     * @param filter
     * @param callback
     */
    public static void getRecommendIndexPosts(String s, long interestTagId, int isNew, int listCount, String filter,
                                         final ResultCallback<PostsResult> callback) {
        // Identical to getRecommendPosts except for the recommendindex endpoint, including the
        // empty tag_id when interestTagId is 0 or negative.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "recommendindex", GlobalStrings.from);
        wrapper.addParam("s", s);
        // As in getRecommendPosts, 0 or a negative id sends tag_id as the empty string, and 7
        // sends "7".
        wrapper.addParam("tag_id", ((interestTagId > 0) ? ("" + interestTagId) : ""));
        wrapper.addParam("new", isNew);
        wrapper.addParam("device_code", DeviceInfo.getDeviceCode());
        wrapper.addParam("list_count", listCount);
        wrapper.addParam("filter", filter);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取关注流推荐列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param interestTagId
     * @param isNew
     * @param listCount
     * @param filter
     * @param callback
     */
    public static void getFollowRecommendPosts(String s, long interestTagId, int isNew, int listCount, String filter,
                                               final ResultCallback<PostsResult> callback) {
        // Identical to getRecommendPosts except for the recommendfollow endpoint; any change to
        // the parameter set should be kept in step across all three methods.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "recommendfollow", GlobalStrings.from);
        wrapper.addParam("s", s);
        // The same positive-only tag_id rule as getRecommendPosts applies here.
        wrapper.addParam("tag_id", ((interestTagId > 0) ? ("" + interestTagId) : ""));
        wrapper.addParam("new", isNew);
        wrapper.addParam("device_code", DeviceInfo.getDeviceCode());
        wrapper.addParam("list_count", listCount);
        wrapper.addParam("filter", filter);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取轮播图列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param type
     * @param callback
     */
    public static void getBanners(String s, String type, final ResultCallback<BannersResult> callback) {
        // Reads lunbo. type selects which banner set is returned and is sent as given.
        RequestWrapper<BannersResult> wrapper = new RequestWrapper<>(
                "lunbo", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<BannersResult> request = new JsonGetRequest<BannersResult>(wrapper.getUrl(),
                new BannersResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取活动列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getActives(String s, final ResultCallback<ActivesResult> callback) {
        // Reads activitylist with no paging, so each call asks for the full list.
        RequestWrapper<ActivesResult> wrapper = new RequestWrapper<>(
                "activitylist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<ActivesResult> request = new JsonGetRequest<ActivesResult>(wrapper.getUrl(),
                new ActivesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取活动
     * <pre>
     * <pre>
     *
     * @param s
     * @param id
     * @param callback
     */
    public static void getActive(String s, long id, final ResultCallback<ActiveResult> callback) {
        // Reads activityinfo for the single activity whose id is sent under id.
        RequestWrapper<ActiveResult> wrapper = new RequestWrapper<>(
                "activityinfo", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("id", id);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<ActiveResult> request = new JsonGetRequest<ActiveResult>(wrapper.getUrl(),
                new ActiveResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 热门活动
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getHotActives(String s, final ResultCallback<ActivesResult> callback) {
        // Reads activityhot; the result type is ActivesResult, the same as getActives.
        RequestWrapper<ActivesResult> wrapper = new RequestWrapper<>(
                "activityhot", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<ActivesResult> request = new JsonGetRequest<ActivesResult>(wrapper.getUrl(),
                new ActivesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取用户帖子列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param uid
     * @param headId
     * @param tailId
     * @param callback
     */
    public static void getUserPosts(String s, long uid, long headId, long tailId, final ResultCallback<PostsResult> callback) {
        // Reads userposts for uid. Unlike getUserInfo, uid is always sent, even when it is 0.
        RequestWrapper<PostsResult> wrapper = new RequestWrapper<>(
                "userposts", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("uid", uid);
        wrapper.addParam("head_id", headId);
        wrapper.addParam("tail_id", tailId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsResult> request = new JsonGetRequest<PostsResult>(wrapper.getUrl(),
                new PostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取帖子详情内容
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId   帖子id
     * @param callback
     */
    public static void getPostDetail(String s, long postId, final ResultCallback<PostResult> callback) {
        // Reads postdetail. The id goes under post_id, while getPostPictures sends the same kind
        // of id under id.
        RequestWrapper<PostResult> wrapper = new RequestWrapper<>(
                "postdetail", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostResult> request = new JsonGetRequest<PostResult>(wrapper.getUrl(),
                new PostResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 批量获取帖子图片
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId    帖子Id
     * @param callback
     */
    public static void getPostPictures(String s, long postId, final ResultCallback<PicturesResult> callback) {
        // Reads postimages. The post id is sent under the key id, not post_id.
        RequestWrapper<PicturesResult> wrapper = new RequestWrapper<>(
                "postimages", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("id", postId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PicturesResult> request = new JsonGetRequest<PicturesResult>(wrapper.getUrl(),
                new PicturesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 批量获取帖子的评论数、点赞数
     * <pre>
     * <pre>
     *
     * @param s
     * @param idsList   帖子ID集合
     * @param callback
     */
    public static void getPostMetas(String s, ArrayList<Long> idsList, final ResultCallback<PostMetasResult> callback) {
        // Reads postmeta for several posts in one request, with the ids joined into a single
        // parameter below.
        RequestWrapper<PostMetasResult> wrapper = new RequestWrapper<>(
                "postmeta", GlobalStrings.from);

        StringBuilder postIds = new StringBuilder();
        // Each Long is unboxed to long by the loop, so a null element throws NullPointerException
        // before any request is built, as does a null list.
        for (long id : idsList) {
            postIds.append(id);
            // Every id is followed by a comma: for [3, 7] the builder holds "3,7,".
            postIds.append(",");
        }
        String ids = postIds.toString();
        // The length check keeps an empty list from calling substring(0, -1), which would throw.
        // An empty list therefore sends post_ids as the empty string, and [3, 7] becomes "3,7".
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        wrapper.addParam("s", s);
        wrapper.addParam("post_ids", ids);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostMetasResult> request = new JsonGetRequest<PostMetasResult>(wrapper.getUrl(),
                new PostMetasResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 发表活动帖子
     * <pre>
     * <pre>
     *
     * @param s
     * @param activeId     活动Id
     * @param img          相框产生的图片
     * @param imgDesc      相框产生图片的描述
     * @param frameImg     相框图片
     * @param frameWidth   相框图片的宽
     * @param frameHeight  相框图片的高
     * @param callback
     */
    public static void createActivityPost(String s, long activeId, String img, String imgDesc, String frameImg, int frameWidth, int frameHeight,
                                          final ResultCallback<BooleanResult> callback) {
        // Posts to the create endpoint with Method.POST. This endpoint is used for activity posts
        // only; createPost uses createpost.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "create", GlobalStrings.from);
        wrapper.addParam("s", s);
        // activity_id ties the uploaded image to one activity. img, desc and frame follow as
        // strings, and the frame's width and height as ints.
        wrapper.addParam("activity_id", activeId);
        wrapper.addParam("img", img);
        wrapper.addParam("desc", imgDesc);
        wrapper.addParam("frame", frameImg);
        wrapper.addParam("width", frameWidth);
        wrapper.addParam("height", frameHeight);
        // The signature is taken after all seven fields are added, so every field is already in
        // the wrapper when sign() runs.
        wrapper.addParam("t", wrapper.sign());

        // On the POST path there is no buildUrl call. The URL comes from getCheckedUrl and the
        // parameters are handed to PostObjectRequest separately through getParams.
        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        // The request is reassigned from withRetryPolicy, giving it the 10-second timeout with no
        // retries before it is handed to the wrapper.
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 发表普通帖子
     * <pre>
     * <pre>
     *
     * @param s
     * @param imgList   图片Url列表
     * @param title     标题
     * @param content   内容
     * @param friendTagId 关注的话题Id
     * @param imgWidth  图片宽度
     * @param imgHeight 图片高度
     * @param callback
     */
    public static void createPost(String s, ArrayList<String> imgList, String title, String content, long friendTagId, int imgWidth, int imgHeight,
                                  final ResultCallback<BooleanResult> callback) {
        // Builds a post with a comma-separated image list and the image's width and height.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "createpost", GlobalStrings.from);

        // The image URLs are joined in list order, each followed by a comma; a null element is
        // appended as the text "null" by StringBuilder.
        StringBuilder imgUrls = new StringBuilder();
        for(String imgUrl : imgList) {
            imgUrls.append(imgUrl);
            imgUrls.append(",");
        }
        String imgListString = imgUrls.toString();
        if (imgListString.length() > 0) {
            // Dropping the last character removes the trailing comma: ["a.jpg", "b.jpg"] gives
            // "a.jpg,b.jpg". An empty list skips this step and sends imgs as the empty string.
            imgListString = imgListString.substring(0, imgListString.length() - 1);
        }

        wrapper.addParam("s", s);
        wrapper.addParam("title", title);
        wrapper.addParam("content", content);
        // friendTagId is always sent as tag_id, including 0, because this method has no
        // positive-only check like getRecommendPosts.
        wrapper.addParam("tag_id", friendTagId);
        wrapper.addParam("imgs", imgListString);
        wrapper.addParam("width", imgWidth);
        wrapper.addParam("height", imgHeight);
        // t is added after imgs, width and height, so the joined list is already in the wrapper
        // when sign() runs.
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        // Like the other writes, this request gets one 10-second attempt and no retries.
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 删除帖子
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId   帖子id
     * @param callback
     */
    public static void deletePost(String s, long postId, final ResultCallback<PostDeleteResult> callback) {
        // Posts to del. The response is typed as PostDeleteResult rather than the BooleanResult
        // that the other writes use.
        RequestWrapper<PostDeleteResult> wrapper = new RequestWrapper<>(
                Method.POST, "del", GlobalStrings.from);
        wrapper.addParam("s", s);
        // The post id is the only field besides s and t.
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());

        Request<PostDeleteResult> request = new PostObjectRequest<PostDeleteResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new PostDeleteResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取点赞的帖子列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param uid  用户id
     * @param page 页码
     * @param count 数量
     * @param callback
     */
    public static void getLikedPosts(String s, long uid, int page, int count, final ResultCallback<PostsLikeResult> callback) {
        // Reads likelist. Paging here uses page and count, not the head_id and tail_id pair of the
        // post lists.
        RequestWrapper<PostsLikeResult> wrapper = new RequestWrapper<>(
                "likelist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("uid", uid);
        wrapper.addParam("page", page);
        wrapper.addParam("count", count);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<PostsLikeResult> request = new JsonGetRequest<PostsLikeResult>(wrapper.getUrl(),
                new PostsLikeResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 点赞
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId      帖子Id
     * @param callback
     */
    public static void likePost(String s, long postId, final ResultCallback<BooleanResult> callback) {
        // Posts to like. unlikePost sends the same fields to unlike, so the endpoint name is the
        // only thing separating the two actions.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "like", GlobalStrings.from);
        wrapper.addParam("s", s);
        // post_id is sent as given, and the result comes back as a BooleanResult.
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 取消点赞
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId      帖子Id
     * @param callback
     */
    public static void unlikePost(String s, long postId, final ResultCallback<BooleanResult> callback) {
        // The counterpart of likePost: same s, post_id and t fields, posted to unlike.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "unlike", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 关注用户或话题
     * <pre>
     * <pre>
     *
     * @param s
     * @param type      类型（user/tag）
     * @param id        用户/话题Id
     * @param callback
     */
    public static void followUser(String s, String type, long id, final ResultCallback<BooleanResult> callback) {
        // Posts to follow. type is sent unchecked, so a value other than USER_TYPE or TAG_TYPE
        // still goes out as given.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "follow", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        // id is read by the server together with type: a user id when type is user, a topic id
        // when it is tag.
        wrapper.addParam("id", id);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 取消关注某位用户或话题
     * <pre>
     * <pre>
     *
     * @param s
     * @param type      类型（user/tag）
     * @param id        用户/话题Id
     * @param callback
     */
    public static void unfollowUser(String s, String type, long id, final ResultCallback<BooleanResult> callback) {
        // The counterpart of followUser, with the same type and id fields posted to unfollow.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "unfollow", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        wrapper.addParam("id", id);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取用户信息(统计数量)
     * <pre>
     * <pre>
     *
     * @param s
     * @param uid  用户id，不传获取自己的信息
     * @param callback
     */
    public static void getUserInfo(String s, long uid, final ResultCallback<UserResult> callback) {
        RequestWrapper<UserResult> wrapper = new RequestWrapper<>(
                "userinfo", GlobalStrings.from);
        wrapper.addParam("s", s);
        // uid is sent only when it is positive: 25 adds uid=25, while 0 or -1 leaves the key out
        // of the request entirely.
        if (uid > 0) {
            wrapper.addParam("uid", uid);
        }
        // t is added after the optional uid, so sign() runs on whichever set of parameters this
        // call ended up with.
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<UserResult> request = new JsonGetRequest<UserResult>(wrapper.getUrl(),
                new UserResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 非下一级兑换
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void transferExp(String s, final ResultCallback<ExpExchangeResult> callback) {
        // Posts to exptrans with only s and t; the wrapper and the signature carry everything else
        // the call needs.
        RequestWrapper<ExpExchangeResult> wrapper = new RequestWrapper<>(
                Method.POST, "exptrans", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());

        Request<ExpExchangeResult> request = new PostObjectRequest<ExpExchangeResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new ExpExchangeResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 积分任务是否满足兑换积分
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId  帖子Id（when type = share）
     * @param type      类型（share/follow）
     * @param callback
     */
    public static void getExpReward(String s, long postId, String type, final ResultCallback<BooleanResult> callback) {
        // Posts to expget. getExpRewardByTask uses the same endpoint but sends task_key instead of
        // post_id.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "expget", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        // post_id is added whatever type is, so a follow request also carries the post id the
        // caller passed.
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 积分任务是否满足兑换积分(根据不同的任务)
     * <pre>
     * <pre>
     *
     * @param s
     * @param taskKey  任务标识
     * @param type      类型（share/follow）
     * @param callback
     */
    public static void getExpRewardByTask(String s, String taskKey, String type, final ResultCallback<BooleanResult> callback) {
        // Shares the expget endpoint with getExpReward; here the task is named by taskKey and no
        // post_id is sent.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "expget", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        // task_key is sent as given next to type, and t follows on the next line.
        wrapper.addParam("task_key", taskKey);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 投诉帖子
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId  帖子Id
     * @param content       投诉内容
     * @param callback
     */
    public static void complainPost(String s, long postId, String content, final ResultCallback<BooleanResult> callback) {
        // Posts to complain with the post id and the complaint text as sent by the caller.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "complain", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        // content is added as given; this method does not trim it or check its length.
        wrapper.addParam("content", content);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 评论
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId   帖子id
     * @param content  评论内容
     * @param callback
     */
    public static void commentPost(String s, long postId, String content, final ResultCallback<BooleanResult> callback) {
        // Posts to comment. replyComment uses the same endpoint and adds to_uid.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "comment", GlobalStrings.from);
        wrapper.addParam("s", s);
        // The post id goes under post_id and the text under content, the same keys replyComment
        // uses.
        wrapper.addParam("post_id", postId);
        wrapper.addParam("content", content);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 评论回复
     * <pre>
     * <pre>
     *
     * @param s
     * @param commentId 评论Id
     * @param content   回复内容
     * @param toUid     回复对象Id
     * @param callback
     */
    public static void replyComment(String s, long commentId, String content, long toUid, final ResultCallback<BooleanResult> callback) {
        // Posts to the same comment endpoint as commentPost. The only extra field is to_uid, the
        // id of the user being replied to.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "comment", GlobalStrings.from);
        wrapper.addParam("s", s);
        // The comment id being answered is sent under the post_id key, the same key commentPost
        // fills with a post id.
        wrapper.addParam("post_id", commentId);
        wrapper.addParam("content", content);
        wrapper.addParam("to_uid", toUid);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取评论列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId   帖子id
     * @param page     页码
     * @param lastCommentId 最近一条评论Id
     * @param callback
     */
    public static void getComments(String s, long postId, int page, long lastCommentId, final ResultCallback<CommentsResult> callback) {
        // Reads commentlist for one post.
        RequestWrapper<CommentsResult> wrapper = new RequestWrapper<>(
                "commentlist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("count", page);
        // last_comment_id carries the id of the most recent comment the caller has, and it is
        // always sent.
        wrapper.addParam("last_comment_id", lastCommentId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<CommentsResult> request = new JsonGetRequest<CommentsResult>(wrapper.getUrl(),
                new CommentsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取粉丝列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param type     类型（user/tag）
     * @param id       用户/话题Id
     * @param page     页码
     * @param count     数量
     * @param callback
     */
    public static void getFans(String s, String type, long id, int page, int count, final ResultCallback<UsersResult> callback) {
        // Reads fanslist. type and id together name either a user or a topic, using the same
        // user/tag values as followUser.
        RequestWrapper<UsersResult> wrapper = new RequestWrapper<>(
                "fanslist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        wrapper.addParam("id", id);
        // Paging uses page and count, both sent as given.
        wrapper.addParam("page", page);
        wrapper.addParam("count", count);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<UsersResult> request = new JsonGetRequest<UsersResult>(wrapper.getUrl(),
                new UsersResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取关注列表(用户和标签)
     * <pre>
     * <pre>
     *
     * @param s
     * @param uid   用户id
     * @page page   页码
     * @count count 每页多少个
     * @param callback
     */
    public static void getFollowingUsers(String s, long uid, int page, int count, final ResultCallback<UsersResult> callback) {
        // Reads followinguser for uid with page and count. The result type UsersResult is shared
        // with getFans and getLikeUsers.
        RequestWrapper<UsersResult> wrapper = new RequestWrapper<>(
                "followinguser", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("uid", uid);
        wrapper.addParam("page", page);
        wrapper.addParam("count", count);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<UsersResult> request = new JsonGetRequest<UsersResult>(wrapper.getUrl(),
                new UsersResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 点赞的用户列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId    帖子Id
     * @param page      页码
     * @param count 每页多少个
     * @param callback
     */
    public static void getLikeUsers(String s, long postId, int page, int count, final ResultCallback<UsersResult> callback) {
        // Reads likeuser. The post id is sent under the key id, not post_id.
        RequestWrapper<UsersResult> wrapper = new RequestWrapper<>(
                "likeuser", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("id", postId);
        wrapper.addParam("page", page);
        wrapper.addParam("count", count);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<UsersResult> request = new JsonGetRequest<UsersResult>(wrapper.getUrl(),
                new UsersResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 关注的话题列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param uid   用户id
     * @param page  页码
     * @param count 每页多少个
     * @param callback
     */
    public static void getFollowingTags(String s, long uid, int page, int count, final ResultCallback<TopicsResult> callback) {
        // Reads followingtag. It takes the same uid, page and count as getFollowingUsers but
        // returns TopicsResult.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "followingtag", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("uid", uid);
        wrapper.addParam("page", page);
        wrapper.addParam("count", count);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取话题信息
     * <pre>
     * <pre>
     *
     * @param s
     * @param tagId    公用tagId
     * @param callback
     */
    public static void getTagInfo(String s, long tagId, final ResultCallback<TopicResult> callback) {
        // Reads taginfo. getSchoolTagInfo sends the same tag_id key to xueyuantaginfo and uses the
        // same TopicResult type.
        RequestWrapper<TopicResult> wrapper = new RequestWrapper<>(
                "taginfo", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicResult> request = new JsonGetRequest<TopicResult>(wrapper.getUrl(),
                new TopicResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取学院话题信息
     * <pre>
     * <pre>
     *
     * @param s
     * @param tagId 学院tagId
     * @param callback
     */
    public static void getSchoolTagInfo(String s, long tagId, final ResultCallback<TopicResult> callback) {
        // Same parameters and result type as getTagInfo; only the xueyuantaginfo endpoint differs.
        RequestWrapper<TopicResult> wrapper = new RequestWrapper<>(
                "xueyuantaginfo", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tag_id", tagId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicResult> request = new JsonGetRequest<TopicResult>(wrapper.getUrl(),
                new TopicResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取启动Tag列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getAppStartTags(String s, final ResultCallback<TopicsResult> callback) {
        // Reads appstart. getAppStartInterests sends the identical request and only reads the
        // response into InterestResult.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "appstart", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取启动兴趣
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getAppStartInterests(String s, final ResultCallback<InterestResult> callback) {
        // Same appstart request as getAppStartTags; the result object here is an InterestResult,
        // so the two calls give two views of one endpoint.
        RequestWrapper<InterestResult> wrapper = new RequestWrapper<>(
                "appstart", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<InterestResult> request = new JsonGetRequest<InterestResult>(wrapper.getUrl(),
                new InterestResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 保存关注tag
     * <pre>
     * <pre>
     *
     * @param s 设备Id
     * @param oneTags 一级话题
     * @param callback 返回参数
     */
    public static void saveAppStartTags(String s, ArrayList<Long> oneTags, ResultCallback<BooleanResult> callback) {
        // Posts to appstartsave. The ids are joined the same way getPostMetas joins post ids.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "appstartsave", GlobalStrings.from);

        StringBuilder followTags = new StringBuilder();
        // Each Long is unboxed by the loop, so a null id in oneTags throws NullPointerException
        // before the request is built.
        for(long tagId : oneTags) {
            followTags.append(tagId);
            followTags.append(",");
        }
        String tagIds = followTags.toString();
        if (tagIds.length() > 0) {
            // [4, 9] becomes "4,9"; an empty list skips the trim and sends tags as the empty
            // string.
            tagIds = tagIds.substring(0, tagIds.length() - 1);
        }

        wrapper.addParam("s", s);
        wrapper.addParam("tags", tagIds);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 屏蔽的话题列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId    帖子id
     * @param callback
     */
    public static void getBlockedTags(String s, long postId, ResultCallback<TopicsResult> callback) {
        // Reads blocktagslist for one post. saveBlockTags posts the chosen ids for that same
        // post_id.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "blocktagslist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 保存屏蔽tag
     * <pre>
     * <pre>
     *
     * @param s           来源标识
     * @param postId      帖子id
     * @param blockTagIds 屏蔽的tagIds
     * @param callback
     */
    public static void saveBlockTags(String s, long postId, ArrayList<Long> blockTagIds, ResultCallback<BooleanResult> callback) {
        // Posts to blocktags. The list is joined the same way as in saveAppStartTags, and post_id
        // ties the block to one post.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "blocktags", GlobalStrings.from);

        StringBuilder followTags = new StringBuilder();
        for(long tagId : blockTagIds) {
            followTags.append(tagId);
            followTags.append(",");
        }
        String tagIds = followTags.toString();
        if (tagIds.length() > 0) {
            // The trailing comma is removed only when the list is not empty: [2, 5, 8] gives
            // "2,5,8", and an empty list sends the empty string.
            tagIds = tagIds.substring(0, tagIds.length() - 1);
        }

        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("tags", tagIds);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 热门话题
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getHotTags(String s, ResultCallback<TopicsResult> callback) {
        // Reads hottags. getHotTags2 reads the separate hottags2 endpoint with the same parameters
        // and result type.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "hottags", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 校园热门话题
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getSchoolTags(String s, ResultCallback<TopicsResult> callback) {
        // Reads xueyuantags with only s and t, and returns TopicsResult.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "xueyuantags", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 校园频道列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getSchoolTagsMeta(String s, ResultCallback<TopicMetasResult> callback) {
        // Reads xueyuantagsmeta. The result type TopicMetasResult differs from the TopicsResult
        // the neighbouring school-tag calls use.
        RequestWrapper<TopicMetasResult> wrapper = new RequestWrapper<>(
                "xueyuantagsmeta", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicMetasResult> request = new JsonGetRequest<TopicMetasResult>(wrapper.getUrl(),
                new TopicMetasResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 校园开放的话题列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getSchoolOpenTags(String s, ResultCallback<TopicsResult> callback) {
        // Reads xueyuanopentags with only s and t.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "xueyuanopentags", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }


    /**
     * <pre>
     * @Summary 话题列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getTagShowList(String s, ResultCallback<TopicsResult> callback) {
        // Reads tagshowlist with only s and t, and returns TopicsResult.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "tagshowlist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 话题类别列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getTagCategories(String s, ResultCallback<TopicTagsResult> callback) {
        // Reads tagcategorys. It returns TopicTagsResult; getTagCategoryList then takes one
        // category's type.
        RequestWrapper<TopicTagsResult> wrapper = new RequestWrapper<>(
                "tagcategorys", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicTagsResult> request = new JsonGetRequest<TopicTagsResult>(wrapper.getUrl(),
                new TopicTagsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 热门话题
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getHotTags2(String s, ResultCallback<TopicsResult> callback) {
        // Same parameters and TopicsResult type as getHotTags, against the hottags2 endpoint.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "hottags2", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 话题类别列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param type 类别的type
     * @param callback
     */
    public static void getTagCategoryList(String s, String type, ResultCallback<TopicsResult> callback) {
        // Reads tagcategoryslist for the category named by type, sent as given.
        RequestWrapper<TopicsResult> wrapper = new RequestWrapper<>(
                "tagcategoryslist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<TopicsResult> request = new JsonGetRequest<TopicsResult>(wrapper.getUrl(),
                new TopicsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  话题类别链接列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param type 类别的type
     * @param callback
     */
    public static void getTagCategoryHotLinks(String s, String type, ResultCallback<HotLinkBoxResult> callback) {
        // Reads tagcategorysshulink. It sends the same type parameter as getTagCategoryList but
        // returns HotLinkBoxResult.
        RequestWrapper<HotLinkBoxResult> wrapper = new RequestWrapper<>(
                "tagcategorysshulink", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("type", type);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<HotLinkBoxResult> request = new JsonGetRequest<HotLinkBoxResult>(wrapper.getUrl(),
                new HotLinkBoxResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  发现页面热门区域
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getHotAreas(String s, ResultCallback<HotPostBoxesResult> callback) {
        // Reads hotarea with only s and t, and returns HotPostBoxesResult.
        RequestWrapper<HotPostBoxesResult> wrapper = new RequestWrapper<>(
                "hotarea", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<HotPostBoxesResult> request = new JsonGetRequest<HotPostBoxesResult>(wrapper.getUrl(),
                new HotPostBoxesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 登录
     * <pre>
     * <pre>
     *
     * @param type         登录类型（wechat/facebook/email/phone/qq）
     * @param accessToken  Token
     * @param s            获取过程标识
     * @param callback
     */
    public static void login(String type, String accessToken, String s, final ResultCallback<LoginResult> callback) {
        // Reads login. type and access_token are added ahead of the signature, and the response is
        // a LoginResult.
        RequestWrapper<LoginResult> wrapper = new RequestWrapper<>(
                "login", GlobalStrings.from);
        wrapper.addParam("type", type);
        // The token is added as given; URL building is left to the wrapper, unlike
        // refreshWeChatToken, which builds its URL by hand.
        wrapper.addParam("access_token", accessToken);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<LoginResult> request = new JsonGetRequest<LoginResult>(wrapper.getUrl(),
                new LoginResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 刷新微信Token
     * <pre>
     * <pre>
     *
     * @param wechatAppId       微信Id
     * @param accessToken       Token
     * @param callback          返回参数
     */
    public static void refreshWeChatToken(String wechatAppId, String accessToken, final ResultCallback<WeChatOauth> callback) {
        // This call goes straight to the WeChat OAuth refresh endpoint and does not use
        // RequestWrapper, so there is no sign(), no t parameter and no GlobalStrings.from. The two
        // arguments are concatenated into the query without URL encoding.
        String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?" + "appid="+wechatAppId  + "&grant_type=refresh_token&refresh_token="+accessToken;
        // The response goes to a WeChatOauthListener that wraps the caller's callback, and a
        // failure goes to the callback's onError.
        Request request = new StringRequest(url, new WeChatOauthListener(callback), callback);
        // The request is added directly to the shared queue that RequestQueueManager gives for the
        // application context, with no withRetryPolicy step.
        RequestQueueManager.obtainQueue(AppContext.getContext()).add(request);
    }

    /**
     * <pre>
     * @Summary 帖子搜索
     * <pre>
     * <pre>
     *
     * @param s
     * @param str
     * @param callback
     */
    public static void searchPosts(String s, String str, final ResultCallback<SearchResult> callback) {
        // Reads search2. Of all the calls in this class, only this one encodes a value before
        // adding it.
        RequestWrapper<SearchResult> wrapper = new RequestWrapper<>(
                "search2", GlobalStrings.from);
        try {
            wrapper.addParam("s", s);
            // URLEncoder.encode with UTF-8 turns "a b&c" into "a+b%26c", so the search text can
            // sit in a query string. A null str throws NullPointerException, which the catch below
            // does not handle.
            wrapper.addParam("str", URLEncoder.encode(str, "UTF-8"));
            // str is registered with addUrlDecodeKey right after its encoded value is added,
            // marking it in the wrapper as a pre-encoded parameter.
            wrapper.addUrlDecodeKey("str");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice. If it were, s would already be added but str would not, and the request
            // would still be sent.
            e.printStackTrace();
        }
        // t is added outside the try, so a signature is produced and the request is sent even if
        // encoding failed.
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<SearchResult> request = new JsonGetRequest<SearchResult>(wrapper.getUrl(),
                new SearchResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 查询未读数量
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getMessageStat(String s, final ResultCallback<MessageStatResult> callback) {
        // Reads messagenew with only s and t, and returns MessageStatResult.
        RequestWrapper<MessageStatResult> wrapper = new RequestWrapper<>(
                "messagenew", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MessageStatResult> request = new JsonGetRequest<MessageStatResult>(wrapper.getUrl(),
                new MessageStatResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取消息列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getMessages(String s, long cursorMessageId, final ResultCallback<MessagesResult> callback) {
        // Reads messagelist. cursorMessageId is sent as tail_id, the same key the post lists use
        // for their lower edge.
        RequestWrapper<MessagesResult> wrapper = new RequestWrapper<>(
                "messagelist", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("tail_id", cursorMessageId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MessagesResult> request = new JsonGetRequest<MessagesResult>(wrapper.getUrl(),
                new MessagesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 检查App更新
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void checkUpdate(String s, final ResultCallback<AppResult> callback) {
        // Reads update. device is fixed to "android" rather than taken from the caller.
        RequestWrapper<AppResult> wrapper = new RequestWrapper<>(
                "update", GlobalStrings.from);
        wrapper.addParam("s", s);
        // The literal is added before t, so it is already in the wrapper when sign() runs.
        wrapper.addParam("device", "android");
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<AppResult> request = new JsonGetRequest<AppResult>(wrapper.getUrl(),
                new AppResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 热门H5游戏列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getHotGames(String s, final ResultCallback<H5GamesResult> callback) {
        // Reads gamehot. getPlayedGames returns the same H5GamesResult type from gameplayed.
        RequestWrapper<H5GamesResult> wrapper = new RequestWrapper<>(
                "gamehot", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<H5GamesResult> request = new JsonGetRequest<H5GamesResult>(wrapper.getUrl(),
                new H5GamesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 玩过的H5游戏列表
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getPlayedGames(String s, final ResultCallback<H5GamesResult> callback) {
        // Reads gameplayed with only s and t.
        RequestWrapper<H5GamesResult> wrapper = new RequestWrapper<>(
                "gameplayed", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<H5GamesResult> request = new JsonGetRequest<H5GamesResult>(wrapper.getUrl(),
                new H5GamesResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 玩H5游戏
     * <pre>
     * <pre>
     *
     * @param s
     * @param gameId
     * @param callback
     */
    public static void playGame(String s, long gameId, final ResultCallback<BooleanResult> callback) {
        // Posts to gameplay with the game id, using the same POST steps and retry policy as the
        // other writes.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "gameplay", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("game_id", gameId);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary   获取配置
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getOptions(String s, final ResultCallback<OptionResult> callback) {
        // Reads option with only s and t, and returns OptionResult.
        RequestWrapper<OptionResult> wrapper = new RequestWrapper<>(
                "option", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<OptionResult> request = new JsonGetRequest<OptionResult>(wrapper.getUrl(),
                new OptionResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取七牛token&bucket&domain
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getQiniuToken(String s, final ResultCallback<QiniuTokenResult> callback) {
        // Reads token with only s and t, and returns QiniuTokenResult.
        RequestWrapper<QiniuTokenResult> wrapper = new RequestWrapper<>(
                "token", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<QiniuTokenResult> request = new JsonGetRequest<QiniuTokenResult>(wrapper.getUrl(),
                new QiniuTokenResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 解析视频
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId
     * @param callback
     */
    public static void parseVideo(String s, long postId, final ResultCallback<VideoParseResult> callback) {
        // Reads parsevideo. Here post_id is sent as a long without a positive check, unlike
        // getMoreVideoPosts.
        RequestWrapper<VideoParseResult> wrapper = new RequestWrapper<>(
                "parsevideo", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("post_id", postId);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<VideoParseResult> request = new JsonGetRequest<VideoParseResult>(wrapper.getUrl(),
                new VideoParseResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 获取更多视频
     * <pre>
     * <pre>
     *
     * @param s
     * @param postId
     * @param callback
     */
    public static void getMoreVideoPosts(String s, long postId, final ResultCallback<MorePostsResult> callback) {
        // Reads morevideo.
        RequestWrapper<MorePostsResult> wrapper = new RequestWrapper<>(
                "morevideo", GlobalStrings.from);
        wrapper.addParam("s", s);
        // A positive postId is sent as its decimal string, for example 88 becomes "88"; 0 or a
        // negative id is sent as the empty string while the key is kept.
        wrapper.addParam("post_id", ((postId > 0) ? ("" + postId) : ""));
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<MorePostsResult> request = new JsonGetRequest<MorePostsResult>(wrapper.getUrl(),
                new MorePostsResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 修改昵称
     * <pre>
     * <pre>
     *
     * @param s
     * @param name      微信昵称
     * @param newName   新昵称
     * @param callback
     */
    public static void changeName(String s, String name, String newName, final ResultCallback<BooleanResult> callback) {
        // Posts to changename. Both the current display name and the requested one are sent, under
        // display_name and new_name.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "changename", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("display_name", name);
        wrapper.addParam("new_name", newName);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary 修改头像
     * <pre>
     * <pre>
     *
     * @param s
     * @param avatar    微信头像
     * @param callback
     */
    public static void changeAvatar(String s, String avatar, final ResultCallback<BooleanResult> callback) {
        // Posts to changeavatar. avatar is the only field besides s and t.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "changeavatar", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("avatar", avatar);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  记录微信登录时间
     * <pre>
     * <pre>
     *
     * @param s
     * @param gender    性别
     * @param callback
     */
    public static void recordDevice(String s, String gender, final ResultCallback<BooleanResult> callback) {
        // Posts to devicerecord. gender is sent as given and is the only field besides s and t.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "devicerecord", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("gender", gender);
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  load page advert
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void getLoadPageAdvert(String s, final ResultCallback<AdvertResult> callback) {
        // Reads loadpageadv with only s and t, and returns AdvertResult.
        RequestWrapper<AdvertResult> wrapper = new RequestWrapper<>(
                "loadpageadv", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("t", wrapper.sign());
        wrapper.buildUrl();

        Request<AdvertResult> request = new JsonGetRequest<AdvertResult>(wrapper.getUrl(),
                new AdvertResult(), callback);
        wrapper.setRequest(request);
        wrapper.submit();
    }

    /**
     * <pre>
     * @Summary  推送注册
     * <pre>
     * <pre>
     *
     * @param s
     * @param callback
     */
    public static void registerDevice(String s, String deviceToken, String deviceType, String action, final ResultCallback<BooleanResult> callback) {
        // Posts to deviceregister. device_token, device_type and action are each added as given,
        // before the signature.
        RequestWrapper<BooleanResult> wrapper = new RequestWrapper<>(
                Method.POST, "deviceregister", GlobalStrings.from);
        wrapper.addParam("s", s);
        wrapper.addParam("device_token", deviceToken);
        wrapper.addParam("device_type", deviceType);
        wrapper.addParam("action", action);
        // t is added after all three device fields, so each of them is in the wrapper when sign()
        // runs.
        wrapper.addParam("t", wrapper.sign());

        Request<BooleanResult> request = new PostObjectRequest<BooleanResult>(
                wrapper.getCheckedUrl(), wrapper.getParams(),
                new BooleanResult(), callback);
        request = withRetryPolicy(request);
        wrapper.setRequest(request);
        wrapper.submit();
    }

}
