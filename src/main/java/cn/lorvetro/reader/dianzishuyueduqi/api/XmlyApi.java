/*
 * Wraps the SDK's CommonRequest calls. Each method builds a string-keyed parameter map, sends one
 * asynchronous request, and handles the reply in an anonymous IDataCallBack. Methods that take a
 * DataCallBack pass success and error straight on to the caller, unchanged. The rest return
 * nothing and only log, prefixed with TAG: the result as JSON text from GsonUtils, or the error
 * message. The only shared state is the lazily created instance in a static field, so the request
 * methods can be called in any order.
 */
package cn.lorvetro.reader.dianzishuyueduqi.api;

import android.support.annotation.Nullable;

import cn.lorvetro.reader.dianzishuyueduqi.common.DataCallBack;
import cn.lorvetro.reader.dianzishuyueduqi.util.GsonUtils;
import cn.lorvetro.reader.dianzishuyueduqi.util.LogUtils;
import cn.lorvetro.reader.dianzishuyueduqi.util.StringUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.DiscoveryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.banner.BannerV2List;
import com.ximalaya.ting.android.opensdk.model.banner.RankBannerList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetail;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetailAlbum;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetailTrack;
import com.ximalaya.ting.android.opensdk.model.column.ColumnList;
import com.ximalaya.ting.android.opensdk.model.customized.CustomizedSearchList;
import com.ximalaya.ting.android.opensdk.model.download.RecommendDownload;
import com.ximalaya.ting.android.opensdk.model.metadata.MetaDataList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankTrackList;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.model.user.XmUserInfo;
import com.ximalaya.ting.android.opensdk.model.word.HotWordList;

import java.util.HashMap;
import java.util.Map;

