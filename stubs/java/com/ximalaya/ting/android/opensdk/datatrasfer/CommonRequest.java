/*
 * Answers each request locally instead of over the network as the SDK does. answer() posts the
 * work to the main looper, so the callback never runs inside the call that made the request, even
 * when that call is made on the main thread. Every list is worked out from the Catalogue rather
 * than returned by the platform's server.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.DiscoveryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.banner.Banner;
import com.ximalaya.ting.android.opensdk.model.banner.BannerV2List;
import com.ximalaya.ting.android.opensdk.model.banner.RankBannerList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.column.Column;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetail;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetailAlbum;
import com.ximalaya.ting.android.opensdk.model.column.ColumnDetailTrack;
import com.ximalaya.ting.android.opensdk.model.column.ColumnList;
import com.ximalaya.ting.android.opensdk.model.customized.CustomizedSearchList;
import com.ximalaya.ting.android.opensdk.model.download.RecommendDownload;
import com.ximalaya.ting.android.opensdk.model.metadata.MetaDataList;
import com.ximalaya.ting.android.opensdk.model.ranks.Rank;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankTrackList;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.model.user.XmUserInfo;
import com.ximalaya.ting.android.opensdk.model.word.HotWord;
import com.ximalaya.ting.android.opensdk.model.word.HotWordList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * its content requests, each answered on the main looper from the stand-in's Catalogue and the
 * request's parameters. An id that the catalogue does not hold, or a parameter that is not a
 * number where one is asked for, is answered with onError(ERROR_CODE, message).
 */
public class CommonRequest {
    public static final int ERROR_CODE = 604;
    private static final int PAGE_SIZE = 20;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static <T> void answer(Map<String, String> params, IDataCallBack<T> callback,
                                   Function<Map<String, String>, T> work) {
        MAIN.post(() -> {
            T result;
            try {
                result = work.apply(params);
            } catch (NoSuchElementException | IllegalArgumentException e) {
                callback.onError(ERROR_CODE, e.getMessage());
                return;
            }
            callback.onSuccess(result);
        });
    }

    private static int number(Map<String, String> params, String key, int absent) {
        String value = params.get(key);
        return value == null ? absent : Integer.parseInt(value);
    }

    private static Comparator<Album> order(String calcDimension) {
        switch (String.valueOf(calcDimension)) {
            case "1":
                return Comparator.comparingLong(Album::getPlayCount).reversed();
            case "2":
                return Comparator.comparingLong(Album::getUpdatedAt).reversed();
            case "3":
                return Comparator.comparingLong(Album::getFavoriteCount).reversed();
            default:
                return (a, b) -> 0;
        }
    }

