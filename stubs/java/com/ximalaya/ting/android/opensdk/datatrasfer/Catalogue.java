/*
 * Loads the whole catalogue from a bundled JSON resource on first use, then sets each track's
 * order number, album and play URL and each album's track count itself, values that the SDK
 * instead receives from the platform's server.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.column.Column;
import com.ximalaya.ting.android.opensdk.model.ranks.Rank;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.user.XmUserInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the audio platform's server (stubs/, not the SDK): the catalogue that CommonRequest
 * answers from, read once from xmly_catalogue.json on the class path. A lookup of an id that it
 * does not hold throws NoSuchElementException.
 */
class Catalogue {
    private static Catalogue instance;

    private String playUrlBase;
    private List<Category> categories;
    private List<Album> albums;
    /** Each album's tracks in order, by album id. */
    private Map<Long, List<Track>> tracks;
    private List<Rank> ranks;
    private List<Column> columns;
    private XmUserInfo user;

    static synchronized Catalogue get() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(Catalogue.class.getResourceAsStream("/xmly_catalogue.json"),
                    StandardCharsets.UTF_8)) {
                instance = new Gson().fromJson(reader, Catalogue.class);
            } catch (Exception e) {
                throw new IllegalStateException("xmly_catalogue.json can't be read", e);
            }
            instance.link();
        }
        return instance;
    }

    /** A track's order number is its 1-based place in its album. */
    private void link() {
        for (Album album : albums) {
            List<Track> list = tracks(album);
            album.setIncludeTrackCount(list.size());
            for (int i = 0; i < list.size(); i++) {
                Track track = list.get(i);
                track.setOrderNum(i + 1);
                track.setAlbum(album);
                track.setPlayUrl64(playUrlBase + track.getDataId() + ".mp3");
            }
        }
    }

    List<Category> categories() {
        return categories;
    }

    Category category(int id) {
        return find(categories, c -> c.getId() == id, "category " + id);
    }

    /** The albums of a category; 0 means all categories. */
    List<Album> albumsOf(int categoryId) {
        if (categoryId == 0) {
            return new ArrayList<>(albums);
        }
        category(categoryId);
        return albums.stream().filter(a -> a.getCategoryId() == categoryId).collect(Collectors.toList());
    }

    Album album(long id) {
        return find(albums, a -> a.getAlbumId() == id, "album " + id);
    }

    List<Track> tracks(Album album) {
        List<Track> list = tracks.get(album.getAlbumId());
        return list == null ? new ArrayList<>() : list;
    }

    Track track(long id) {
        for (Album album : albums) {
            for (Track track : tracks(album)) {
                if (track.getDataId() == id) {
                    return track;
                }
            }
        }
        throw new NoSuchElementException("no track " + id);
    }

    List<Rank> ranks() {
        return ranks;
    }

    List<Column> columns() {
        return columns;
    }

    XmUserInfo user() {
        return user;
    }

    static <T> T find(List<T> list, Predicate<T> test, String what) {
        return list.stream().filter(test).findFirst().orElseThrow(() -> new NoSuchElementException("no " + what));
    }
}
