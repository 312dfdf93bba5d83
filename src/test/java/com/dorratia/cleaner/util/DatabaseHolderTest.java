/*
 * Robolectric test that the shared greenDAO session can insert a VirusEntity and find it again by
 * package name.
 */
package com.dorratia.cleaner.util;

import static org.junit.Assert.assertEquals;

import com.dorratia.cn3.entity.VirusEntity;
import com.dorratia.cn3.entity.VirusEntityDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHolderTest {
    @Test
    public void greenDaoDatabaseStoresAndReadsAVirusEntity() {
        VirusEntityDao dao = DatabaseHolder.getInstance().getDaoSession().getVirusEntityDao();
        // A null id lets greenDAO assign one, which insert returns.
        long id = dao.insert(new VirusEntity(null, "/data/app/x.apk", "abc", true, "trojan", "com.x", "X", false));
        // unique() expects at most one row for the package name.
        VirusEntity read = dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.x")).unique();
        assertEquals(id, (long) read.getId());
        assertEquals("trojan", read.getResult());
    }
}