    private static List<Album> top(List<Album> albums, String calcDimension, int count) {
        return albums.stream().sorted(order(calcDimension)).limit(count).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The page "page" of "display_count" albums, ordered by "calc_dimension". */
    private static <T extends AlbumList> T albumPage(T out, List<Album> albums, Map<String, String> params) {
        int size = number(params, "display_count", PAGE_SIZE);
        albums.sort(order(params.get("calc_dimension")));
        return fill(out, albums, number(params, "page", 1), size);
    }

    private static <T extends AlbumList> T fill(T out, List<Album> albums, int page, int size) {
        out.setAlbums(page(albums, page, size));
        out.setPaging(albums.size(), page, size);
        return out;
    }

    private static <T extends AlbumList> T whole(T out, List<Album> albums) {
        return fill(out, albums, 1, Math.max(albums.size(), 1));
    }

    private static <T extends TrackList> T trackPage(T out, Album album, List<Track> tracks, int page, int size) {
        out.setAlbumId(album.getAlbumId());
        out.setAlbumTitle(album.getAlbumTitle());
        out.setTracks(page(tracks, page, size));
        out.setPaging(tracks.size(), page, size);
        return out;
    }

    /** The album's tracks in the order "sort" asks for, asc unless it is desc. */
    private static List<Track> sortedTracks(Album album, String sort) {
        List<Track> tracks = new ArrayList<>(Catalogue.get().tracks(album));
        if ("desc".equals(sort)) {
            Collections.reverse(tracks);
        }
        return tracks;
    }

    private static List<String> tags(Album album) {
        return Arrays.asList(String.valueOf(album.getAlbumTags()).split(","));
    }

    private static boolean holds(Album album, String q) {
        return q != null && (String.valueOf(album.getAlbumTitle()).contains(q)
                || String.valueOf(album.getAlbumTags()).contains(q) || String.valueOf(album.getAlbumIntro()).contains(q));
    }

    private static List<Album> albumsOf(Map<String, String> params) {
        return Catalogue.get().albumsOf(number(params, "category_id", 0));
    }

    /** The rank whose "rank_key", or whose "id", is the parameter named by key. */
    private static Rank rank(Map<String, String> params, String key) {
        String value = params.get(key);
        return Catalogue.find(Catalogue.get().ranks(),
                r -> key.equals("id") ? String.valueOf(r.getId()).equals(value) : r.getRankKey().equals(value),
                "rank " + value);
    }

    private static List<Album> rankAlbums(Rank rank) {
        return top(Catalogue.get().albumsOf(rank.getCategoryId()), "1", Integer.MAX_VALUE);
    }

    private static <T extends BannerV2List> T banners(T out, List<Album> albums) {
        out.setBanners(top(albums, "1", Integer.MAX_VALUE).stream().map(Banner::new).collect(Collectors.toList()));
        return out;
    }

    /** The other albums of the album's category that share a tag with it. */
    private static RelativeAlbums relatives(Album album) {
        List<String> tags = tags(album);
        return whole(new RelativeAlbums(), Catalogue.get().albumsOf(album.getCategoryId()).stream()
                .filter(a -> a != album && tags(a).stream().anyMatch(tags::contains))
                .collect(Collectors.toList()));
    }

    private static CategoryRecommendAlbumsList recommend(Category category, int count) {
        CategoryRecommendAlbumsList out = whole(new CategoryRecommendAlbumsList(),
                top(Catalogue.get().albumsOf(category.getId()), "1", count));
        out.setCategoryId(category.getId());
        out.setCategoryName(category.getCategoryName());
        return out;
    }

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callback) {
        answer(params, callback, p -> {
            CategoryList out = new CategoryList();
            out.setCategories(Catalogue.get().categories());
            return out;
        });
    }

