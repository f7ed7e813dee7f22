/*
 * Checks HostReadUtils on Robolectric's application context. A new install returns the shipped
 * host list, which starts with Shanghai. A saved list reads back unchanged. The copy on external
 * storage is still used after the cache copy is deleted. hostDeduplication keeps the first entry
 * of each zone.
 */
package com.belvelor.kakaotalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.belvelor.kakaotalk.http.BeanUtils;
import com.belvelor.kakaotalk.http.HostBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HostReadUtilsTest {
    /**
     * A one-entry JSON list, written and then compared as an exact string.
     */
    private static final String LIST = "[{\"id\":\"9\",\"zoneName\":\"Hubei\",\"path\":\"hb.example.com\"}]";
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void newInstallGetsTheShippedList() {
        List<HostBean> list = BeanUtils.resolveHostList(HostReadUtils.getHostList(context));
        assertTrue(list.size() >= 3);
        assertEquals("Shanghai", list.get(0).getZoneName());
    }

    @Test
    public void savedListComesBack() {
        assertTrue(HostReadUtils.saveHostList(LIST, context));
        assertEquals(LIST, HostReadUtils.getHostList(context));
    }

    @Test
    public void externalCopyOutlivesTheCache() {
        // Without these grants the external copy is not expected, so the exists check below relies
        // on them.
        Shadows.shadowOf(context).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        assertTrue(HostReadUtils.saveHostList(LIST, context));
        File external = new File(Environment.getExternalStorageDirectory(),
                HostReadUtils.HOST_LIST_SDCARD + HostReadUtils.HOST_FILE_NAME);
        assertTrue(external.exists());
        // Deleting the cache copy leaves only the external file, so the read below must fall back
        // to it.
        assertTrue(new File(context.getCacheDir(),
                HostReadUtils.HOST_LIST_CACHE + HostReadUtils.HOST_FILE_NAME).delete());
        assertEquals(LIST, HostReadUtils.getHostList(context));
    }

    @Test
    public void hostDeduplicationKeepsFirstOfEachZone() {
        List<HostBean> list = new ArrayList<>();
        // Zones A,A,A,B,A reduce to A,B: the later A entries are removed even when they come after
        // B, and the order of first appearance is kept.
        for (String zone : new String[]{"A", "A", "A", "B", "A"}) {
            HostBean bean = new HostBean();
            bean.setZoneName(zone);
            list.add(bean);
        }
        HostReadUtils.hostDeduplication(list);
        assertEquals(2, list.size());
        assertEquals("A", list.get(0).getZoneName());
        assertEquals("B", list.get(1).getZoneName());
    }
}
