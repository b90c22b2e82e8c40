/*
 * Exercises each XmlyApi call against the fixed catalogue the app is wired to in tests. Calls that
 * take a DataCallBack are read through Support.fetch. Calls without a callback are run, then the
 * looper is idled and the JSON they wrote to the log is read with lastApiLog. Results are compared
 * as space-joined id lists and "total/pages/current" strings.
 */
package cn.lorvetro.reader.dianzishuyueduqi.api;

import static cn.lorvetro.reader.dianzishuyueduqi.Support.fetch;
import static cn.lorvetro.reader.dianzishuyueduqi.Support.idle;
import static cn.lorvetro.reader.dianzishuyueduqi.Support.json;
import static cn.lorvetro.reader.dianzishuyueduqi.Support.lastApiLog;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlyApiTest {
    private final XmlyApi api = XmlyApi.getInstance();

    /** The field "field" of each element of the array "array", joined by spaces. */
    private static String each(JsonObject object, String array, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : object.getAsJsonArray(array)) {
            values.add(field == null ? element.getAsString() : element.getAsJsonObject().get(field).getAsString());
        }
        return String.join(" ", values);
    }

    /**
     * Formats as totalCount/totalPage/currentPage; the values are JsonElements, so numbers print
     * without quotes.
     */
    private static String paging(JsonObject page) {
        return page.get("totalCount") + "/" + page.get("totalPage") + "/" + page.get("currentPage");
    }

    @Test
    public void browsesCategoriesTagsAlbumsAndBatches() {
        // getCategories returns nothing, so its result is read from the log after idle().
        api.getCategories();
        idle();
        assertEquals("有声书 音乐 资讯", each(lastApiLog(), "categories", "categoryName"));
        assertEquals("悬疑 推理 历史 传奇 都市 科幻",
                each(json(fetch(cb -> api.getTags("3", cb))), "tagList", null));

        // Arguments are category "3", tag "", calc dimension "1", page 1 and count 3. With 4
        // albums, 3 per page gives 2 pages.
        JsonObject page = json(fetch(cb -> api.getAlbumList("3", "", "1", 1, 3, cb)));
        assertEquals("102 101 103", each(page, "albums", "id"));
        assertEquals("4/2/1", paging(page));
        // Page 2 holds the fourth album alone. Passing null as the tag gives the same listing as
        // the empty tag.
        assertEquals("104", each(json(fetch(cb -> api.getAlbumList("3", null, "1", 2, 3, cb))), "albums", "id"));

        api.getBatch("201,101");
        idle();
        // The batch answer keeps the order of the requested ids, "201" first.
        assertEquals("201 101", each(lastApiLog(), "albums", "id"));
        api.getMetadataList();
        idle();
        assertEquals("年代:民国 完结:是 年代:古代 完结:否 年代:现代 年代:未来", each(lastApiLog(), "attributes", null));
        // Filtering by one attribute keeps albums 103 and 101, in the order of dimension "2".
        assertEquals("103 101",
                each(json(fetch(cb -> api.getMetadataAlbumList("3", "完结:是", "2", 1, 20, cb))), "albums", "id"));
    }

    @Test
    public void albumListsFilterByTagAndOrderByCalcDimension() {
        // The tag keeps only 101 and 103.
        assertEquals("101 103", each(json(fetch(cb -> api.getAlbumList("3", "悬疑", "1", 1, 20, cb))), "albums", "id"));
        // Dimensions "2" and "3" order the same four albums differently.
        assertEquals("104 103 102 101", each(json(fetch(cb -> api.getAlbumList("3", "", "2", 1, 20, cb))), "albums", "id"));
        assertEquals("103 102 101 104", each(json(fetch(cb -> api.getAlbumList("3", "", "3", 1, 20, cb))), "albums", "id"));
    }

    @Test
    public void tracksComeInPagesOfTwentyNumberedByTheirPlaceInTheAlbum() {
        // Page 3 at 20 per page holds tracks 41 to 45, and 45 tracks need ceil(45/20) = 3 pages.
        JsonObject last = json(fetch(cb -> api.getTracks(3, "101", cb)));
        assertEquals("41 42 43 44 45", each(last, "tracks", "orderNum"));
        assertEquals("45/3/3", paging(last));
        // Each track carries its album, which is how the controller can later record album fields.
        assertEquals("长夜书", last.getAsJsonArray("tracks").get(0).getAsJsonObject()
                .getAsJsonObject("album").get("albumTitle").getAsString());

        // With 10 per page, track 25 lies on page ceil(25/10) = 3, which spans 21 to 30, and 45
        // tracks give 5 pages.
        JsonObject around = json(fetch(cb -> api.getLastPlayTracks(10, "101", "101025", cb)));
        assertEquals("21 22 23 24 25 26 27 28 29 30", each(around, "tracks", "orderNum"));
        assertEquals("45/5/3", paging(around));
    }

    @Test
    public void ranksColumnsAndBannersAreLogged() {
        api.getRankList("1");
        idle();
        assertEquals("ting_3_album ting_3_track", each(lastApiLog(), "ranks", "rankKey"));
        api.getRankAlbumList("ting_3_album");
        idle();
        assertEquals("102 101 103 104", each(lastApiLog(), "albums", "id"));
        api.getRankTrackList("ting_3_track");
        idle();
        // Ranked tracks are identified by dataId; album 102's first track leads.
        assertEquals("102001", lastApiLog().getAsJsonArray("tracks").get(0).getAsJsonObject().get("dataId").getAsString());
        api.getRankBannerList("3");
        idle();
        assertEquals("201 202", each(lastApiLog(), "banners", "albumId"));
        api.getDiscoveryBannerList();
        idle();
        // Discovery banners mix album ids across the catalogue in the order given.
        assertEquals("102 101 201 103 301 104 202", each(lastApiLog(), "banners", "albumId"));

        api.getColumnList();
        idle();
        assertEquals("1 2", each(lastApiLog(), "columns", "id"));
        // Column 1 lists albums, while column 2 lists tracks.
        api.getComlumnDetail("1");
        idle();
        assertEquals("101 103", each(lastApiLog(), "albums", "id"));
        api.getComlumnDetail("2");
        idle();
        assertEquals("201001 301001", each(lastApiLog(), "tracks", "dataId"));
    }

    @Test
    public void searchesAlbumsAndHotWords() {
        JsonObject found = json(fetch(cb -> api.getSearchedAlbums("悬疑", 1, "3", cb)));
        assertEquals("101 103", each(found, "albums", "id"));
        assertEquals("2/1/1", paging(found));
        // The second keyword matches only 102.
        assertEquals("102", each(json(fetch(cb -> api.getSearchedAlbums("传说", 1, "3", cb))), "albums", "id"));
        assertEquals("201", each(json(fetch(cb -> api.searchCustomizedTrackOrAlbum("钢琴", 1, cb))), "albums", "id"));
        // Asking for page 2 of a one-result search still reports currentPage 2 with 1 total and 1
        // page.
        assertEquals("1/1/2", paging(json(fetch(cb -> api.searchCustomizedTrackOrAlbum("钢琴", 2, cb)))));
        // The count argument 2 limits the answer to two hot words.
        assertEquals("悬疑 历史", each(json(fetch(cb -> api.getHotWords(2, cb))), "hotWordList", "searchword"));
    }

    @Test
    public void recommendsAlbumsAndTellsTheSignedInUser() {
        api.getDiscoveryRecommendAlbums();
        idle();
        JsonObject discovery = lastApiLog();
        assertEquals("3 2 1", each(discovery, "discoveryRecommendAlbumses", "categoryId"));
        // Each discovery group holds its own album list; the first group is category 3.
        assertEquals("102 101 103", each(discovery.getAsJsonArray("discoveryRecommendAlbumses").get(0).getAsJsonObject(),
                "albums", "id"));
        api.getCategoryRecommendAlbums("2", "1");
        idle();
        assertEquals("201", each(lastApiLog(), "albums", "id"));
        // Albums related to 101 are looked up by album id; the next call uses a track id, 103002,
        // instead.
        assertEquals("103", each(json(fetch(cb -> api.getRelativeAlbums("101", cb))), "albums", "id"));
        api.getRelativeAlbumsUseTrackId("103002");
        idle();
        assertEquals("101", each(lastApiLog(), "albums", "id"));
        api.getRecommendDownloadList();
        idle();
        assertEquals("101 103 201 301", each(lastApiLog(), "albums", "id"));
        api.getGuessLikeAlbum();
        idle();
        assertEquals("103 102 201", each(lastApiLog(), "albums", "id"));
        api.getUserInfo();
        idle();
        assertEquals("听友9001", lastApiLog().get("nickname").getAsString());
    }

    @Test
    public void anIdTheCatalogueDoesNotHoldIsAnsweredWithAnError() {
        // Unknown ids answer through onError with code 604 and a message naming the id.
        assertEquals("error 604 no album 999", fetch(cb -> api.getTracks(1, "999", cb)));
        assertEquals("error 604 no category 99", fetch(cb -> api.getTags("99", cb)));
        // A track id from album 102 is rejected when asked for in album 101.
        assertEquals("error 604 no track 102005 in album 101", fetch(cb -> api.getLastPlayTracks(10, "101", "102005", cb)));
    }
}