    public static void getTags(Map<String, String> params, IDataCallBack<TagList> callback) {
        answer(params, callback, p -> {
            TagList out = new TagList();
            out.setTagList(albumsOf(p).stream().flatMap(a -> tags(a).stream()).distinct().collect(Collectors.toList()));
            return out;
        });
    }

    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        answer(params, callback, p -> albumPage(new AlbumList(), albumsOf(p).stream()
                .filter(a -> p.get("tag_name") == null || tags(a).contains(p.get("tag_name")))
                .collect(Collectors.toList()), p));
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callback) {
        answer(params, callback, p -> {
            Album album = Catalogue.get().album(Long.parseLong(p.get("album_id")));
            // Pages here are always PAGE_SIZE (20) tracks long, and a "count" parameter is
            // ignored, while the SDK's track request takes a count for its page size.
            return trackPage(new TrackList(), album, sortedTracks(album, p.get("sort")), number(p, "page", 1), PAGE_SIZE);
        });
    }

    /** The page of "count" tracks that holds track_id. */
    public static void getLastPlayTracks(Map<String, String> params, IDataCallBack<LastPlayTrackList> callback) {
        answer(params, callback, p -> {
            Album album = Catalogue.get().album(Long.parseLong(p.get("album_id")));
            List<Track> tracks = sortedTracks(album, p.get("sort"));
            Track last = Catalogue.get().track(Long.parseLong(p.get("track_id")));
            int count = number(p, "count", PAGE_SIZE);
            if (!tracks.contains(last)) {
                throw new NoSuchElementException("no track " + last.getDataId() + " in album " + album.getAlbumId());
            }
            return trackPage(new LastPlayTrackList(), album, tracks, tracks.indexOf(last) / count + 1, count);
        });
    }

    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callback) {
        answer(params, callback, p -> whole(new BatchAlbumList(), Arrays.stream(p.get("ids").split(","))
                .map(id -> Catalogue.get().album(Long.parseLong(id.trim()))).collect(Collectors.toList())));
    }

    public static void getMetadataList(Map<String, String> params, IDataCallBack<MetaDataList> callback) {
        answer(params, callback, p -> {
            MetaDataList out = new MetaDataList();
            out.setAttributes(albumsOf(p).stream().flatMap(a -> a.getMetadataAttributes().stream())
                    .distinct().collect(Collectors.toList()));
            return out;
        });
    }

    /** The category's albums that have every attribute of the comma-separated metadata_attributes. */
    public static void getMetadataAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        answer(params, callback, p -> {
            List<String> wanted = Arrays.asList(String.valueOf(p.get("metadata_attributes")).split(","));
            return albumPage(new AlbumList(), albumsOf(p).stream()
                    .filter(a -> a.getMetadataAttributes().containsAll(wanted)).collect(Collectors.toList()), p);
        });
    }

    public static void getRankList(Map<String, String> params, IDataCallBack<RankList> callback) {
        answer(params, callback, p -> {
            RankList out = new RankList();
            out.setRanks(Catalogue.get().ranks().stream().filter(r -> r.getRankType().equals(p.get("rank_type")))
                    .collect(Collectors.toList()));
            return out;
        });
    }

    public static void getRankAlbumList(Map<String, String> params, IDataCallBack<RankAlbumList> callback) {
        answer(params, callback, p -> whole(new RankAlbumList(), rankAlbums(rank(p, "rank_key"))));
    }

    public static void getRankTrackList(Map<String, String> params, IDataCallBack<RankTrackList> callback) {
        answer(params, callback, p -> {
            Rank rank = rank(p, "rank_key");
            List<Track> tracks = rankAlbums(rank).stream().flatMap(a -> Catalogue.get().tracks(a).stream())
                    .sorted(Comparator.comparingLong(Track::getPlayCount).reversed()).collect(Collectors.toList());
            RankTrackList out = new RankTrackList();
            out.setTracks(tracks);
            out.setPaging(tracks.size(), 1, Math.max(tracks.size(), 1));
            return out;
        });
    }

    public static void getRankBannerList(Map<String, String> params, IDataCallBack<RankBannerList> callback) {
        answer(params, callback, p -> banners(new RankBannerList(), rankAlbums(rank(p, "id"))));
    }

    public static void getColumnList(Map<String, String> params, IDataCallBack<ColumnList> callback) {
        answer(params, callback, p -> {
            ColumnList out = new ColumnList();
            out.setColumns(Catalogue.get().columns());
            return out;
        });
    }

    public static void getComlumnDetail(Map<String, String> params, IDataCallBack<ColumnDetail> callback) {
        answer(params, callback, p -> {
            Column column = Catalogue.find(Catalogue.get().columns(),
                    c -> String.valueOf(c.getId()).equals(p.get("id")), "column " + p.get("id"));
            if (column.getColumnContentType() == 1) {
                return new ColumnDetailAlbum(column,
                        column.getIds().stream().map(Catalogue.get()::album).collect(Collectors.toList()));
            }
            return new ColumnDetailTrack(column,
                    column.getIds().stream().map(Catalogue.get()::track).collect(Collectors.toList()));
        });
    }

    /** Banners of category_id's albums, most played first; 0 means all categories. */
    public static void getCategoryBannersV2(Map<String, String> params, IDataCallBack<BannerV2List> callback) {
        answer(params, callback, p -> banners(new BannerV2List(), albumsOf(p)));
    }

    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callback) {
        answer(params, callback, p -> albumPage(new SearchAlbumList(),
                albumsOf(p).stream().filter(a -> holds(a, p.get("q"))).collect(Collectors.toList()), p));
    }

    public static void searchCustomizedTrackOrAlbum(Map<String, String> params,
                                                    IDataCallBack<CustomizedSearchList> callback) {
        answer(params, callback, p -> albumPage(new CustomizedSearchList(), Catalogue.get().albumsOf(0).stream()
                .filter(a -> holds(a, p.get("q"))).collect(Collectors.toList()), p));
    }

    /** The "top" tags of category_id's albums, ranked by the play counts of the albums that carry them. */
    public static void getHotWords(Map<String, String> params, IDataCallBack<HotWordList> callback) {
        answer(params, callback, p -> {
            Map<String, Long> degrees = new LinkedHashMap<>();
            for (Album album : albumsOf(p)) {
                for (String tag : new LinkedHashSet<>(tags(album))) {
                    degrees.merge(tag, album.getPlayCount(), Long::sum);
                }
            }
            HotWordList out = new HotWordList();
            out.setHotWordList(degrees.entrySet().stream()
                    .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .limit(number(p, "top", degrees.size())).map(e -> new HotWord(e.getKey(), e.getValue()))
                    .collect(Collectors.toList()));
            return out;
        });
    }

    public static void getDiscoveryRecommendAlbums(Map<String, String> params,
                                                   IDataCallBack<DiscoveryRecommendAlbumsList> callback) {
        answer(params, callback, p -> {
            int count = number(p, "display_count", PAGE_SIZE);
            DiscoveryRecommendAlbumsList out = new DiscoveryRecommendAlbumsList();
            out.setDiscoveryRecommendAlbumses(Catalogue.get().categories().stream().map(c -> recommend(c, count))
                    .collect(Collectors.toList()));
            return out;
        });
    }

    public static void getCategoryRecommendAlbums(Map<String, String> params,
                                                  IDataCallBack<CategoryRecommendAlbumsList> callback) {
        answer(params, callback, p -> recommend(Catalogue.get().category(number(p, "category_id", 0)),
                number(p, "display_count", PAGE_SIZE)));
    }

    public static void getGuessLikeAlbum(Map<String, String> params, IDataCallBack<GussLikeAlbumList> callback) {
        // Every caller gets the same albums, the most favorited first, rather than albums chosen
        // for the signed-in user as the SDK's guess-like request gives.
        answer(params, callback, p -> whole(new GussLikeAlbumList(),
                top(Catalogue.get().albumsOf(0), "3", number(p, "like_count", PAGE_SIZE))));
    }

    public static void getRecommendDownloadList(Map<String, String> params, IDataCallBack<RecommendDownload> callback) {
        answer(params, callback, p -> whole(new RecommendDownload(), Catalogue.get().albumsOf(0).stream()
                .filter(Album::isCanDownload).sorted(order(p.get("calc_dimension"))).collect(Collectors.toList())));
    }

    public static void getRelativeAlbums(Map<String, String> params, IDataCallBack<RelativeAlbums> callback) {
        answer(params, callback, p -> relatives(Catalogue.get().album(Long.parseLong(p.get("albumId")))));
    }

    public static void getRelativeAlbumsUseTrackId(Map<String, String> params, IDataCallBack<RelativeAlbums> callback) {
        answer(params, callback, p -> relatives(Catalogue.get().track(Long.parseLong(p.get("trackId"))).getAlbum()));
    }

    public static void getUserInfo(Map<String, String> params, IDataCallBack<XmUserInfo> callback) {
        // Returns the catalogue's one user whatever the parameters are, with no access token
        // checked, unlike the SDK, whose user request needs a signed-in user.
        answer(params, callback, p -> Catalogue.get().user());
    }
}
