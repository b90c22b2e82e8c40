package cn.lorvetro.reader.dianzishuyueduqi.bean;

import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.KeyOnlyDao;

/**
 * A downloaded track; its table holds the key alone.
 */
public class DownloadMusicInfo implements KeyOnlyDao.Keyed {
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