public class XmlyApi {
    /**
     * Holds the single instance; it stays null until getInstance is first called.
     */
    private static XmlyApi xmlyApi;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static XmlyApi getInstance(){
        if (xmlyApi == null)
            xmlyApi = new XmlyApi();
        return xmlyApi;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private XmlyApi(){

    }

    /**
     * Prefix added to every message these methods log, so their log lines can be told apart from
     * other output.
     */
    private final static String TAG = "XmlyApi:";
    /***
     * 1.获取喜马拉雅分类
     */
    public void getCategories(){
        // Sends an empty parameter map, so the request carries no filters. The reply only reaches
        // the log and nothing is handed back to a caller.
        CommonRequest.getCategories(new HashMap<String, String>(), new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(@Nullable CategoryList categoryList) {
                // GsonUtils turns the whole CategoryList into JSON text, so the log shows the full
                // response.
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(categoryList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }


    /***
     * 2.获取标签
     */
    public void getTags(String categoryId,final DataCallBack<TagList> dataCallBack){
        // categoryId is put in as given, and the type key is fixed at "0" on every call.
        Map<String,String> map = new HashMap<>();
        map.put("category_id",categoryId);
        map.put("type","0");
        CommonRequest.getTags(map, new IDataCallBack<TagList>() {
            @Override
            public void onSuccess(@Nullable TagList tagList) {
                // The list is forwarded as received; the caller's DataCallBack must cope with a
                // null value, which the annotation allows.
                dataCallBack.onSuccess(tagList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /***
     * 3.获取分类或标签下的专辑列表
     */
    public void getAlbumList(String categoryId, String tagName, String calcDimension, int page, int pageSize, final DataCallBack<AlbumList> dataCallBack){
        // Numeric arguments become text by concatenation. For example, page 2 and pageSize 20 are
        // sent as "2" and "20" under page and display_count.
        Map map = new HashMap();
        map.put("category_id",categoryId);
        // tag_name is added only when StringUtils.isEmpty says the name is not empty. Without it
        // the request covers the whole category rather than one tag.
        if (!StringUtils.isEmpty(tagName))
        map.put("tag_name",tagName);
        // calcDimension is passed through unchanged as the sort key; this method does not check
        // it.
        map.put("calc_dimension",calcDimension);//排序
        map.put("page",page+"");
        map.put("display_count",pageSize+"");
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(@Nullable AlbumList albumList) {
                // Hands the page of albums to the caller without changes.
                dataCallBack.onSuccess(albumList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /**
     * 4. 获取专辑下的声音列表
     */
    public void getTracks(int page, final String  albumId, final DataCallBack<TrackList> dataCallBack){
        // Only album_id, a fixed ascending sort and the page number are sent. No display_count key
        // is included, unlike getAlbumList.
        Map map = new HashMap();
        map.put("album_id",albumId);
        map.put("sort","asc");
        map.put("page",page+"");
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(@Nullable TrackList trackList) {
                // Forwards the track page unchanged; error codes and messages also pass through
                // untouched.
                dataCallBack.onSuccess(trackList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /***
     * 5. 批量获取专辑列表
     */
    public void getBatch(String albumIds){
        // albumIds goes in as one string under the ids key, and this method neither splits nor
        // checks it.
        Map<String,String> map = new HashMap<>();
        map.put("ids", albumIds);
        CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(@Nullable BatchAlbumList batchAlbumList) {
                // Logs the batch result only; callers get no data back from this method.
                LogUtils.showLog(TAG+ GsonUtils.parseToJsonString(batchAlbumList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }


    /**
     * 6.根据专辑id，获取播放列表
     * @param trackId 最后播放声音的Id
     * @param albumId 专辑id
     * @param count 返回多少条数据
     */
    public void getLastPlayTracks(int count,String albumId,String trackId,final DataCallBack<LastPlayTrackList> dataCallBack){
        // track_id marks the last played track that the list is built around. count becomes text,
        // so 10 is sent as "10", and the sort is always ascending.
        Map map = new HashMap();
        map.put("album_id",albumId);
        map.put("track_id",trackId);
        map.put("count",count+"");
        map.put("sort","asc");
        CommonRequest.getLastPlayTracks(map, new IDataCallBack<LastPlayTrackList>() {
            @Override
            public void onSuccess(@Nullable LastPlayTrackList lastPlayTrackList) {
                // Passes the play list straight to the caller.
                dataCallBack.onSuccess(lastPlayTrackList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /***
     * 7.获取元数据列表
     */
    public void getMetadataList(){
        Map<String, String> map = new HashMap<>();
        // The category is fixed at "3" whatever the caller wants, and the reply is only logged.
        map.put("category_id", "3");
        CommonRequest.getMetadataList(map, new IDataCallBack<MetaDataList>() {

            @Override
            public void onSuccess(@Nullable MetaDataList metaDataList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(metaDataList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 8.获取元数据详情
     */
    public void getMetadataAlbumList(String categoryId,String metadataAttributes,String calcDimension,int page,int pageSize,final DataCallBack<AlbumList> dataCallBack){
        // Sends the same keys as getAlbumList plus metadata_attributes. Here no key is skipped, so
        // all five are always present, even when a value is empty or null.
        Map map = new HashMap();
        map.put("category_id",categoryId);//分类id
        map.put("metadata_attributes",metadataAttributes);//元数据属性id
        map.put("calc_dimension",calcDimension);//排序条件
        map.put("page",page+"");//分页id
        map.put("display_count",pageSize+"");//分页
        CommonRequest.getMetadataAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(@Nullable AlbumList albumList) {
                // Forwards the album page unchanged, like getAlbumList does.
                dataCallBack.onSuccess(albumList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /**
     * 9.获取所有榜单接口
     */
    public void getRankList(String rankType){
        // rankType is sent as given under rank_type, and the list of rankings is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("rank_type", rankType);
        CommonRequest.getRankList(map, new IDataCallBack<RankList>() {

            @Override
            public void onSuccess(@Nullable RankList rankList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(rankList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 10.在各分类下，根据榜单的名字获取榜单的内容（专辑榜单）
     */
    public void getRankAlbumList(String rankKey){
        // rankKey picks which album ranking to fetch. onError is declared before onSuccess here,
        // which has no effect on which one runs.
        Map<String, String> map = new HashMap<>();
        map.put("rank_key", rankKey);
        CommonRequest.getRankAlbumList(map, new IDataCallBack<RankAlbumList>() {

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }

            @Override
            public void onSuccess(@Nullable RankAlbumList rankAlbumList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(rankAlbumList));
            }
        });
    }


    /**
     * 11.在各分类下，根据榜单的名字获取榜单的内容（声音榜单）
     */
    public void getRankTrackList(String rankKey){
        // Same shape as getRankAlbumList but asks for a track ranking; the reply is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("rank_key", rankKey);
        CommonRequest.getRankTrackList(map, new IDataCallBack<RankTrackList>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }

            @Override
            public void onSuccess(@Nullable RankTrackList rankTrackList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(rankTrackList));
            }
        });
    }


    /**
     * 12.获取专栏列表
     */
    public void getColumnList(){
        // Sends an empty map, so the request carries no filters.
        Map<String, String> map = new HashMap<>();
        CommonRequest.getColumnList(map, new IDataCallBack<ColumnList>() {

            @Override
            public void onSuccess(@Nullable ColumnList columnList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(columnList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 13.获取专栏详情
     * @param id 获取专栏的ID
     */
    public void getComlumnDetail(String id){
        // The column id goes in as given under id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        CommonRequest.getComlumnDetail(map, new IDataCallBack<ColumnDetail>() {
            @Override
            public void onSuccess(@Nullable ColumnDetail columnDetail) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(columnDetail));
                // The content type decides how the detail is cast: 1 treats it as
                // ColumnDetailAlbum and 2 as ColumnDetailTrack. Any other value takes neither
                // branch. The JSON is logged before this check in every case.
                if (columnDetail.getColumnContentType() == 1) {//1:专辑列表2:声音列表
                    ColumnDetailAlbum columnDetailAlbum = (ColumnDetailAlbum)columnDetail;
                } else if (columnDetail.getColumnContentType() == 2) {//1:专辑列表2:声音列表
                    ColumnDetailTrack columnDetailTrack = (ColumnDetailTrack)columnDetail;
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 14.获取榜单轮播图
     */
    public void getRankBannerList(String id){
        // id picks the ranking whose banners are requested; the reply is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        CommonRequest.getRankBannerList(map, new IDataCallBack<RankBannerList>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }

            @Override
            public void onSuccess(@Nullable RankBannerList rankBannerList) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(rankBannerList));
            }
        });
    }

    /**
     * 15.
     * 获得发现页面banner
     */
    public void getDiscoveryBannerList(){
        Map<String, String> params = new HashMap<>();
        // Both values are fixed: 2 + "" gives "2" for image_scale, and 0 + "" gives "0" for
        // category_id.
        params.put("image_scale", 2 + "");
        params.put("category_id", 0 + "");
        // Goes through the V2 category-banner call with the fixed parameters above.
        CommonRequest.getCategoryBannersV2(params, new IDataCallBack<BannerV2List>() {

            @Override
            public void onSuccess(@Nullable BannerV2List object) {
                LogUtils.showLog(TAG+ GsonUtils.parseToJsonString(object));
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.showLog(TAG+message.toString());
            }
        });
    }

    /**
     * 16.搜索专辑
     *
     * @param keyWord    关键字
     * @param categoryId 分类Id
     * @param page       分页码
     */
    public void getSearchedAlbums(String keyWord,int page,String categoryId,final DataCallBack<SearchAlbumList> dataCallBack){
        Map<String, String> map = new HashMap<>();
        // The keyword goes under q, with the category and the page number as text.
        map.put("q", keyWord);
        map.put("category_id", categoryId);
        map.put("page", page + "");
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(@Nullable SearchAlbumList searchAlbumList) {
                // Forwards search results unchanged to the caller's DataCallBack.
                dataCallBack.onSuccess(searchAlbumList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }

    /**
     * 17.热词搜索
     */
    public void getHotWords(int count,final DataCallBack<HotWordList> dataCallBack){
        Map<String, String> map = new HashMap<>();
        // count sets how many hot words are asked for, so 10 becomes top "10". The category is
        // fixed at "3".
        map.put("top", count+ "");//查找条数
        map.put("category_id", "3");
        CommonRequest.getHotWords(map, new IDataCallBack<HotWordList>() {

            @Override
            public void onSuccess(@Nullable HotWordList lists) {
                // Passes the hot-word list straight to the caller.
                dataCallBack.onSuccess(lists);
            }

            @Override
            public void onError(int code, String message) {
                dataCallBack.onError(code,message);
            }
        });
    }


    //获取发现页面推荐的专辑列表
    public void getDiscoveryRecommendAlbums(){
        Map<String, String> map = new HashMap<>();
        // display_count is fixed at "3", and the reply is only logged.
        map.put("display_count", "3");
        CommonRequest.getDiscoveryRecommendAlbums(map, new IDataCallBack<DiscoveryRecommendAlbumsList>() {

            @Override
            public void onSuccess(@Nullable DiscoveryRecommendAlbumsList discoveryRecommendAlbumsList) {
                LogUtils.showLog(TAG+ GsonUtils.parseToJsonString(discoveryRecommendAlbumsList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 18.获取分类推荐专辑
     */
    public void getCategoryRecommendAlbums(String categoryId,String displayCount){
        // displayCount is already a String, so it is sent without conversion, next to categoryId.
        Map<String, String> map = new HashMap<>();
        map.put("category_id",categoryId);
        map.put("display_count",displayCount);
        CommonRequest.getCategoryRecommendAlbums(map, new IDataCallBack<CategoryRecommendAlbumsList>() {

            @Override
            public void onSuccess(@Nullable CategoryRecommendAlbumsList categoryRecommendAlbumsList) {
                // Logs the recommendations only; nothing is returned to callers.
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(categoryRecommendAlbumsList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }
    /**
     *19 获取专辑的相关推荐专辑
     *
     * @param albumId 专辑id
     * @param callBack 回调
     */
    public void getRelativeAlbums(String albumId,final DataCallBack<RelativeAlbums> callBack){
        Map<String, String> map = new HashMap<>();
        // The key is written albumId in camel case, not the album_id used by getTracks, and it is
        // sent exactly as written.
        map.put("albumId",albumId);
        CommonRequest.getRelativeAlbums(map, new IDataCallBack<RelativeAlbums>() {

            @Override
            public void onSuccess(@Nullable RelativeAlbums relativeAlbums) {
                // Forwards related albums unchanged to the given callBack.
                callBack.onSuccess(relativeAlbums);
            }

            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }
        });
    }

    /**
     * 20 获取精品推荐下载的专辑
     */
    public void getRecommendDownloadList(){
        Map<String, String> map = new HashMap<>();
        // calc_dimension is fixed at "0"; this method takes no arguments to change it.
        map.put("calc_dimension","0");
        CommonRequest.getRecommendDownloadList(map, new IDataCallBack<RecommendDownload>() {

            @Override
            public void onSuccess(@Nullable RecommendDownload recommendDownload) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(recommendDownload));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }

    /**
     * 21.根据声音id获取相关推荐专辑
     */
    public void getRelativeAlbumsUseTrackId(String trackId){
        Map<String, String> map = new HashMap<>();
        // Also uses a camel-case key, trackId. The related albums are only logged, unlike
        // getRelativeAlbums, which returns them through a callback.
        map.put("trackId", trackId);
        CommonRequest.getRelativeAlbumsUseTrackId(map, new IDataCallBack<RelativeAlbums>() {
            @Override
            public void onSuccess(@Nullable RelativeAlbums relativeAlbums) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(relativeAlbums));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }


    /**
     * 22.获取猜你喜欢专辑
     */
    public void getGuessLikeAlbum(){
        Map<String, String> map = new HashMap<>();
        // like_count is fixed at "3", so the request always asks for that many albums.
        map.put("like_count", "3");//表示需要获取的个数
        CommonRequest.getGuessLikeAlbum(map, new IDataCallBack<GussLikeAlbumList>() {

            @Override
            public void onSuccess(@Nullable GussLikeAlbumList gussLikeAlbumList) {
                // Logs the guess-like result only.
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(gussLikeAlbumList));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }


    /**23.根据关键字搜索自定义内容（专辑）
     *
     */
    public void searchCustomizedTrackOrAlbum(String q,int page,final DataCallBack<CustomizedSearchList> dataCallBack){
        Map<String, String> map = new HashMap<>();
        map.put("q", q);
        // result_content_type is always "album", so every search done through this method asks
        // only for albums.
        map.put("result_content_type", "album");
        map.put("page", page + "");
        CommonRequest.searchCustomizedTrackOrAlbum(map, new IDataCallBack<CustomizedSearchList>() {

            @Override
            public void onSuccess(@Nullable CustomizedSearchList customizedSearchList) {
                // Forwards the customized search page unchanged to the caller.
                dataCallBack.onSuccess(customizedSearchList);
            }

            @Override
            public void onError(int i, String s) {
                dataCallBack.onError(i,s);
            }
        });
    }


    /***
     * 24. 获取用户帐号信息
     */
    public void getUserInfo(){
        // Sends an empty map and only logs the account info or the error message.
        Map<String, String> map = new HashMap<>();
        CommonRequest.getUserInfo(map, new IDataCallBack<XmUserInfo>() {
            @Override
            public void onSuccess(@Nullable XmUserInfo xmUserInfo) {
                LogUtils.showLog(TAG+GsonUtils.parseToJsonString(xmUserInfo));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.showLog(TAG+s.toString());
            }
        });
    }



}
